package app.library.core.data.garbage.group;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Junk files found together (one app's cache, one leftover folder, one file, ...): cleaned or kept
 * as a whole, by its selection.
 */
public class GarbageGroup {
    private final String name;
    private final List<File> files = new ArrayList<>();
    private long size;
    private boolean selected = true;

    public GarbageGroup(String name) {
        this.name = name;
    }

    public void addFile(File file) {
        files.add(file);
        size += file.length();
    }

    public String getName() {
        return name;
    }

    public List<File> getFiles() {
        return files;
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

    /**
     * Deletes the group's files and returns the bytes freed; empty folders left behind go too.
     */
    public long delete() {
        long freed = 0;
        for (File file : files) {
            long length = file.length();
            if (file.delete()) {
                freed += length;
                File parent = file.getParentFile();
                String[] left = parent == null ? null : parent.list();
                if (left != null && left.length == 0) {
                    parent.delete();
                }
            }
        }
        files.clear();
        size = 0;
        return freed;
    }
}
