package com.fendelia.server.ctslink.module.weather;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.await;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findView;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fendelia.server.ctslink.module.outside.WifiOutsideDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lockscreen.screensaver.LockScreenActivity;
import standin.StandInServer;

/** The weather cards where the app shows them, filled from the weather server. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWeatherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen the broadcast brings up, shown. */
    private View shownAfter(Intent broadcast, Class<? extends Activity> screen) {
        app.sendBroadcast(broadcast);
        idle();
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get().getWindow().getDecorView();
    }

    @Test
    public void theLockScreenAndThePopupShowTheServersWeather() throws Exception {
        server = new StandInServer().start();
        View lockScreen = shownAfter(new Intent(Intent.ACTION_SCREEN_OFF), LockScreenActivity.class);
        View card = findView(lockScreen, FloatingWeatherPackUpView.class);
        assertNotNull(card);
        assertTrue(await(() -> findText(card, "23°") != null));

        View popup = shownAfter(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.game", null)),
                WifiOutsideDialogActivity.class);
        View expanded = findView(popup, FloatingWeatherExpansionView.class);
        assertTrue(await(() -> findText(expanded, "Hangzhou") != null));
        assertNotNull(findText(expanded, "23°"));
        assertNotNull(findText(expanded, "Light rain   NE 3"));
        assertNotNull(findText(expanded, "Health\nColds likely, dress warm"));
    }
}
