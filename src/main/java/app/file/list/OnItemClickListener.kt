package app.file.list

/** What a file list's row tells its screen: the row was tapped, or its check box. */
interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)

    fun onCheckClick(item: T)
}
