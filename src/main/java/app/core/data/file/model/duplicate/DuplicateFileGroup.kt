package app.core.data.file.model.duplicate

import com.torsavio.library.function.filemanager.models.Medium

/**
 * Files with the same content: [files] holds every copy, [size] what they take together; the
 * group is shown by its first copy ([title], [path], [type]).
 */
class DuplicateFileGroup(val files: MutableList<Medium>) {
    var isSelected = false

    val title: String get() = files[0].name

    val path: String get() = files[0].path

    val type: Int get() = files[0].type

    val size: Long get() = files.sumOf { it.size }
}
