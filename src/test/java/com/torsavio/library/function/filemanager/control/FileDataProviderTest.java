/*
 * Writes files into Robolectric's external storage and checks the lists FileDataProvider builds:
 * one per kind of media, the big files and the duplicate groups. Each list is a MutableLiveData
 * that a load method fills. await clears the list first, runs the load and waits for the posted
 * value, so a list left by an earlier load is never mistaken for the new one. One test adds a
 * photo through MediaStore and checks that deleting it and calling notifyFileDeleted removes it
 * from both the image list and the media index.
 */
package com.torsavio.library.function.filemanager.control;

import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.data.file.model.duplicate.DuplicateFileGroup;
import com.torsavio.library.Device;
import com.torsavio.library.function.filemanager.extensions.ContextExtKt;
import com.torsavio.library.function.filemanager.models.Medium;
import standin.WithStandInServer;

/** The file lists on files the test puts into the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class FileDataProviderTest extends WithStandInServer {
    /**
     * The provider comes from getInstance, so its lists may still hold values from an earlier
     * load.
     */
    private final FileDataProvider provider = FileDataProvider.getInstance();

    /** Clears the list, then waits for the one the provider posts. */
    private static <T> T await(MutableLiveData<T> data, Runnable load) throws InterruptedException {
        // Without this reset, a value left by an earlier load would satisfy the wait at once.
        data.setValue(null);
        load.run();
        // Device.until gives up after ten seconds without failing, and the caller's asserts then
        // see null.
        Device.until(() -> data.getValue() != null);
        return data.getValue();
    }

    /**
     * Names are compared as a set, so the order of the list does not matter.
     */
    private static Set<String> names(List<Medium> media) {
        Set<String> names = new HashSet<>();
        for (Medium medium : media) names.add(medium.getName());
        return names;
    }

    private static long size(List<Medium> media) {
        long size = 0;
        for (Medium medium : media) size += medium.getSize();
        return size;
    }

    @Test
    public void listsEachKindWithItsSizeAndTheBigFiles() throws Exception {
        write("DCIM/Camera/a.jpg", "1234567890");
        // The upper-case extension is still listed as an image, so images total 10 + 5 = 15 bytes.
        write("Pictures/b.PNG", "12345");
        write("Movies/c.mp4", "123456789012345");
        write("Music/d.mp3", "1234");
        write("Documents/e.pdf", "123");
        write("Documents/f.txt", "12");
        // A file under the hidden .thumbnails folder is left out of the images.
        write(".thumbnails/g.jpg", "hidden");
        try (RandomAccessFile big = new RandomAccessFile(write("Download/h.zip", ""), "rw")) {
            // A file of exactly BIG_FILE_SIZE counts as big, so the limit is inclusive.
            big.setLength(FileDataProvider.BIG_FILE_SIZE);
        }

        List<Medium> images = await(provider.getImages(), provider::loadImages);
        assertEquals(Set.of("a.jpg", "b.PNG"), names(images));
        assertEquals(15, size(images));
        List<Medium> videos = await(provider.getVideos(), provider::loadVideos);
        assertEquals(Set.of("c.mp4"), names(videos));
        assertEquals(15, size(videos));
        List<Medium> audios = await(provider.getAudios(), provider::loadAudios);
        assertEquals(Set.of("d.mp3"), names(audios));
        assertEquals(4, size(audios));
        List<Medium> documents = await(provider.getDocuments(), provider::loadDocuments);
        assertEquals(Set.of("e.pdf", "f.txt"), names(documents));
        // The PDF and the text file together are 3 + 2 = 5 bytes.
        assertEquals(5, size(documents));
        List<Medium> bigFiles = await(provider.getBigFiles(), provider::loadBigFiles);
        assertEquals(Set.of("h.zip"), names(bigFiles));
        assertEquals(FileDataProvider.BIG_FILE_SIZE, size(bigFiles));
    }

    @Test
    public void aDeletedFileLeavesTheListAndTheMediaIndex() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File kept = write("DCIM/kept.jpg", "kept");
        // A photo put on the device through MediaStore, as a camera app does: indexed, then written.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "shot.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
        // Inserting the row is what gives the photo its path, which is then read back from the
        // DATA column.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File shot = new File(indexedPaths(context).get(0));
        // write takes a path relative to the storage root, and the +1 skips the separator that
        // follows the root.
        write(shot.getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1), "shot");
        assertEquals(Set.of("kept.jpg", shot.getName()), names(await(provider.getImages(), provider::loadImages)));

        // As the file screens delete a checked file.
        assertTrue(shot.delete());
        // notifyFileDeleted is called after the file is gone, in the same order the file screens
        // use.
        ContextExtKt.notifyFileDeleted(context, shot.getPath());

        assertEquals(Set.of("kept.jpg"), names(await(provider.getImages(), provider::loadImages)));
        // The photo's row is gone from the media index as well.
        assertEquals(List.of(), indexedPaths(context));
        assertTrue(kept.exists());
    }

    private static List<String> indexedPaths(Context context) {
        List<String> paths = new ArrayList<>();
        // Only the DATA column is queried, which holds each indexed image's file path.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
        }
        return paths;
    }

    @Test
    public void groupsTheFilesWithTheSameContent() throws Exception {
        write("Download/report.doc", "the same words");
        write("Documents/report (1).doc", "the same words");
        // This file has the same 14-byte size as the reports but different content, so it is not
        // grouped with them.
        write("Music/other.txt", "some sameness!");
        write("Pictures/empty1.png", "");
        // The two empty files have equal content, yet they form no group.
        write("Pictures/empty2.png", "");

        List<DuplicateFileGroup> groups = await(provider.getDuplicateFiles(), provider::loadDuplicateFiles);
        assertEquals(1, groups.size());
        DuplicateFileGroup group = groups.get(0);
        assertEquals(Set.of("report.doc", "report (1).doc"), names(group.getFiles()));
        // Two 14-byte copies give a group size of 28.
        assertEquals(28, group.getSize());
        // A new group starts unchecked.
        assertFalse(group.isSelected());
    }
}
