package com.fendelia.server.ctslink.module.home;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.settings.WifiFeedbackActivity;
import com.fendelia.server.ctslink.module.settings.WifiSettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cleaner.home.SettingsFragment;
import app.module.base.util.ConfigStore;
import app.settings.ad.AdSettingFragment;
import standin.FeedbackService;
import standin.WithStandInServer;

/** The settings tab: the terms and privacy pages, the ad setting, and feedback to the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest extends WithStandInServer {
    @Test
    public void pagesTheAdSettingAndFeedbackThatAnEmptyTextDoesNotSend() throws Exception {
        MainActivity main = LaunchTest.launchMain();
        SettingsFragment tab = (SettingsFragment) ((MainPagerAdapter) main.getBinding().mainPager.getAdapter()).getItem(3);

        // Terms open as an ACTION_VIEW Intent on the URL from the app's string resources.
        tab.getBinding().itemFour.performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(main.getString(R.string.terms_of_service_page_url), terms.getDataString());
        tab.getBinding().itemThree.performClick();
        assertEquals(main.getString(R.string.privacy_policy_page_url), shadowOf(main).getNextStartedActivity().getDataString());

        tab.getBinding().itemFive.performClick();
        WifiSettingsActivity settings = (WifiSettingsActivity) LaunchTest.started(main, WifiSettingsActivity.class);
        idle();
        // The settings screen is expected to show the ad setting fragment as its current one.
        AdSettingFragment adSetting = (AdSettingFragment) settings.currentFragment;
        adSetting.getBinding().contentLayout.performClick();
        // The setting reads true when unset, so false here shows that the tap wrote it.
        assertFalse(ConfigStore.getBoolean(AdSettingFragment.KEY_PERSONAL_AD, true));
        assertEquals(main.getString(R.string.personal_ad_off), adSetting.getBinding().labelText.getText().toString());

        tab.getBinding().itemTwo.performClick();
        WifiFeedbackActivity feedback = (WifiFeedbackActivity) LaunchTest.started(main, WifiFeedbackActivity.class);
        // With nothing typed, the submit only shows the invalid-content toast.
        feedback.getBinding().titleText.performClick();
        assertEquals(main.getString(R.string.feedback_content_invalid), ShadowToast.getTextOfLatestToast());
        feedback.getBinding().inputSecond.setText("The list is slow");
        feedback.getBinding().inputFirst.setText("me@example.com");
        feedback.getBinding().titleText.performClick();
        // The loop sleeps without running the main looper, so the request must arrive on its own.
        // It waits up to 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && FeedbackService.RECEIVED.isEmpty(); i++) Thread.sleep(50);
        JSONObject received = FeedbackService.RECEIVED.get(0);
        assertEquals("The list is slow", received.getString("content"));
        assertEquals("me@example.com", received.getString("contact"));
        // Exactly one request arrived, so the empty submit sent nothing.
        assertEquals(1, FeedbackService.RECEIVED.size());
        // After sending, the form is expected to finish itself within half a second of looper
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(feedback.isFinishing());
    }
}
