/*
 * Starts the app without extending WithStandInServer, so the policy request gets no answer, and
 * checks that nothing is stored and the verify flag keeps its default. With the flag on, the home
 * pager's third page is GuideFragment, whose web view loaded an https URL.
 */
package com.fendelia.server.ctslink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendelia.server.ctslink.module.home.MainActivity;
import com.fendelia.server.ctslink.module.home.MainPagerAdapter;

import com.jalritec.module_base.ModuleBaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleaner.home.GuideFragment;
import app.policy.manager.PolicyManagerImpl;

/** The App's start with its policy server down. */
@RunWith(RobolectricTestRunner.class)
public class AppStartOfflineTest {
    @Test
    public void withTheServerDownTheDefaultPolicyHolds() throws Exception {
        // Fetching the application creates it, and that start queues the policy request awaited
        // next.
        RuntimeEnvironment.getApplication();
        PolicyManagerImpl manager = AppStartTest.awaitPolicyRequest();
        assertEquals(0L, manager.getLastUpdate());
        // The default true is also what an absent key returns, so this holds when nothing was
        // stored.
        assertTrue(manager.getPreferences("page_default").getBoolean("key_is_verify", true));
        assertTrue(ModuleBaseApp.Companion.getVerifyEnabled());

        // The verified key puts the guide tab in third place; its page comes over https.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideFragment guide = (GuideFragment) ((MainPagerAdapter) main.getBinding().mainPager.getAdapter()).getItem(2);
        assertTrue(shadowOf(guide.getBinding().webviewGuide).getLastLoadedUrl().startsWith("https://"));
    }
}
