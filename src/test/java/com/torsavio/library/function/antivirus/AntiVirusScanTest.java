/*
 * Installs fake signed packages through Robolectric's package manager shadow, runs the antivirus
 * view model's scan, and checks which package is flagged and that every scan step ends selected. A
 * second startScan on the same model cleans up what the first one flagged, and that ends in an
 * uninstall request for the flagged package. awaitValue polls a percent LiveData, idling the main
 * looper, until it reaches the exact value wanted.
 */
package com.torsavio.library.function.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.function.file.data.model.entity.FileItem;
import com.fendelia.server.ctslink.R;
import standin.WithStandInServer;

/** The antivirus scan of packages the test installs, against the stand-in check service. */
@RunWith(RobolectricTestRunner.class)
public class AntiVirusScanTest extends WithStandInServer {
    /** Installs a signed package, as the scan reads it. */
    public static void install(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Each package gets one signature, because the scan reads package signatures.
        info.signatures = new Signature[]{new Signature("30820122")};
        // This makes the package part of what the app's package manager reports.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void awaitValue(LiveData<Integer> data, int value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // The percent may pass through other values first. The loop waits up to 10 s for this
        // exact value, and the assert below fails otherwise.
        while ((data.getValue() == null || data.getValue() != value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(value), data.getValue());
    }

    @Test
    public void theScanFlagsTheListedPackageAndTheCleanUpAsksToUninstallIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two packages are installed, but only fakebank is expected to be flagged.
        install(app, "com.example.fakebank");
        install(app, "com.example.notes");
        AntiVirusViewModel viewModel = new AntiVirusViewModel();

        viewModel.loadVirusNames(R.array.scan_anti_virus_item);
        viewModel.startScan();
        awaitValue(viewModel.getScanPercent(), 100);
        // One flagged package gives one virus name and a count of 1.
        assertEquals(List.of("Trojan.FakeBank"), viewModel.getSelectVirusList().getValue());
        assertEquals(Integer.valueOf(1), viewModel.getVirusAppCount().getValue());
        List<FileItem> steps = viewModel.getScanItemList().getValue();
        // There is one step per entry of scan_anti_virus_item, and each is ticked once the scan
        // finishes.
        assertEquals(app.getResources().getStringArray(R.array.scan_anti_virus_item).length, steps.size());
        for (FileItem step : steps) assertTrue(step.isSelected());

        // The clean-up screen starts the manager again: it cleans what the scan flagged.
        viewModel.startScan();
        // The second run reports its progress through getCleanRiskPercent, not getScanPercent.
        awaitValue(viewModel.getCleanRiskPercent(), 100);
        assertEquals("Trojan.FakeBank", viewModel.getCleanRiskItem().getValue());
        // The clean-up starts an ACTION_DELETE intent whose data is the flagged package's URI.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.fakebank"), uninstall.getData());
    }
}
