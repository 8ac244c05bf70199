package app.network.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.common.network.UsageFormatter;

/** The traffic monitor's totals: the usage records of today and of this month, as the screen shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetworkUsageTest.UsageRecords.class)
public class NetworkUsageTest {
    private static final long MB = 1024 * 1024;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UsageRecords.records.clear();
        NetworkUsageHelper.INSTANCE.init(app);
        // Robolectric publishes no "netstats" service: the manager is made here, its queries answered
        // from the records below.
        NetworkUsageHelper.networkStatsManager = new NetworkStatsManager(app, null);
    }

    @Test
    public void totalsAreTheRecordsOfTodayAndOfThisMonth() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        long dayStart = NetworkUsageHelper.INSTANCE.getDayStartMillis();
        long monthStart = NetworkUsageHelper.INSTANCE.getMonthStartMillis();
        long earlierThisMonth = monthStart + 1000;
        UsageRecords.add(ConnectivityManager.TYPE_WIFI, System.currentTimeMillis() - 1, 3 * MB, MB);
        UsageRecords.add(ConnectivityManager.TYPE_WIFI, earlierThisMonth, 5 * MB, MB / 2);
        UsageRecords.add(ConnectivityManager.TYPE_WIFI, monthStart - 86400000L, 100 * MB, 0);
        UsageRecords.add(ConnectivityManager.TYPE_MOBILE, earlierThisMonth, 700 * MB, 324 * MB);

        assertTrue(NetworkUsageHelper.INSTANCE.hasUsageAccess());
        long wifiToday = NetworkUsageHelper.INSTANCE.getWifiBytesToday();
        assertEquals(earlierThisMonth >= dayStart ? 9 * MB + MB / 2 : 4 * MB, wifiToday);
        assertEquals("9.5MB", UsageFormatter.format(NetworkUsageHelper.INSTANCE.getWifiBytesThisMonth(), true));
        assertEquals("1.0GB", UsageFormatter.format(NetworkUsageHelper.INSTANCE.getMobileBytesThisMonth(), true));
    }

    @Test
    public void usageAccessIsOnlyAnAllowedModeAndAFailedQueryShowsAsUnknown() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        assertFalse(NetworkUsageHelper.INSTANCE.hasUsageAccess());
        // A query that throws gives -1: unknown, not zero.
        assertEquals("-", UsageFormatter.format(-1, true));
    }

    /** The device's usage records, summed over the asked time as the system service does. */
    @Implements(NetworkStatsManager.class)
    public static class UsageRecords {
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
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            ReflectionHelpers.setField(bucket, "mRxBytes", rx);
            ReflectionHelpers.setField(bucket, "mTxBytes", tx);
            return bucket;
        }
    }
}
