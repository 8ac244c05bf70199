/*
 * Static helpers shared by the result-page tests, covering the main looper, consent, WiFi and view
 * lookups. idle and await drive the main looper, and await also sleeps so that background threads
 * can post back to it. consent accepts the privacy policy before the app initialises. connectWifi
 * makes the connectivity manager and the WiFi manager report the same network. findText and
 * findView search a view tree depth-first.
 */
package com.fendelia.server.ctslink.module.complete;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.AppStartTest;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.module.core.PrivacyConfig;

/** What the tests of the result page, the popup and the lock screen share. */
public final class ResultTestSupport {
    private ResultTestSupport() {
    }

    /**
     * Runs only the tasks already due on the main looper; delayed tasks wait until a caller
     * advances its clock, as await does.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each advancing the looper by 50 ms and sleeping 50 ms of real time,
        // so the wait ends after about ten seconds of each; the condition's last value is returned
        // rather than thrown, so callers must check it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The policy from the stand-in server, and the user's consent: the ads start. */
    public static void consent(App app) throws InterruptedException {
        AppStartTest.awaitPolicyRequest();
        AppStartTest.awaitPolicyRequest();
        idle();
        // The policy is accepted before init runs, so init sees the consent already given; the
        // idle that follows lets the work it posts run.
        PrivacyConfig.INSTANCE.acceptPolicy();
        app.init();
        idle();
    }

    /** The device is on the WiFi network of this name. */
    public static void connectWifi(Context context, String ssid) {
        // The active network is set as a connected WiFi network on the connectivity manager, and
        // the SSID on the WiFi manager of the application context, so code asking either service
        // sees the same connection.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * Checks the view itself before its children, in child order, and returns the first TextView
     * whose whole text equals text; contentEquals also matches styled text, a partial match does
     * not count, null comes back when nothing matches, and a null text throws.
     */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Uses the same depth-first order as findText, but matches by isInstance, so a subclass of
     * type, or the root itself, can be returned.
     */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
