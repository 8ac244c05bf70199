/*
 * Callback contract reporting clean progress as current of total, plus counts.
 */
package clean.garbage.screens;

public interface CleanProgressListener {
    void onProgress(int current, int total);
    void onCountChanged(int count);
}
