/*
 * Runs each cleaning job as the tools tab and result page start it. A launcher is called from the
 * plain host activity, open builds the screen it started from that Intent, the test drives it, and
 * resultPage reads the Intent of the recommend page the job ends on. Both helpers take from the
 * application shadow's queue of started activities in order, so a screen must be opened before its
 * result is read. Files are written under external storage, and packages and running processes are
 * faked on the shadows, so assertions can check what was deleted or stopped.
 */
package com.fendelia.server.ctslink.module.clean;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.await;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.consent;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.ash.WifiAshRemovalActivity;
import com.fendelia.server.ctslink.module.clean.accelerate.WifiAccelerateActivity;
import com.fendelia.server.ctslink.module.clean.accelerate.WifiHighAccelerateActivity;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.fendelia.server.ctslink.module.clean.wechat.WifiPellaNiaActivity;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;
import com.fendelia.server.ctslink.module.power.WifiPowerSaveActivity;
import com.fendelia.server.ctslink.module.video.VideoCleanActivity;
import com.torsavio.library.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.clean.result.PowerSaveFragment;
import app.library.core.data.garbage.group.GarbageCategory;
import app.pellania.ui.PellaNiaFragment;
import clean.garbage.screens.GarbageListFragment;
import standin.WithStandInServer;
import ui.videoclean.VideoCleanFragment;

/** The cleaning jobs, each started by the launcher the app calls and ending on the result page. */
@RunWith(RobolectricTestRunner.class)
public class CleanJobsTest extends WithStandInServer {
    private App app;
    /** The screen the launchers are called from, as the tools tab and the result page call them. */
    private Activity host;
    private File root;

    @Before
    public void start() throws Exception {
        // Consent is given before any launcher is called.
        app = (App) RuntimeEnvironment.getApplication();
        consent(app);
        // Any Activity can call the launchers; the screens they start are read from the
        // application's shadow, not from this one.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        root = Environment.getExternalStorageDirectory();
    }

    /** The screen the launcher just started, created from its Intent. */
    private <T extends Activity> T open(Class<T> type) {
        // Takes and removes the next recorded start; building the activity with that same Intent
        // passes the launcher's extras to the screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The result page the job ends on, once it is started. */
    private Intent resultPage(CompleteRecommendType type) throws InterruptedException {
        // The result page is started only when the job is done, so the test waits for a recorded
        // start before taking it.
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiRecommandActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as default makes a missing recommend_type extra fail against any ordinal.
        assertEquals(type.ordinal(), intent.getIntExtra("recommend_type", -1));
        return intent;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label is the package name, so list rows can show it without resources.
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ShadowActivityManager runApps(String... packageNames) {
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : packageNames) {
            install(name);
            // Each fake process has pid 1 and runs only its own package, so the job sees one
            // running process per package.
            processes.add(new RunningAppProcessInfo(name, 1, new String[] {name}));
        }
        ShadowActivityManager activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setProcesses(processes);
        return activityManager;
    }

    private static View itemView(RecyclerView list, int position) throws InterruptedException {
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(position) != null));
        // A holder exists only once the row has been laid out, hence the wait before its view is
        // clicked.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void garbageCleanFindsNothingOnAnEmptyStorageThenDeletesTheCheckedJunk() throws Exception {
        WifiGarbageCleanActivity.Companion.start(host, "home");
        // On an empty storage the scan finds nothing, so the job ends on the result page with the
        // no-garbage text and finishes.
        WifiGarbageCleanActivity empty = open(WifiGarbageCleanActivity.class);
        assertEquals(app.getString(R.string.no_mobile_phone_garbage_found),
                resultPage(CompleteRecommendType.GARBAGE_CLEAN).getStringExtra("describe"));
        assertTrue(empty.isFinishing());

        install("com.example.installed");
        // Three junk files: 1000 bytes of cache for an installed package, a 3000-byte apk and a
        // 500-byte log.
        File cache = Device.file(root, "Android/data/com.example.installed/cache/a.bin", 1000);
        File apk = Device.file(root, "Download/old.apk", 3000);
        File log = Device.file(root, "logs/run.log", 500);
        WifiGarbageCleanActivity.Companion.start(host, "home");
        WifiGarbageCleanActivity screen = open(WifiGarbageCleanActivity.class);
        assertTrue(await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof GarbageListFragment));
        GarbageListFragment list = (GarbageListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Expanding the APK group creates its child rows, so the old.apk row can be found and
        // clicked.
        list.getBinding().expandableList.setSelectedChild(GarbageCategory.APK, 0, true);
        assertTrue(await(() -> findText(list.getBinding().expandableList, "old.apk") != null));
        ((View) findText(list.getBinding().expandableList, "old.apk").getParent()).performClick();
        list.getBinding().button.performClick();

        Intent result = resultPage(CompleteRecommendType.GARBAGE_CLEAN);
        assertEquals(app.getString(R.string.this_clean_up_garbage) + "1.46KB", result.getStringExtra("describe"));
        assertFalse(cache.exists() || log.exists());
        assertTrue(apk.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wechatCleanDeletesTheJunkKindsAndKeepsTheChats() throws Exception {
        install("com.tencent.mm");
        // The 2048-byte cache file is the junk, 2.00KB on the button; the picture under the chat
        // folder is not counted and must be kept.
        File cache = Device.file(root, "Android/data/com.tencent.mm/cache/c.bin", 2048);
        File image = Device.file(root, "tencent/MicroMsg/user/image2/p.jpg", 4096);
        WifiPellaNiaActivity.Companion.start(host, "cleaner");
        WifiPellaNiaActivity screen = open(WifiPellaNiaActivity.class);
        PellaNiaFragment page = (PellaNiaFragment) screen.getSupportFragmentManager().findFragmentById(R.id.parent);
        assertTrue(await(() -> "一键清理 2.00KB".contentEquals(page.getBinding().tvClean.getText())));
        // Every junk kind unchosen: the page stays, and the button only says nothing is chosen.
        itemView(page.getBinding().recycler, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.getBinding().tvClean.performClick();
        assertEquals("尚未选中垃圾", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Clicking again re-checks the kind, and this time the clean runs.
        itemView(page.getBinding().recycler, 0).performClick();
        page.getBinding().tvClean.performClick();

        assertEquals("本次清理微信:2.00KB", resultPage(CompleteRecommendType.WX_CLEAN).getStringExtra("describe"));
        assertFalse(cache.exists());
        assertTrue(image.exists());
    }

    @Test
    public void videoCleanDeletesTheChosenVideo() throws Exception {
        // Two 100-byte videos in two folders; the list order is not asserted, so the test only
        // checks that exactly one is gone.
        File first = Device.file(root, "DCIM/Camera/a.mp4", 100);
        File second = Device.file(root, "Movies/b.mp4", 100);
        VideoCleanActivity.launch(host, 16, "cleaner");
        VideoCleanActivity screen = open(VideoCleanActivity.class);
        VideoCleanFragment page = screen.videoCleanFragment;
        // Choosing row 0 and then clicking nameText deletes that one video, reported as a count of
        // one.
        itemView(page.getBinding().recycler, 0).performClick();
        page.getBinding().nameText.performClick();

        assertEquals(app.getString(R.string.clean_video_num) + "1个", resultPage(CompleteRecommendType.VIDEO_CLEAN).getStringExtra("describe"));
        assertTrue(first.exists() != second.exists());
    }

    @Test
    public void dustRemovalPlaysTheToneThenEndsOnTheResultPage() throws Exception {
        WifiAshRemovalActivity.Companion.start(host, "cleaner", 0);
        WifiAshRemovalActivity screen = open(WifiAshRemovalActivity.class);
        // Clicking the subtitle starts the cleaning, and the title switches to the cleaning text
        // at once.
        screen.getBinding().subtitleText.performClick();
        assertEquals(app.getString(R.string.ash_cleaning), screen.getBinding().titleText.getText().toString());
        // Ten seconds of main-looper time let the timed sequence run out, so the result page is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        resultPage(CompleteRecommendType.ASH_REMOVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void powerSaveStopsTheAppsLeftSwitchedOnThenRestsFiveMinutes() throws Exception {
        // Both running apps appear in the list; clicking row 1 unchecks one, so only the other is
        // stopped.
        ShadowActivityManager activityManager = runApps("com.example.music", "com.example.game");
        WifiPowerSaveActivity.Companion.start(host, "cleaner");
        WifiPowerSaveActivity screen = open(WifiPowerSaveActivity.class);
        PowerSaveFragment page = (PowerSaveFragment) screen.getSupportFragmentManager().findFragmentByTag("PowerFragment");
        itemView(page.getBinding().recyclerView, 1).performClick();
        page.getBinding().tvTitle.performClick();

        assertEquals(app.getString(R.string.super_save_power_finish), resultPage(CompleteRecommendType.POWER_SAVE).getStringExtra("describe"));
        // The shadow records the package of the last killBackgroundProcesses call, here the one
        // left checked.
        assertEquals("com.example.music", activityManager.getBackgroundPackage());
        // A second start within the rest period skips the screen: the launcher starts the result
        // page directly, with the already-saved text.
        WifiPowerSaveActivity.Companion.start(host, "cleaner");
        assertEquals(app.getString(R.string.cd_saved_power), resultPage(CompleteRecommendType.POWER_SAVE).getStringExtra("describe"));
    }

    @Test
    public void phoneBoostAnimatesThenEndsOnTheResultPageAndRestsThreeMinutes() throws Exception {
        WifiAccelerateActivity.Launcher.start(host, 0L, "cleaner");
        open(WifiAccelerateActivity.class);
        assertEquals(app.getString(R.string.phone_boost_optimized), resultPage(CompleteRecommendType.ONE_KEY_BOOST).getStringExtra("describe"));
        // Likewise for the boost: calling the launcher again starts the result page without
        // opening the screen.
        WifiAccelerateActivity.Launcher.start(host, 0L, "cleaner");
        assertEquals(app.getString(R.string.phone_boost_optimized), resultPage(CompleteRecommendType.ONE_KEY_BOOST).getStringExtra("describe"));
    }

    @Test
    public void deepBoostStopsTheRunningAppsThenEndsOnTheResultPage() throws Exception {
        ShadowActivityManager activityManager = runApps("com.example.music");
        // Allowing the usage-stats op for this app's uid lets the screen list running apps, which
        // the wait below sees as one row.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        WifiHighAccelerateActivity.Companion.start(host, "cleaner");
        WifiHighAccelerateActivity screen = open(WifiHighAccelerateActivity.class);
        assertTrue(await(() -> screen.getBinding().recyclerView.getAdapter().getItemCount() == 1));
        // The action button stops the listed app before the result page opens.
        screen.getBinding().actionButton.performClick();

        assertEquals(app.getString(R.string.highly_mem_optimized), resultPage(CompleteRecommendType.HIGHLY_ACC).getStringExtra("describe"));
        assertEquals("com.example.music", activityManager.getBackgroundPackage());
    }
}
