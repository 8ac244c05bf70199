package app.library.core.data.garbage.item;

import java.util.List;

import app.library.core.data.garbage.group.GarbageGroup;

/**
 * One row of a clean list: the groups of one kind of files, chosen or left as a whole.
 */
public class CleanItem {
    private final int type;
    private final String name;
    private final List<GarbageGroup> groups;

    public CleanItem(int type, String name, List<GarbageGroup> groups) {
        this.type = type;
        this.name = name;
        this.groups = groups;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        long size = 0;
        for (GarbageGroup group : groups) {
            size += group.getSize();
        }
        return size;
    }

    /** Chosen when every group of the row is chosen. */
    public boolean isSelected() {
        for (GarbageGroup group : groups) {
            if (!group.isSelected()) {
                return false;
            }
        }
        return !groups.isEmpty();
    }

    public void setSelected(boolean selected) {
        for (GarbageGroup group : groups) {
            group.setSelected(selected);
        }
    }
}
