/*
 * Checks that a document row starts the preview for a result, passing its position. The preview
 * shows that position one-based out of the total. With nothing checked, delete must open no
 * dialog. Once the file is checked and the delete confirmed, that file must be gone from disk and
 * the other document must remain.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.cleaner.home.CleanerFragment;
import app.file.list.adapter.FileAdapter;
import app.function.file.data.model.entity.FileItem;
import standin.WithStandInServer;

/** A document opened from its list, checked and deleted in the preview. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest extends WithStandInServer {
    @Test
    public void theTappedFileIsPreviewedCheckedAndDeleted() throws Exception {
        startApp();
        // The two documents are 3 and 2 bytes, and the test does not depend on which of them is
        // listed second.
        File e = write("Documents/e.pdf", "123");
        File f = write("Documents/f.txt", "12");
        CleanerFragment tools = toolsTab();
        tools.openFeature(19);
        WifiFileManagerActivity list = launchFrom(tools, WifiFileManagerActivity.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItems().size() == 2);

        FileAdapter.FileViewHolder second = row(list.getBinding().recyclerView, 1);
        // The file of row 1 is noted before the click, so the checks below know which file should
        // be deleted.
        File tapped = new File(((FileItem) list.getAdapter().getItems().get(1)).getFile().getPath());
        second.itemView.performClick();
        // The list starts the preview for a result, and the intent must carry the tapped row's
        // position, 1.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(1, open.getIntExtra("position", -1));
        WifiFileManagerPreviewActivity preview = FilesTestSupport.launch(WifiFileManagerPreviewActivity.class, open);
        // Position 1 is shown one-based out of two files, giving "2/2".
        assertEquals("2/2", preview.getBinding().tvTitle.getText().toString());

        // Nothing checked: delete asks nothing.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(preview.getBinding().firstLayout);
        assertSame(shown, ShadowDialog.getLatestDialog());
        // secondLayout checks the current file, and firstLayout, tapped afterwards, asks for the
        // delete.
        tap(preview.getBinding().secondLayout);
        assertEquals("已选1个文件", preview.getBinding().selectTitle.getText().toString());
        tap(preview.getBinding().firstLayout);
        confirmDelete();

        assertFalse(tapped.exists());
        // Whichever of e and f was not tapped must still exist.
        assertTrue((tapped.equals(e) ? f : e).exists());
        // The test ends when the preview is finishing, or when closeAd reports true, which is
        // retried on each round of await.
        await(() -> preview.isFinishing() || FilesTestSupport.closeAd(preview));
    }
}
