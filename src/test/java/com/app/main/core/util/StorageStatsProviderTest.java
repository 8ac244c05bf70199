package com.app.main.core.util;

import static org.junit.Assert.assertArrayEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The cleaner tab's storage gauge: total and used bytes of the data partition. */
@RunWith(RobolectricTestRunner.class)
public class StorageStatsProviderTest {

    @Test
    public void usedIsTotalLessWhatAppsMayStillUse() {
        // 1000 blocks, 300 free of which 250 available to apps.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        long block = ShadowStatFs.BLOCK_SIZE;
        assertArrayEquals(new long[]{1000 * block, 750 * block},
                StorageStatsProvider.getStats(RuntimeEnvironment.getApplication()));
    }
}
