package app.library.core.common.listener;

/**
 * Told of a tap on a row of a clean list, with the row's item.
 */
public interface GarbageItemClickListener<T> {
    void onItemClick(T item);
}
