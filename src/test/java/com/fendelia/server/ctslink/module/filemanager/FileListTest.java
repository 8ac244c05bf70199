/*
 * Checks the images list. It writes three images of 10, 4 and 5 bytes in two top-level folders,
 * then expects one tab per folder plus an "all" tab, each showing a total size, and a count of
 * three. With nothing checked, the delete bar must open no dialog. Then c.png is checked, deleted
 * after the confirmation and removed from the list, and the other two files stay.
 */
package com.fendelia.server.ctslink.module.filemanager;

import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.await;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.confirmDelete;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.launchFrom;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.row;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.startApp;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.toolsTab;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.tap;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cleaner.home.CleanerFragment;
import app.ext.util.FormatExtKt;
import app.file.list.adapter.VideoFileAdapter;
import app.function.file.data.model.entity.FileItem;
import standin.WithStandInServer;

/** The images list: grouped by folder, one checked and deleted; nothing checked, nothing deleted. */
@RunWith(RobolectricTestRunner.class)
public class FileListTest extends WithStandInServer {
    /**
     * Every adapter item is cast to FileItem, so an item of any other kind throws here.
     */
    private static List<String> names(WifiFileManagerActivity list) {
        List<String> names = new ArrayList<>();
        for (Object item : list.getAdapter().getItems()) names.add(((FileItem) item).getFile().getName());
        return names;
    }

    @Test
    public void theImagesByFolderOneCheckedAndDeletedAfterTheConfirmation() throws Exception {
        startApp();
        // The sizes are 10, 4 and 5 bytes; DCIM/Camera counts toward DCIM, so the DCIM tab is 10 +
        // 4 = 14, Pictures is 5, and the total is 19.
        File a = write("DCIM/Camera/a.jpg", "1234567890");
        File b = write("DCIM/b.jpg", "1234");
        File c = write("Pictures/c.png", "12345");
        CleanerFragment tools = toolsTab();
        tools.openFeature(16);
        WifiFileManagerActivity list = launchFrom(tools, WifiFileManagerActivity.class);

        // The adapter is checked for null first, because the list may not have one yet while
        // loading.
        await(() -> list.getAdapter() != null && list.getAdapter().getItems().size() == 3);
        Set<String> tabs = new HashSet<>();
        // Tab labels are collected into a set, so their order is not part of the check.
        for (int i = 0; i < list.getBinding().tabLayout.getTabCount(); i++) {
            tabs.add(list.getBinding().tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(Set.of("全部(" + FormatExtKt.formatFileSize(19) + ")", "DCIM(" + FormatExtKt.formatFileSize(14) + ")",
                "Pictures(" + FormatExtKt.formatFileSize(5) + ")"), tabs);
        assertEquals("共3张图片", list.getBinding().tvFileVideoCount.getText().toString());

        // Nothing checked: the delete bar is off, a tap on it asks nothing.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(list.getBinding().layoutBottom);
        assertSame(shown, ShadowDialog.getLatestDialog());

        // The row index comes from the name, because the order of the list is not fixed.
        VideoFileAdapter.VideoFileHolder cRow = row(list.getBinding().recyclerView, names(list).indexOf("c.png"));
        cRow.getBinding().firstImage.performClick();
        // With only c.png checked, the size shown is its 5 bytes.
        assertEquals(FormatExtKt.formatFileSize(5), list.getBinding().tvFileSize.getText().toString());
        tap(list.getBinding().layoutBottom);
        confirmDelete();

        // The file must be gone from disk and the list must drop to two items; both happen off the
        // main thread, so they are awaited.
        await(() -> !c.exists() && list.getAdapter().getItems().size() == 2);
        assertTrue(a.exists());
        assertTrue(b.exists());
        assertFalse(names(list).contains("c.png"));
    }
}
