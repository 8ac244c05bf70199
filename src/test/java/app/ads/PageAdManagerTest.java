/*
 * Checks PageAdManager.showAdWithTimeout against the policy the server serves. The callback
 * counted in nextSteps is the step the page takes after its ad. Consent is given first, since page
 * ads only run once the user has accepted.
 */
package app.ads;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fendelia.server.ctslink.App;
import com.fendelia.server.ctslink.module.complete.ResultTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.page.PageAdManager;
import standin.WithStandInServer;

/** The pages' ads as the policy from the server configures them, once the user has accepted. */
@RunWith(RobolectricTestRunner.class)
public class PageAdManagerTest extends WithStandInServer {
    @Test
    public void anAdAfterAFeatureThenItsNextStepAndNothingWhereThePolicySaysNo() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ResultTestSupport.consent(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger nextSteps = new AtomicInteger();

        assertFalse(PageAdManager.INSTANCE.isAdEnabled("not_in_the_policy_standalone"));
        // A placement missing from the policy is disabled, and the next step runs at once, before
        // any idle.
        PageAdManager.INSTANCE.showAdWithTimeout(activity, "not_in_the_policy_standalone", nextSteps::incrementAndGet);
        assertEquals(1, nextSteps.get());

        assertTrue(PageAdManager.INSTANCE.isAdEnabled("trash_clean_after_standalone"));
        PageAdManager.INSTANCE.showAdWithTimeout(activity, "trash_clean_after_standalone", nextSteps::incrementAndGet);
        idle();
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(findText(content, "Ad"));
        // While the ad is on screen, the next step has not run yet, so the count stays at 1.
        assertEquals(1, nextSteps.get());
        findText(content, "×").performClick();
        idle();
        // Tapping close hands on to the next step, which brings the count to 2.
        assertEquals(2, nextSteps.get());
    }
}
