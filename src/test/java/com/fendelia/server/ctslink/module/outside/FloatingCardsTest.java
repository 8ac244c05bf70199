/*
 * Drives the app's broadcasts in Robolectric and checks the weather and news cards against the
 * data the StandInServer serves. Each test instance starts its own server in the constructor, and
 * stopServer stops it after the test. shownAfter sends a broadcast, lets queued work run, then
 * builds whichever activity the broadcast started. Getting that start also removes it, so the next
 * call sees only its own. The lock screen is checked first, then the popup that a package install
 * raises, and last the page that a news row opens.
 */
package com.fendelia.server.ctslink.module.outside;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.await;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findView;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.module.complete.ResultTestSupport;
import com.fendelia.server.ctslink.module.weather.FloatingWeatherExpansionView;
import com.fendelia.server.ctslink.module.weather.FloatingWeatherPackUpView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lockscreen.screensaver.LockScreenActivity;
import standin.StandInServer;

/** The weather and news cards where the app shows them, filled from the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCardsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInServer server;

    public FloatingCardsTest() throws Exception {
        // JUnit makes a new instance for each test method, so every test gets a fresh server,
        // paired with the stop in stopServer.
        server = new StandInServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen the broadcast brings up, shown. */
    private <T extends Activity> T shownAfter(Intent broadcast, Class<T> screen) {
        app.sendBroadcast(broadcast);
        idle();
        // getNextStartedActivity removes the start it returns; setup runs the screen through
        // create, start and resume so its views exist.
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theLockScreenAndThePopupShowTheServersWeatherAndNews() throws Exception {
        // Consent is given before the screen-off broadcast is sent.
        ResultTestSupport.consent((App) app);
        View lockScreen = shownAfter(new Intent(Intent.ACTION_SCREEN_OFF), LockScreenActivity.class).getWindow().getDecorView();
        View card = findView(lockScreen, FloatingWeatherPackUpView.class);
        // The card fills asynchronously, so the text is polled with await rather than read once.
        assertTrue(await(() -> findText(card, "23°") != null));
        View headlines = findView(lockScreen, FloatingNewsCollapseView.class);
        assertTrue(await(() -> findText(headlines, "City opens its new riverside park") != null));

        // A package-added broadcast for a sample package name raises the popup.
        Activity popup = shownAfter(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.game", null)),
                WifiOutsideDialogActivity.class);
        View weather = findView(popup.getWindow().getDecorView(), FloatingWeatherExpansionView.class);
        assertTrue(await(() -> findText(weather, "Hangzhou") != null));
        // These are read once the city appears, with no further wait.
        assertNotNull(findText(weather, "23°"));
        assertNotNull(findText(weather, "Light rain   NE 3"));
        assertNotNull(findText(weather, "Health\nColds likely, dress warm"));

        // A news row opens its page.
        RecyclerView news = findView(findView(popup.getWindow().getDecorView(), FloatingNewsExpansionView.class), RecyclerView.class);
        assertTrue(await(() -> news.getChildCount() > 0));
        news.getChildAt(0).performClick();
        // Taking the started intent here also clears it before the web page is built from it.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WifiNewsWebActivity.class.getName(), page.getComponent().getClassName());
        // The row's URL points at loopback, where the StandInServer answers.
        assertEquals("http://127.0.0.1/news/park.html", page.getStringExtra("url"));
        View shown = Robolectric.buildActivity(WifiNewsWebActivity.class, page).setup().get().getWindow().getDecorView();
        assertNotNull(findText(shown, "City opens its new riverside park"));
    }
}
