/*
 * Holds a kind code and a title resource with a list of GarbageGroup. Totals are worked out again
 * on each call by summing the groups' sizes, either all of them or only the selected ones. Callers
 * fill a category through the list that getGroups returns.
 */
package app.library.core.data.garbage.group;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of junk that the garbage scan looks for, with the groups found of that kind.
 */
public class GarbageCategory {
    /**
     * These are the five kind codes, 0 to 4; the constructor does not check that type is one of
     * them.
     */
    public static final int CACHE = 0;
    public static final int RESIDUAL = 1;
    public static final int APK = 2;
    public static final int LOG = 3;
    public static final int TEMP = 4;

    private final int type;
    private final int titleRes;
    private final List<GarbageGroup> groups = new ArrayList<>();

    public GarbageCategory(int type, int titleRes) {
        this.type = type;
        this.titleRes = titleRes;
    }

    public int getType() {
        return type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Returns the live list rather than a copy, so groups added to it count at once in both
     * totals.
     */
    public List<GarbageGroup> getGroups() {
        return groups;
    }

    public long getSize() {
        long size = 0;
        for (GarbageGroup group : groups) {
            size += group.getSize();
        }
        return size;
    }

    /**
     * Counts only groups that are still selected. For example, groups of 100 and 50 bytes with the
     * second deselected give 100 here and 150 from getSize.
     */
    public long getSelectedSize() {
        long size = 0;
        for (GarbageGroup group : groups) {
            if (group.isSelected()) {
                size += group.getSize();
            }
        }
        return size;
    }
}
