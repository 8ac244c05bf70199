/*
 * Checks that duplicate files are found by content. The test writes two pairs of identical files
 * plus one file of the same size but different text. It expects two groups, then checks one group,
 * deletes it after the confirmation, and expects exactly one copy of that pair to remain. The
 * delete bar is also tried with nothing checked, and it must open no dialog.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.cleaner.home.CleanerFragment;
import app.core.data.file.model.duplicate.DuplicateFileGroup;
import app.ext.util.FormatExtKt;
import app.file.list.adapter.DuplicateFileAdapter;
import standin.WithStandInServer;

/** Duplicate files: grouped by content; a checked group keeps one copy. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest extends WithStandInServer {
    @Test
    public void theCopiesOfTheCheckedGroupGoOneStays() throws Exception {
        startApp();
        // "the same words" and "some sameness!" are both 14 characters long, so other.txt matches
        // the reports by size but not by content, and it must stay out of the two groups expected.
        File report = write("Download/report.doc", "the same words");
        File reportCopy = write("Documents/report (1).doc", "the same words");
        File other = write("Music/other.txt", "some sameness!");
        File photo = write("DCIM/p1.png", "same picture");
        File photoCopy = write("Pictures/p2.png", "same picture");
        CleanerFragment tools = toolsTab();
        tools.openFeature(21);
        WifiFileManagerDuplicateFileActivity duplicates = launchFrom(tools, WifiFileManagerDuplicateFileActivity.class);
        await(() -> duplicates.adapter.getItems().size() == 2);

        // Nothing checked: the delete bar is off, a tap on it asks nothing.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(duplicates.getBinding().firstLayout);
        assertSame(shown, ShadowDialog.getLatestDialog());

        List<Object> groups = duplicates.adapter.getItems();
        // The order of the groups is not fixed, so the report group's index is chosen by its
        // title.
        int reports = ((DuplicateFileGroup) groups.get(0)).getTitle().startsWith("report") ? 0 : 1;
        DuplicateFileAdapter.DuplicateFileHolder reportRow = row(duplicates.getBinding().recyclerView, reports);
        reportRow.getBinding().mImageFirst.performClick();
        // Two 14-byte copies are checked but only 14 bytes are shown, which is the size of the one
        // copy that goes.
        assertEquals(FormatExtKt.formatFileSize(14), duplicates.getBinding().subtitleView.getText().toString());
        tap(duplicates.getBinding().firstLayout);
        confirmDelete();

        // Exactly one of the two reports must survive, since the exists() values differ, and the
        // list must shrink to the photo group.
        await(() -> report.exists() != reportCopy.exists() && duplicates.adapter.getItems().size() == 1);
        assertTrue(other.exists());
        assertTrue(photo.exists());
        assertTrue(photoCopy.exists());
    }
}
