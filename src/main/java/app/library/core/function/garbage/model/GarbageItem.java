package app.library.core.function.garbage.model;

import java.io.File;

/**
 * One file found by a scan, chosen or not for cleaning.
 */
public class GarbageItem {
    private final File file;
    private final long size;
    private boolean selected;

    public GarbageItem(File file) {
        this.file = file;
        this.size = file.length();
    }

    public File getFile() {
        return file;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
