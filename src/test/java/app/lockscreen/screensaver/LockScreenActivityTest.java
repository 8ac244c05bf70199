/*
 * Sends a screen-off broadcast, checks that it starts LockScreenActivity, builds that activity
 * from the captured intent and taps one of its tool buttons. The test expects the matching screen
 * to start and the lock screen to finish. The loop repeats the whole cycle for each tool, since
 * each tap finishes the lock screen it was made on. Consent and a connected network are set up
 * first through ResultTestSupport.
 */
package app.lockscreen.screensaver;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.ResultTestSupport;
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity;
import com.fendelia.server.ctslink.module.wifispeed.WifiEvaluateActivity;
import com.fendelia.server.ctslink.module.wifispeed.WifiNetSpeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock screen the screen going off brings up, and its three tools. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theScreenGoingOffShowsTheLockScreenWhoseToolsStartTheirScreens() throws Exception {
        ResultTestSupport.consent((App) app);
        ResultTestSupport.connectWifi(app, "HomeNet");
        // tools and screens are parallel arrays: the button at index i must start the activity at
        // the same index.
        int[] tools = {R.id.img_speed, R.id.img_security, R.id.img_wifi_opt};
        Class<?>[] screens = {WifiNetSpeedActivity.class, WifiEvaluateActivity.class, WifiNetworkOptimizeActivity.class};
        for (int i = 0; i < tools.length; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            // Idling after the broadcast, and again after setup, lets queued work finish before
            // the next check reads the started activities.
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
            LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
            idle();
            lockScreen.findViewById(tools[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(lockScreen).getNextStartedActivity().getComponent().getClassName());
            // Finishing is checked on each pass, so every tool must both start its screen and
            // close the lock screen.
            assertTrue(lockScreen.isFinishing());
        }
    }
}
