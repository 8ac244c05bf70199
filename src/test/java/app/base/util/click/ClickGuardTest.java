/*
 * Checks ClickGuard's window against the main looper's clock. The first call passes, and later
 * calls are refused until 500 ms have gone by since that first call.
 */
package app.base.util.click;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A quick second tap on back or a card does not act twice. */
@RunWith(RobolectricTestRunner.class)
public class ClickGuardTest {
    @Test
    public void aSecondTapWithinHalfASecondIsIgnored() {
        assertTrue(ClickGuard.isAllowed());
        assertFalse(ClickGuard.isAllowed());
        // At 499 ms the window is still open; one more millisecond, 500 in total, lets a call
        // through again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(ClickGuard.isAllowed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ClickGuard.isAllowed());
    }
}
