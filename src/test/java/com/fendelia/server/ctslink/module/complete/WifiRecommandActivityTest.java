/*
 * Checks the result page opened through the launcher interface. For each result type it checks the
 * header, the ad keys and three cards for other features. It also checks that tapping a card
 * starts that feature's screen, and that the permission dialog asks or steps aside. Each test
 * begins with consent. Each launcher call queues one start intent on the application, and
 * openedPage removes that intent and builds the page from it, so every launch must be followed by
 * exactly one openedPage.
 */
package com.fendelia.server.ctslink.module.complete;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.consent;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.antivirus.WifiAntiVirusActivity;
import com.fendelia.server.ctslink.module.ash.WifiAshRemovalActivity;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.fendelia.server.ctslink.module.clean.wechat.WifiPellaNiaActivity;
import com.fendelia.server.ctslink.module.flowmonitor.WifiFlowMonitorActivity;
import com.fendelia.server.ctslink.module.power.WifiPowerSaveActivity;
import com.fendelia.server.ctslink.module.video.VideoCleanActivity;
import com.fendelia.server.ctslink.module.wifidefense.WifiDefenseMainActivity;
import com.fendelia.server.ctslink.module.wifispeed.WifiNetSpeedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.lockscreen.permission.PermissionTipView;
import app.recommend.holder.RecommendInfo;
import standin.WithStandInServer;

/** The result page every feature ends on, as the features' own launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class WifiRecommandActivityTest extends WithStandInServer {
    /**
     * The Kotlin companion is typed as the launcher interface, so every call in these tests goes
     * through that interface.
     */
    private static final WifiRecommandActivity.RecommendLauncher LAUNCHER = WifiRecommandActivity.Companion;
    private App app;

    @Before
    public void start() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        consent(app);
    }

    /** The page the launcher just started. */
    private WifiRecommandActivity openedPage() {
        // getNextStartedActivity removes the intent from the queue, so any other start that comes
        // first fails the class check below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiRecommandActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the page through create, start and resume; the idle after it runs the work
        // posted during creation before the page is inspected.
        WifiRecommandActivity page = Robolectric.buildActivity(WifiRecommandActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * adKeys is a prefix: "speed_up" expects the keys "speed_up_native_express" and
     * "speed_up_return_standalone". Each header string must be the whole text of one TextView
     * under fl_container.
     */
    private void assertPage(CompleteRecommendType type, String title, String adKeys, String... header) {
        WifiRecommandActivity page = openedPage();
        assertEquals(title, page.getBinding().tvBack.getText().toString());
        View container = page.findViewById(R.id.fl_container);
        for (String text : header) {
            assertNotNull(type + ": " + text, findText(container, text));
        }
        assertEquals(adKeys + "_native_express", page.nativeExpressAdKey);
        assertEquals(adKeys + "_return_standalone", page.returnStandaloneAdKey);
        // Three cards of other features, the type's native ad as the second row, its banner on top.
        int cards = 0;
        // Counts only the non-ad items; each one must be for a feature other than the page's own
        // type, and its title must be shown in the list.
        for (RecommendInfo item : page.adapter.items) {
            if (!item.isAd()) {
                cards++;
                assertTrue(type != item.getType());
                assertNotNull(findText(page.getBinding().recyclerView, item.getTitle()));
            }
        }
        assertEquals(type.toString(), 3, cards);
        // The second row must be an ad, and an "Ad" label must appear somewhere in the page, which
        // is expected from the banner.
        assertTrue(type.toString(), page.adapter.items.get(1).isAd());
        assertNotNull(findText(page.getBinding().layoutRoot, "Ad"));
    }

    @Test
    public void eachResultTypeShowsItsHeaderItsAdsAndThreeOtherFeatures() {
        // The describe, the count and the extra text are expected as a single text: "已加速" + "3项" +
        // "硬件" gives "已加速3项硬件".
        LAUNCHER.startRecommendPage(app, "加速完成", "已加速", "3项", CompleteRecommendType.HARDWARE_ACCELERATED, "硬件",
                "event_finish_page_show", "speed_up_page", null, "need");
        assertPage(CompleteRecommendType.HARDWARE_ACCELERATED, "加速完成", "speed_up", "已加速3项硬件");
        // For the traffic result the describe carries JSON, and each of its four values must
        // appear as its own text.
        LAUNCHER.startRecommendPage(app, "流量", "{\"mobile_month\":\"1.2GB\",\"mobile_day\":\"30MB\",\"wifi_month\":\"8GB\","
                + "\"wifi_day\":\"200MB\"}", null, CompleteRecommendType.FLOW_MONITOR, null, null, null, null, null);
        assertPage(CompleteRecommendType.FLOW_MONITOR, "流量", "network_monitor", "1.2GB", "30MB", "8GB", "200MB");
        LAUNCHER.startRecommendPage(app, "测速", "{\"delay\":\"12ms\",\"download\":\"5.1MB/s\",\"upload\":\"1.2MB/s\"}",
                "speed_test_page", CompleteRecommendType.SPEED_TEST, null, null, null, null, null);
        assertPage(CompleteRecommendType.SPEED_TEST, "测速", "speed_test", "12ms", "5.1MB/s", "1.2MB/s");
        // The header is expected to be the network_optimized string resource rather than the
        // describe "网络已优化" that was passed in.
        LAUNCHER.startRecommendPage(app, "优化完成", "网络已优化", null, CompleteRecommendType.NETWORK_OPTIMIZE, null, null, null,
                null, "need");
        assertPage(CompleteRecommendType.NETWORK_OPTIMIZE, "优化完成", "network_optimize", app.getString(R.string.network_optimized));
        // The simple launcher shows the describe and the third text as two separate texts.
        LAUNCHER.startRecommendPageSimple(app, "一键加速", "已释放300MB", "快了20%", CompleteRecommendType.ONE_KEY_BOOST, null, null, null);
        assertPage(CompleteRecommendType.ONE_KEY_BOOST, "一键加速", "accelerate", "已释放300MB", "快了20%");
        // With an empty third text, only the describe is looked for.
        LAUNCHER.startRecommendPageSimple(app, "强力加速", "已关闭5个应用", "", CompleteRecommendType.HIGHLY_ACC, null, null, null);
        assertPage(CompleteRecommendType.HIGHLY_ACC, "强力加速", "power_accelerate", "已关闭5个应用");
        LAUNCHER.startRecommendPage(app, "网络评估", "88", null, CompleteRecommendType.EVALUATE_NET, null, null, null, null, "need");
        assertPage(CompleteRecommendType.EVALUATE_NET, "网络评估", "security_check", "88");
    }

    @Test
    public void aRecommendationStartsItsScreen() {
        // The storage and phone permissions, a WiFi connection and the WeChat package are all set
        // up first, so each tapped card is expected to start its screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ResultTestSupport.connectWifi(app, "HomeNet");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // Holds one entry for each card type that may appear; a card type that is missing here
        // makes screens.get return null, and the test fails on getName.
        Map<CompleteRecommendType, Class<?>> screens = Map.of(CompleteRecommendType.SPEED_TEST, WifiNetSpeedActivity.class,
                CompleteRecommendType.WIFI_SQUATTER, WifiDefenseMainActivity.class,
                CompleteRecommendType.FLOW_MONITOR, WifiFlowMonitorActivity.class,
                CompleteRecommendType.GARBAGE_CLEAN, WifiGarbageCleanActivity.class,
                CompleteRecommendType.ANTIVIRUS, WifiAntiVirusActivity.class,
                CompleteRecommendType.WX_CLEAN, WifiPellaNiaActivity.class,
                CompleteRecommendType.VIDEO_CLEAN, VideoCleanActivity.class,
                CompleteRecommendType.ASH_REMOVE, WifiAshRemovalActivity.class,
                CompleteRecommendType.POWER_SAVE, WifiPowerSaveActivity.class);
        // The cards are a random three of the others: each page's cards are tapped in turn.
        for (int round = 0; round < 4; round++) {
            // Three cards and one ad at position 1 fill positions 0 to 3, and ad positions are
            // skipped; the four rounds give the random choice of cards several chances to reach
            // each feature.
            for (int card = 0; card < 4; card++) {
                LAUNCHER.startRecommendPage(app, "测速", null, null, CompleteRecommendType.HARDWARE_ACCELERATED, null, null, null,
                        null, null);
                WifiRecommandActivity page = openedPage();
                RecommendInfo item = page.adapter.items.get(card);
                if (item.isAd()) continue;
                // The click goes to the TextView that shows the card's action text inside that
                // card's view holder; this needs the list to be laid out, which setup and idle
                // provide.
                findText(page.getBinding().recyclerView.findViewHolderForAdapterPosition(card).itemView, item.getActionText()).performClick();
                idle();
                // The screen is started from the page itself, not from the application, and the
                // page is expected to finish afterwards.
                Intent started = shadowOf(page).getNextStartedActivity();
                assertEquals(item.getType().toString(), screens.get(item.getType()).getName(), started.getComponent().getClassName());
                assertTrue(page.isFinishing());
            }
        }
    }

    @Test
    public void thePermissionDialogAsksOrStepsAside() {
        LAUNCHER.startRecommendPage(app, "测速", null, null, CompleteRecommendType.SPEED_TEST, null, null, null, null, null);
        WifiRecommandActivity page = openedPage();
        String askText = app.getString(R.string.action_use);

        // The traffic card without the phone permission: the dialog; a tap beside the action closes it.
        page.checkPermissionAndOpen(1);
        PermissionTipView dialog = (PermissionTipView) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(askText, dialog.binding.actionUse.getText().toString());
        assertTrue(dialog.binding.textDesc.getText().toString().contains(app.getString(R.string.phone_permission)));
        // Tapping the title rather than the action closes the dialog, with no permission request
        // and no screen started.
        dialog.binding.titleView.performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getLastRequestedPermission());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Asked again, its action asks the system for the permission; once granted the card opens its screen.
        page.checkPermissionAndOpen(1);
        dialog = (PermissionTipView) ShadowDialog.getLatestDialog();
        dialog.binding.actionUse.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted first, and the result is then delivered by hand, so a recheck
        // of the permission inside the page finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        page.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(WifiFlowMonitorActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Now that the permission is held, a third call opens the screen at once, without showing
        // the dialog.
        page.checkPermissionAndOpen(1);
        assertEquals(WifiFlowMonitorActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
