/*
 * Checks that VideoCleanViewModel finds only the video files on storage, groups them by folder
 * name, and that cleaning deletes just the selected ones and lowers the result's count.
 */
package com.torsavio.library.function.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.function.file.data.model.entity.FileItem;
import app.library.core.function.garbage.model.GarbageScanResult;
import com.torsavio.library.Device;

/** The videos on the storage, by folder, and the chosen ones deleted. */
@RunWith(RobolectricTestRunner.class)
public class VideoCleanViewModelTest {

    @Before
    public void setUp() {
        Device.app();
    }

    @Test
    public void listsVideosByFolderAndDeletesTheChosenOnes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File camera = Device.file(root, "DCIM/Camera/a.mp4", 100);
        File movie = Device.file(root, "Movies/b.MKV", 200);
        Device.file(root, "Movies/notes.txt", 10);
        // A video inside a dot folder; along with the text file above, it stays out of the result,
        // so four written files give a count of 2, and the upper-case .MKV extension still counts.
        Device.file(root, ".thumbs/c.mp4", 10);
        VideoCleanViewModel viewModel = new VideoCleanViewModel();
        viewModel.startLoad(16);
        GarbageScanResult result = Device.value(viewModel.getScanResult());
        assertEquals(2, result.getCount());
        // Groups are keyed by the parent folder's name, so DCIM/Camera/a.mp4 lands under "Camera".
        List<FileItem> cameraVideos = result.getGroups().get("Camera");
        assertEquals(camera.getPath(), cameraVideos.get(0).getFile().getPath());
        assertFalse(viewModel.hasSelectedItems(16));

        cameraVideos.get(0).setSelected(true);
        assertTrue(viewModel.hasSelectedItems(16));
        // A one-element array lets the lambda store the count, and -1 means no callback yet, so
        // the wait below ends once any count arrives.
        int[] deleted = {-1};
        viewModel.startClean(16, count -> deleted[0] = count);
        Device.until(() -> deleted[0] >= 0);
        assertEquals(1, deleted[0]);
        assertFalse(camera.exists());
        assertTrue(movie.exists());
        // The same result object is changed by the clean: 2 found minus 1 deleted leaves 1.
        assertEquals(1, result.getCount());
    }

    @Test
    public void noVideosFindsNothing() throws Exception {
        VideoCleanViewModel viewModel = new VideoCleanViewModel();
        viewModel.startLoad(16);
        // No files are written in this test, so the count is 0.
        assertEquals(0, Device.value(viewModel.getScanResult()).getCount());
    }
}
