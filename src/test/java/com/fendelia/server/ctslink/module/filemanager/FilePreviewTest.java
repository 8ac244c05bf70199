package com.fendelia.server.ctslink.module.filemanager;

import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.await;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.confirmDelete;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.host;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.launch;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.row;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.startApp;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.tap;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.file.list.adapter.FileAdapter;
import app.function.file.data.model.entity.FileItem;
import standin.StandInServer;

/** A document opened from its list, checked and deleted in the preview. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theTappedFileIsPreviewedCheckedAndDeleted() throws Exception {
        startApp();
        File e = write("Documents/e.pdf", "123");
        File f = write("Documents/f.txt", "12");
        // The tools tab's documents card (19)
        Activity tools = host();
        WifiFileManagerActivity.Companion.start(tools, "media_type_doc", -1, "cleaner");
        WifiFileManagerActivity list = launch(WifiFileManagerActivity.class, shadowOf(tools).getNextStartedActivity());
        await(() -> list.getAdapter() != null && list.getAdapter().getItems().size() == 2);

        FileAdapter.FileViewHolder second = row(list.getBinding().recyclerView, 1);
        File tapped = new File(((FileItem) list.getAdapter().getItems().get(1)).getFile().getPath());
        second.itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(1, open.getIntExtra("position", -1));
        WifiFileManagerPreviewActivity preview = launch(WifiFileManagerPreviewActivity.class, open);
        assertEquals("2/2", preview.getBinding().tvTitle.getText().toString());

        // Nothing checked: delete asks nothing.
        tap(preview.getBinding().firstLayout);
        assertNull(ShadowDialog.getLatestDialog());
        tap(preview.getBinding().secondLayout);
        assertEquals("已选1个文件", preview.getBinding().selectTitle.getText().toString());
        tap(preview.getBinding().firstLayout);
        confirmDelete();

        assertFalse(tapped.exists());
        assertTrue((tapped.equals(e) ? f : e).exists());
        await(() -> preview.isFinishing() || FilesTestSupport.closeAd(preview));
    }
}
