/*
 * Drives the antivirus card on the tools tab through the FilesTestSupport helpers. With two
 * packages installed, the scan ends on AntiVirusResultFragment listing the one it flags. After
 * that package is removed, a second scan finishes its activity and starts the recommend page for
 * ANTIVIRUS, while its container still holds AntiVirusFragment.
 */
package com.fendelia.server.ctslink.module.antivirus;

import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.await;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.launchFrom;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.row;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.startApp;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.tap;
import static com.fendelia.server.ctslink.module.filemanager.FilesTestSupport.toolsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;
import com.fendelia.server.ctslink.module.scan.AntiVirusResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.antivirus.ui.AppListAdapter;
import app.cleaner.home.CleanerFragment;
import com.torsavio.library.function.antivirus.AntiVirusScanTest;
import standin.WithStandInServer;

/** The antivirus scan as the tools tab starts it: what the check service flags, or the result page. */
@RunWith(RobolectricTestRunner.class)
public class AntiVirusScreensTest extends WithStandInServer {
    /** The tools tab's antivirus card (FuncItem 2). */
    private static WifiAntiVirusActivity startScan(CleanerFragment tools) {
        // Row 1 is the second row of the tools list; tapping it starts the activity that
        // launchFrom then builds.
        tap(row(tools.getBinding().recyclerView, 1).itemView);
        return launchFrom(tools, WifiAntiVirusActivity.class);
    }

    @Test
    public void aRiskyAppIsFlaggedAndListedWithNoneFoundTheScanEndsOnTheResultPage() throws Exception {
        App app = startApp();
        AntiVirusScanTest.install(app, "com.example.fakebank");
        AntiVirusScanTest.install(app, "com.example.notes");
        CleanerFragment tools = toolsTab();
        WifiAntiVirusActivity scan = startScan(tools);

        // The scan does not finish within the tap, so the test waits until the result fragment
        // fills fl_container.
        await(() -> scan.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AntiVirusResultFragment);
        AntiVirusResultFragment result = (AntiVirusResultFragment)
                scan.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // tvEmpty shows the number of flagged apps, here "1", matching the single row below.
        assertEquals("1", result.getBinding().tvEmpty.getText().toString());
        assertEquals(1, result.getBinding().recyclerView.getAdapter().getItemCount());
        AppListAdapter.Holder flagged = row(result.getBinding().recyclerView, 0);
        assertEquals("Trojan.FakeBank", flagged.getBinding().text.getText().toString());

        // With the flagged package gone, only the other one is left, and the scan finds nothing to
        // list.
        shadowOf(app.getPackageManager()).deletePackage("com.example.fakebank");
        WifiAntiVirusActivity again = startScan(tools);
        // With nothing found, the scan activity finishes itself, and the page it started is read
        // from its shadow.
        await(again::isFinishing);
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(WifiRecommandActivity.class.getName(), page.getComponent().getClassName());
        // The recommend_type extra carries the enum ordinal; -1 as default makes a missing extra
        // fail.
        assertEquals(CompleteRecommendType.ANTIVIRUS.ordinal(), page.getIntExtra("recommend_type", -1));
        // On this run, the scanning fragment was never swapped for the result one.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AntiVirusFragment);
    }
}
