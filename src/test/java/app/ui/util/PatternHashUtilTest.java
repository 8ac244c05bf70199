/*
 * Round-trips the pattern "0148" through PatternHashUtil on a real PatternLockView: string to
 * dots, dots back to the same string, and dots to a fixed 40-hex-digit hash.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatternHashUtilTest {

    @Test
    public void patternHashesToZeroPaddedSha1OfItsCells() {
        PatternLockView view = new PatternLockView(RuntimeEnvironment.getApplication());
        List<PatternLockView.Dot> pattern = PatternHashUtil.stringToPattern(view, "0148");

        // The fourth character, 8, lands on row 2, column 2, which fits row-major numbering three
        // dots wide: 8 = 2 × 3 + 2.
        assertEquals(2, pattern.get(3).getRow());
        assertEquals(2, pattern.get(3).getColumn());
        assertEquals("0148", PatternHashUtil.patternToString(view, pattern));
        assertEquals("000b6e11cc7d4c971fbf68f3f1e28edc93443ff3", PatternHashUtil.hash(view, pattern));
    }
}
