/*
 * Checks the network-optimise page and the hardware-accelerate page, each started from a plain
 * caller activity. After ten seconds of looper time each page starts the result page, with the
 * type's ordinal and its texts as extras. Network optimise is then started again straight after
 * its first run, and this time the result page comes at once with a different describe. The helper
 * next removes each started intent from the application's queue in order, so the starts have to
 * happen in exactly this sequence.
 */
package com.fendelia.server.ctslink.module.expand;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.consent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import standin.WithStandInServer;

/**
 * Hardware accelerate, security check and network optimise, started as the result page and the
 * lock-screen tools start them: ten seconds of work, then the result page; within half an hour the
 * result page comes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiFuncPageTest extends WithStandInServer {
    /**
     * Removes the next intent the application started and checks its target class; a different
     * start queued ahead of it fails the check.
     */
    private static Intent next(App app, Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachPageWorksTenSecondsThenEndsOnItsResultAndIsNotRunAgainSoon() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        consent(app);
        // A bare activity serves only as the context that the start methods launch from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        WifiNetworkOptimizeActivity.Companion.start(caller, "Office");
        WifiNetworkOptimizeActivity optimize = Robolectric.buildActivity(WifiNetworkOptimizeActivity.class,
                next(app, WifiNetworkOptimizeActivity.class)).setup().get();
        assertEquals(app.getString(R.string.net_optimize), optimize.getBinding().funcTitle.getText().toString());
        // The description must be one of the net_opts strings, since the shown line may be any
        // entry of that array.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.net_opts))
                .contains(optimize.getBinding().funcDesc.getText().toString()));
        // Advancing the clock by ten seconds runs the delayed step that ends the work and starts
        // the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent result = next(app, WifiRecommandActivity.class);
        // The type arrives as its ordinal under "recommend_type"; the default of -1 makes a
        // missing extra fail the check.
        assertEquals(CompleteRecommendType.NETWORK_OPTIMIZE.ordinal(), result.getIntExtra("recommend_type", -1));
        assertEquals(app.getString(R.string.optimize_ok), result.getStringExtra("title"));
        assertEquals("网络已优化至最佳", result.getStringExtra("describe"));
        assertTrue(optimize.isFinishing());

        WifiFuncPageActivity.Companion.start(caller, WifiFuncPageActivity.FUNC_TYPE_HARDWARE_ACCELERATED, "finish_page",
                WifiFuncPageActivity.class);
        WifiFuncPageActivity hardware = Robolectric.buildActivity(WifiFuncPageActivity.class,
                next(app, WifiFuncPageActivity.class)).setup().get();
        assertEquals(app.getString(R.string.hw_accelerate), hardware.getBinding().funcTitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        result = next(app, WifiRecommandActivity.class);
        assertEquals(CompleteRecommendType.HARDWARE_ACCELERATED.ordinal(), result.getIntExtra("recommend_type", -1));
        // The pattern accepts 120% to 149%: for example "已加速135%" matches, while "已加速150%" and
        // "已加速99%" do not.
        assertTrue(result.getStringExtra("describe").matches("已加速1[2-4][0-9]%"));

        // Optimised a moment ago: the result page at once, with no second run.
        WifiNetworkOptimizeActivity.Companion.start(caller, "Office");
        // Straight after the first optimise, the start goes directly to the result page, with no
        // optimise page queued in between, and the describe is "您的网络已优化至最佳" rather than
        // "网络已优化至最佳".
        result = next(app, WifiRecommandActivity.class);
        assertEquals(CompleteRecommendType.NETWORK_OPTIMIZE.ordinal(), result.getIntExtra("recommend_type", -1));
        assertEquals("您的网络已优化至最佳", result.getStringExtra("describe"));
    }
}
