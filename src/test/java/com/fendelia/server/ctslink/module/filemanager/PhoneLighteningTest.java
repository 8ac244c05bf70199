/*
 * Fills the emulated storage with files of known sizes, opens the phone slimming screen from the
 * tools tab and checks the per-kind totals on its six cards. It then taps every card to see which
 * list screen each one asks for. The files are written before the screen opens, and the test waits
 * for the adapter to fill.
 */
package com.fendelia.server.ctslink.module.filemanager;

import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.await;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.launchFrom;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.row;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.startApp;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.toolsTab;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import app.cleaner.home.CleanerFragment;
import app.file.list.adapter.MediaTypeAdapter;
import app.module.home.page.file.category.model.MediaItem;
import standin.WithStandInServer;

/** Phone slimming: what each kind of file takes, each card opening its list. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLighteningTest extends WithStandInServer {
    @Test
    public void eachKindsCardShowsItsSizeAndOpensItsList() throws Exception {
        startApp();
        write("DCIM/Camera/a.jpg", "1234567890");
        write("Pictures/b.png", "12345");
        write("Movies/c.mp4", "123456789012345");
        write("Music/d.mp3", "1234");
        write("Documents/e.pdf", "123");
        // The two reports hold the same 14 bytes. Both count toward the document total, and
        // together they make the duplicate card's 28 bytes.
        write("Download/report.doc", "the same words");
        write("Documents/report (1).doc", "the same words");
        // An empty file is stretched to 10 MiB (10 × 1024 × 1024 = 10,485,760 bytes) without
        // writing any content. Its size is the whole big-file total.
        try (RandomAccessFile big = new RandomAccessFile(write("Download/h.zip", ""), "rw")) {
            big.setLength(10L * 1024 * 1024);
        }
        CleanerFragment tools = toolsTab();
        // The tools tab's action button asks for the slimming screen; launchFrom checks that
        // Intent and builds the screen from it.
        tools.getBinding().actionButton.performClick();
        WifiPhoneLighteningActivity slimming = launchFrom(tools, WifiPhoneLighteningActivity.class);

        // The main looper runs until the cards are there, and the test fails if six never appear
        // within the wait.
        await(() -> slimming.getAdapter().getItems().size() == 6);
        Map<String, Long> sizes = new HashMap<>();
        for (Object card : slimming.getAdapter().getItems()) {
            sizes.put(((MediaItem) card).getType(), ((MediaItem) card).getSize());
        }
        assertEquals(Long.valueOf(15), sizes.get("media_type_image"));
        assertEquals(Long.valueOf(15), sizes.get("media_type_video"));
        assertEquals(Long.valueOf(4), sizes.get("media_type_audio"));
        // Documents add up to 31: e.pdf's 3 bytes plus the two 14-byte reports. The zip is not
        // counted here.
        assertEquals(Long.valueOf(31), sizes.get("media_type_doc"));
        assertEquals(Long.valueOf(10L * 1024 * 1024), sizes.get("media_type_bigfile"));
        assertEquals(Long.valueOf(28), sizes.get("media_type_duplicate_file"));

        // getNextStartedActivity removes the Intent it returns, so each iteration reads only the
        // Intent of its own card's tap.
        for (int i = 0; i < 6; i++) {
            String type = ((MediaItem) slimming.getAdapter().getItems().get(i)).getType();
            MediaTypeAdapter.MediaTypeHolder card = row(slimming.getBinding().recyclerView, i);
            card.getBinding().speedLayout.performClick();
            Intent list = shadowOf(slimming).getNextStartedActivity();
            // Only the duplicate card goes to its own screen. The others share one list screen,
            // told apart by the media_type extra.
            if (type.equals("media_type_duplicate_file")) {
                assertEquals(WifiFileManagerDuplicateFileActivity.class.getName(), list.getComponent().getClassName());
            } else {
                assertEquals(WifiFileManagerActivity.class.getName(), list.getComponent().getClassName());
                assertEquals(type, list.getStringExtra("media_type"));
            }
        }
    }
}
