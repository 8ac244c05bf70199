package app.library.core.base.util;

/**
 * Hands the outcome of a clean back to the screen, on the main thread.
 */
public interface ClearCallback<T> {
    void onResult(T result);
}
