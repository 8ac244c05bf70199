package com.app.main.core.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * The phone's storage for the cleaner tab's gauge.
 */
public final class StorageStatsProvider {

    /**
     * {total, used} bytes of the data partition, where the apps and their files live; used is
     * what is not available to apps.
     */
    public static long[] getStats(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        return new long[]{total, total - stat.getAvailableBytes()};
    }
}
