/*
 * Follows a cold start from the launcher through the privacy page, a refusal and an acceptance,
 * the splash ad and the main screen. It then checks a warm start that only ends the splash. The
 * static helpers are used by the other home tests: launchMain gives consent and walks from the
 * splash to the main screen. skipSplashAd builds a splash, skips its ad and lets its time pass,
 * and started checks and builds the next screen an activity asked for.
 */
package com.fendelia.server.ctslink.module.home;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.AppStartTest;
import com.fendelia.server.ctslink.module.complete.ResultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.module.core.PrivacyConfig;
import standin.WithStandInServer;

/** The start from the launcher: the consent, the splash ad, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends WithStandInServer {
    @Test
    public void deniedConsentEndsTheStartAcceptedOneLeadsThroughTheSplashAdToMain() throws Exception {
        awaitPolicy();
        // Without consent, the splash goes straight to the privacy page and finishes itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WifiPrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WifiPrivacyPolicyActivity denied = Robolectric.buildActivity(WifiPrivacyPolicyActivity.class, policy).setup().get();
        // titleView refuses: the page finishes, starts nothing and leaves strict mode on.
        denied.getBinding().titleView.performClick();
        assertTrue(denied.isFinishing());
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertTrue(PrivacyConfig.INSTANCE.isStrictMode());

        WifiPrivacyPolicyActivity accepted = Robolectric.buildActivity(WifiPrivacyPolicyActivity.class, policy).setup().get();
        // textView accepts and turns strict mode off; once the looper runs, the page starts the
        // splash again.
        accepted.getBinding().textView.performClick();
        assertFalse(PrivacyConfig.INSTANCE.isStrictMode());
        idle();
        Intent again = shadowOf(accepted).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        // The second splash, now with consent, shows its ad and starts the main screen once the ad
        // is skipped.
        Intent main = shadowOf(skipSplashAd(again)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // A warm start (the app back from the background) shows the ad and only ends the splash.
        SplashActivity warm = skipSplashAd(launcherIntent().putExtra("EXTRA_GOTO_MAIN", false));
        assertTrue(warm.isFinishing());
        assertNull(shadowOf(warm).getNextStartedActivity());
    }

    /** With the consent given: from the launcher through the splash ad to the main screen. */
    static MainActivity launchMain() throws Exception {
        // Consent is stored first, so the splash goes to the main screen after its ad instead of
        // to the policy page.
        ResultTestSupport.consent((App) RuntimeEnvironment.getApplication());
        Intent main = shadowOf(skipSplashAd(launcherIntent())).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        return activity;
    }

    /**
     * Waits for two policy requests from the app, one after the other, then runs the main looper's
     * queued work.
     */
    static void awaitPolicy() throws Exception {
        AppStartTest.awaitPolicyRequest();
        AppStartTest.awaitPolicyRequest();
        idle();
    }

    static Intent launcherIntent() {
        App app = (App) RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the splash, waits for its ad, skips it and lets the splash's least time pass. */
    static SplashActivity skipSplashAd(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        View content = splash.findViewById(android.R.id.content);
        // The ad must be on screen with its Ad label before Skip is tapped. findText gives null
        // for absent text, so a missing Skip fails the test here.
        assertNotNull(findText(content, "Ad"));
        findText(content, "Skip").performClick();
        // Three seconds of looper time cover the splash's least showing time before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /**
     * Takes the next Intent the activity started, checks it names the expected class and builds
     * that screen from it through setup. The Intent is removed, so a later read sees the one after
     * it.
     */
    static Activity started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
