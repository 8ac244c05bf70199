/*
 * Checks the traffic monitor against usage records served by a Robolectric shadow of
 * NetworkStatsManager, which sums a static list by network type over the asked time span. One test
 * seeds WiFi and mobile records around today's and this month's starts. It then opens the page and
 * reads the totals the page passes as JSON to the result screen. The other test runs with usage
 * access unset and follows both buttons of the permission dialog. setUp empties the shared list
 * and registers a netstats binder before each test.
 */
package com.fendelia.server.ctslink.module.flowmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.lockscreen.permission.OpenPermissionDialog;
import app.network.usage.NetworkUsageHelper;

/** The traffic monitor: the usage of today and of this month on its result page, and usage access asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FlowMonitorTest.UsageRecords.class)
public class FlowMonitorTest {
    /**
     * One mebibyte is 1,048,576 bytes; the totals are checked as the page's MB and GB text.
     */
    private static final long MB = 1024 * 1024;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The list is static and outlives a test, so it is emptied before each one.
        UsageRecords.records.clear();
        // Robolectric publishes no "netstats" service: one is registered here, its queries answered
        // from the records below.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createNullProxy(INetworkStatsService.class));
    }

    @Test
    public void theTotalsOfTodayAndOfThisMonthEndOnTheResultPage() throws Exception {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        long dayStart = NetworkUsageHelper.INSTANCE.getDayStartMillis();
        long monthStart = NetworkUsageHelper.INSTANCE.getMonthStartMillis();
        // This is one second after the month starts. On the first day of a month it is also after
        // the day's start, which the wifi_day check allows for.
        long earlierThisMonth = monthStart + 1000;
        // Today's record is 3 MB down plus 1 MB up, 4 MB in all. It is stamped just before now so
        // that it falls inside today's span.
        UsageRecords.add(ConnectivityManager.TYPE_WIFI, System.currentTimeMillis() - 1, 3 * MB, MB);
        UsageRecords.add(ConnectivityManager.TYPE_WIFI, earlierThisMonth, 5 * MB, MB / 2);
        // A day before the month starts, so its 100 MB lands in neither total.
        UsageRecords.add(ConnectivityManager.TYPE_WIFI, monthStart - 86400000L, 100 * MB, 0);
        // 700 MB plus 324 MB make 1024 MB, expected as 1.0GB.
        UsageRecords.add(ConnectivityManager.TYPE_MOBILE, earlierThisMonth, 700 * MB, 324 * MB);

        WifiFlowMonitorActivity page = open();
        // Ten seconds of main-looper time pass, after which the page is expected to have started
        // the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(WifiRecommandActivity.class.getName(), result.getComponent().getClassName());
        JSONObject stats = new JSONObject(result.getStringExtra("describe"));
        // Today's total is 4 MB. The 5.5 MB record joins it only when it also falls in today,
        // giving 9.5MB on the first of the month.
        assertEquals(earlierThisMonth >= dayStart ? "9.5MB" : "4.0MB", stats.getString("wifi_day"));
        // 4 MB + 5 MB + 0.5 MB = 9.5 MB for the month; the previous month's 100 MB stays out.
        assertEquals("9.5MB", stats.getString("wifi_month"));
        assertEquals("1.0GB", stats.getString("mobile_month"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutUsageAccessItIsAskedForAndARefusalLeaves() {
        // MODE_DEFAULT leaves usage access ungranted, so the page opens with its permission
        // dialog.
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        WifiFlowMonitorActivity page = open();
        OpenPermissionDialog dialog = (OpenPermissionDialog) ShadowDialog.getLatestDialog();
        dialog.binding.titleView.performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        page = open();
        ((OpenPermissionDialog) ShadowDialog.getLatestDialog()).binding.iconView.performClick();
        assertTrue(page.isFinishing());
    }

    private WifiFlowMonitorActivity open() {
        Intent intent = new Intent(app, WifiFlowMonitorActivity.class).putExtra("source", "home");
        return Robolectric.buildActivity(WifiFlowMonitorActivity.class, intent).setup().get();
    }

    /**
     * Sets the usage-stats app op for this app's uid and package in the shadow AppOpsManager, so
     * the page sees the given mode when it checks access.
     */
    private void setUsageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** The device's usage records, summed over the asked time as the system service does. */
    @Implements(NetworkStatsManager.class)
    public static class UsageRecords {
        /**
         * Each record is {network type, time, received bytes, sent bytes}. The list is static
         * because Robolectric creates the shadow instance itself.
         */
        static final List<long[]> records = new ArrayList<>();

        static void add(int networkType, long time, long rxBytes, long txBytes) {
            records.add(new long[]{networkType, time, rxBytes, txBytes});
        }

        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            long rx = 0;
            long tx = 0;
            for (long[] record : records) {
                if (record[0] == networkType && record[1] >= startTime && record[1] < endTime) {
                    rx += record[2];
                    tx += record[3];
                }
            }
            // Bucket keeps its byte counts in private fields with no public setters, so they are
            // written by reflection. getRxBytes and getTxBytes then return the sums.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            ReflectionHelpers.setField(bucket, "mRxBytes", rx);
            ReflectionHelpers.setField(bucket, "mTxBytes", tx);
            return bucket;
        }
    }
}
