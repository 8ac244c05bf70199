/*
 * Walks the main screen from a consented launch with one scanned network. It covers the four tabs,
 * the first-run welcome dialog and its permission request, the guide, and the connect tab's list
 * and buttons. It goes on to a tab's full-screen ad, the tools tab's cards and the two-step exit
 * to the exit ad screen. The main screen is then started twice more, to check what shows only on
 * the first start and what a withdrawn permission brings. Each tap's result is read as the next
 * Intent the activity started, which removes it, so each assertion sees only the Intent of the tap
 * just before.
 */
package com.fendelia.server.ctslink.module.home;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.ash.WifiAshRemovalActivity;
import com.fendelia.server.ctslink.module.clean.garbage.WifiGarbageCleanActivity;
import com.fendelia.server.ctslink.module.complete.ResultTestSupport;
import com.fendelia.server.ctslink.module.exit.AppExitAdActivity;
import com.fendelia.server.ctslink.module.home.widget.HollowLayout;
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity;
import com.fendelia.server.ctslink.module.wifimanager.WifiInfoActivity;
import com.fendelia.server.ctslink.module.wifispeed.WifiEvaluateActivity;
import com.fendelia.server.ctslink.module.wifispeed.WifiNetSpeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.clean.viewmodel.WifiSpeedFragment;
import app.cleaner.home.CleanerFragment;
import app.cleaner.home.NewsTabFragment;
import app.cleaner.home.SettingsFragment;
import app.lockscreen.permission.WelcomeDialog;
import app.ui.binding.ScrollableHomeBinding;
import standin.WithStandInServer;

/** The main screen: its four tabs, the first-run dialog and guide, a tab's ad, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends WithStandInServer {
    @Test
    public void fourTabsTheFirstRunDialogAndGuideATabAdAndTheExitScreen() throws Exception {
        // A single WPA2 network goes into the shadow WifiManager's scan results before launch, so
        // the connect tab has one network to list.
        ScanResult cafe = new ScanResult();
        cafe.SSID = "Cafe";
        cafe.BSSID = "02:00:00:00:00:01";
        cafe.capabilities = "[WPA2-PSK-CCMP][ESS]";
        cafe.level = -60;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(cafe));
        MainActivity main = LaunchTest.launchMain();

        MainPagerAdapter tabs = (MainPagerAdapter) main.getBinding().mainPager.getAdapter();
        // The tools and settings tests reach tabs by these same indices, 1 and 3.
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof WifiSpeedFragment);
        assertTrue(tabs.getItem(1) instanceof CleanerFragment);
        // The served policy's key_is_verify is false: the news tab.
        assertTrue(tabs.getItem(2) instanceof NewsTabFragment);
        assertTrue(tabs.getItem(3) instanceof SettingsFragment);

        WelcomeDialog welcome = (WelcomeDialog) ShadowDialog.getLatestDialog();
        // Its action button asks for phone state, fine location and storage, in that order.
        welcome.binding.btnAction.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The grant goes back through the prompt's result, as a real system prompt returns it.
        grantInSystemPrompt(main);
        // The first-run guide over the tabs leads to network optimise.
        ResultTestSupport.findView(main.getBinding().frameLayout, HollowLayout.class).performClick();
        assertEquals(WifiNetworkOptimizeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The connect tab lists the networks around; a tapped one opens its page.
        RecyclerView list = ((WifiSpeedFragment) tabs.getItem(0)).getBinding().recyclerList;
        assertNotNull(findText(list, "Cafe"));
        // Row 0 is the footer: no network is connected.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(WifiInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Its three buttons start the WiFi tools; the security check needs WiFi.
        ScrollableHomeBinding connect = ((WifiSpeedFragment) tabs.getItem(0)).getBinding();
        // With no WiFi connected, the security check only shows a toast.
        connect.btnTertiary.performClick();
        assertEquals(main.getString(R.string.please_connect_wifi), ShadowToast.getTextOfLatestToast());
        ResultTestSupport.connectWifi(main, "HomeNet");
        // Buttons and the screens they start are paired by index: primary to network optimise,
        // secondary to net speed, tertiary to evaluate.
        View[] buttons = {connect.btnPrimary, connect.btnSecondary, connect.btnTertiary};
        Class<?>[] wifiTools = {WifiNetworkOptimizeActivity.class, WifiNetSpeedActivity.class, WifiEvaluateActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(wifiTools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Switching to the last tab shows its full-screen ad (closed with its "×").
        View content = main.findViewById(android.R.id.content);
        // Before the switch no close mark is on screen, so the one found after comes from the tab
        // change.
        assertNull(findText(content, "×"));
        main.getBinding().mainPager.setCurrentItem(3);
        idle();
        assertNotNull(findText(content, "×"));

        // The tools tab: the storage gauge and six cards; each opens its screen, those that need
        // permissions once the user has granted what the app asked for.
        main.getBinding().mainPager.setCurrentItem(1);
        idle();
        CleanerFragment tools = (CleanerFragment) tabs.getItem(1);
        // The storage gauge's text ends in a percent sign.
        assertTrue(tools.getBinding().textView4.getText().toString().endsWith("%"));
        RecyclerView cards = tools.getBinding().recyclerView;
        assertEquals(6, cards.getAdapter().getItemCount());
        // Card 4 opens ash removal, and card 0 opens garbage clean.
        cards.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(WifiAshRemovalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Time passes between the two card taps, as FilesTestSupport's tap does before each tap to
        // get past the repeat-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WifiGarbageCleanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press does not leave. Only the second finishes the main screen, which
        // then starts the exit ad screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        AppExitAdActivity exit = (AppExitAdActivity) LaunchTest.started(main, AppExitAdActivity.class);
        // The exit screen is expected to finish itself within two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exit.isFinishing());

        // The welcome dialog shows on the first start only.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Across both main screens built so far, the welcome dialog was shown only once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WelcomeDialog).count());
        // A later start with a permission taken back and no guide up asks the ads' app dialog.
        assertFalse(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.contains("showOpenOrInstallAppDialog")));
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.contains("showOpenOrInstallAppDialog")));
    }

    /** The user grants, in the system's prompt, the permissions the activity asked for. */
    private static void grantInSystemPrompt(Activity activity) {
        // Robolectric records the permission request as an activity started for result. Its Intent
        // carries the asked names under the platform's extra key.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // Every result is 0, which is PackageManager.PERMISSION_GRANTED, because a new int[]
        // starts zero-filled. The same names are echoed back in the result Intent.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
    }
}
