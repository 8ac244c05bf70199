/*
 * Puts files of known sizes on Robolectric's external storage, runs the garbage scan through
 * CleanViewModel, and checks the size of each category, the totals and which files a clean
 * removes. The scan's groups and selection outlive a single view model. A second CleanViewModel
 * sees a group that was unchecked on the first one's results, and cleans only what is still
 * checked. The GarbageCleanManager instance is then checked for its cleaned state and for what
 * remains.
 */
package com.torsavio.library.function.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.library.core.data.garbage.group.GarbageCategory;
import app.library.core.data.garbage.group.GarbageGroup;
import com.torsavio.library.Device;
import com.torsavio.library.function.clean.garbage.GarbageCleanManager;

/** The garbage scan finds junk by category on the storage, and the clean deletes what is checked. */
@RunWith(RobolectricTestRunner.class)
public class GarbageCleanTest {

    @Before
    public void setUp() {
        // Starts the application before any view model is built.
        Device.app();
    }

    @Test
    public void scanFindsJunkByCategoryAndCleanDeletesTheCheckedGroups() throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.installed";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // Installing the package makes its data folder belong to an installed app, unlike
        // com.example.removed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        File root = Environment.getExternalStorageDirectory();
        File cache = Device.file(root, "Android/data/com.example.installed/cache/img/a.bin", 100);
        // An installed app's files folder is not junk, so keep.bin is never counted.
        File data = Device.file(root, "Android/data/com.example.installed/files/keep.bin", 10);
        File residual = Device.file(root, "Android/data/com.example.removed/files/b.bin", 200);
        File apk = Device.file(root, "Download/old.apk", 300);
        File log = Device.file(root, "logs/run.log", 50);
        File temp = Device.file(root, "work/x.tmp", 20);
        // A photo is not junk either and must survive the clean.
        File photo = Device.file(root, "DCIM/photo.jpg", 400);

        CleanViewModel scan = new CleanViewModel();
        scan.startScan();
        // Device.value waits until the scan posts its groups, which are indexed by
        // GarbageCategory.
        List<? extends List<GarbageGroup>> groups = Device.value(scan.getGroups());
        List<GarbageCategory> categories = scan.getCategories().getValue();
        assertEquals(100, categories.get(GarbageCategory.CACHE).getSize());
        assertEquals(200, categories.get(GarbageCategory.RESIDUAL).getSize());
        assertEquals(300, categories.get(GarbageCategory.APK).getSize());
        assertEquals(50, categories.get(GarbageCategory.LOG).getSize());
        assertEquals(20, categories.get(GarbageCategory.TEMP).getSize());
        assertEquals("com.example.removed", groups.get(GarbageCategory.RESIDUAL).get(0).getName());
        // The total is 100 + 200 + 300 + 50 + 20 = 670. Everything found starts out checked.
        assertEquals(670L, (long) scan.getTotalSize().getValue());
        assertEquals(670L, (long) scan.getSelectedSize().getValue());

        // Unchecking the APK group drops its 300 bytes from the selection, leaving 670 − 300 =
        // 370.
        groups.get(GarbageCategory.APK).get(0).setSelected(false);
        // The result screen's model starts from the kept selection and cleans it.
        CleanViewModel clean = new CleanViewModel();
        assertEquals(370L, (long) clean.getSelectedSize().getValue());
        clean.loadResult();
        // loadResult runs the clean. The test waits for getCleanFinished to post, and expects
        // true.
        assertTrue(Device.value(clean.getCleanFinished()));
        assertEquals(370L, (long) clean.getCleanedSize().getValue());
        // Only the checked files are deleted. The APK, the photo and the installed app's data
        // stay.
        assertFalse(cache.exists() || residual.exists() || log.exists() || temp.exists());
        assertTrue(apk.exists() && photo.exists() && data.exists());
        assertTrue(GarbageCleanManager.instance().isCleaned());
        // The unchecked 300-byte APK is all the manager still holds.
        assertEquals(300L, GarbageCleanManager.instance().totalSize());
    }

    @Test
    public void emptyStorageHasNothingToClean() throws Exception {
        CleanViewModel scan = new CleanViewModel();
        scan.startScan();
        // With no files written, every category list comes back empty.
        for (List<GarbageGroup> category : Device.value(scan.getGroups())) {
            assertTrue(category.isEmpty());
        }
        assertEquals(0L, (long) scan.getTotalSize().getValue());
        // A scan that finds nothing leaves the manager with no data.
        assertFalse(GarbageCleanManager.instance().hasData());
    }
}
