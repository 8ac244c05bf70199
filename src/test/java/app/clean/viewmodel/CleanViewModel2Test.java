/*
 * Runs CleanViewModel2.startClean in modes 4 and 2 and reads its LiveData right after starting and
 * again after five seconds of main looper time. getResult holds the status and detail texts.
 * getPercent holds a drawable resource id, which changes from the mode's picture to the finish
 * picture.
 */
package app.clean.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fendelia.server.ctslink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The install/uninstall popup's clean run: its texts and pictures from start to end. */
@RunWith(RobolectricTestRunner.class)
public class CleanViewModel2Test {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes the first run of digits from a text; for example, "82%" gives 82. A text without
     * digits fails the test, with the text as the message.
     */
    private static int number(String text) {
        Matcher m = Pattern.compile("\\d+").matcher(text);
        assertTrue(text, m.find());
        return Integer.parseInt(m.group());
    }

    @Test
    public void boostCountsMemoryDownThenReportsTheGain() {
        CleanViewModel2 model = new CleanViewModel2();
        model.startClean(context, 4);
        CleanViewModel2.CleanState state = model.getResult().getValue();
        int start = number(state.getDetail());
        // The starting figure must lie between 70 and 89 inclusive.
        assertTrue(start >= 70 && start < 90);
        assertEquals(context.getString(R.string.optimizing), state.getStatus());
        assertEquals(R.drawable.clean_speed, (int) model.getPercent().getValue());

        // Five seconds of looper time take the run to its end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        state = model.getResult().getValue();
        int gain = number(state.getDetail());
        // The detail is rebuilt from the parsed gain, so the test checks both the wording and the
        // number; the gain must lie between 15 and 34.
        assertEquals(context.getString(R.string.speed_upped, gain, "%"), state.getDetail());
        assertTrue(gain >= 15 && gain < 35);
        assertEquals(context.getString(R.string.fast_as_lightning), state.getStatus());
        assertEquals(R.drawable.clean_finish, (int) model.getPercent().getValue());
    }

    @Test
    public void leftoverCleanCountsDownToZeroThenReportsTheFiles() {
        CleanViewModel2 model = new CleanViewModel2();
        model.startClean(context, 2);
        CleanViewModel2.CleanState state = model.getResult().getValue();
        assertEquals(context.getString(R.string.uninstalled_app_checked), state.getDetail());
        // Mode 2 starts with a count below 20 in the status text and counts down from there.
        assertTrue(number(state.getStatus()) < 20);
        assertEquals(R.drawable.clean_residual, (int) model.getPercent().getValue());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        state = model.getResult().getValue();
        assertEquals(context.getString(R.string.clean_finish), state.getDetail());
        int files = number(state.getStatus());
        assertEquals(context.getString(R.string.count_files_deleted, files), state.getStatus());
        // The status is rebuilt from the parsed count; the count of deleted files must lie between
        // 15 and 24.
        assertTrue(files >= 15 && files < 25);
        assertEquals(R.drawable.clean_finish, (int) model.getPercent().getValue());
    }
}
