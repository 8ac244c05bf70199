/*
 * Files each FileItem under a group key in a LinkedHashMap, so groups keep the order of their
 * first item. getCount totals the items across every group.
 */
package app.library.core.function.garbage.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.function.file.data.model.entity.FileItem;

/**
 * The files a scan found, grouped by folder in the order they were found.
 */
public class GarbageScanResult {
    private final Map<String, List<FileItem>> groups = new LinkedHashMap<>();

    /**
     * A key gets its own list on its first add; adding the same FileItem twice counts it twice.
     */
    public void add(String group, FileItem item) {
        List<FileItem> items = groups.get(group);
        if (items == null) {
            items = new ArrayList<>();
            groups.put(group, items);
        }
        items.add(item);
    }

    /**
     * Returns the live map, so changes made through it show in getCount.
     */
    public Map<String, List<FileItem>> getGroups() {
        return groups;
    }

    public int getCount() {
        int count = 0;
        for (List<FileItem> items : groups.values()) {
            count += items.size();
        }
        return count;
    }
}
