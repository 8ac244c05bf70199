/*
 * Drives each kind of placement through AdManager, from creating the loader to loading, showing
 * and closing, and asserts the order of the events recorded. Each test first calls start to
 * install the shared configuration, then builds an activity. It loads with a callback that
 * collects handles into a list and failures into events, then runs the main looper with idle so
 * the asynchronous load completes before get(0) is read. Display events are only recorded once an
 * event callback is attached, so where setEventCallback falls relative to show or attach decides
 * what reaches events.
 */
package app.ads;

import static app.ads.AdsTestSupport.events;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.findText;
import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static app.ads.AdsTestSupport.into;
import static app.ads.AdsTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenralix.uniads.UniAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.core.AdLoader;
import app.ads.core.AdsContainer;
import app.ads.core.AdsHandle;
import app.ads.core.AdsInstance;
import app.ads.core.AdsSource;
import app.sdk.ads.AdManager;

/**
 * The ad jobs through the ad front the App starts (UniAdsSdk, AdManager), the waterfall loader,
 * the providers and the stand-in SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Shared by the into and events callbacks, so one list shows load failures and display events
     * in the order they happened. JUnit builds a new instance for each test, so the list starts
     * empty.
     */
    final List<String> events = new ArrayList<>();

    @Test
    public void splashAdIsShownThenHandsOnWhenItEnds() {
        start(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdsHandle<AdsInstance>> loaded = new ArrayList<>();
        AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader("splash_express");
        loader.setCallback(into(loaded, events));
        loader.setEventCallback(events(events));
        // The splash load gets a limit of 10000 ms; the other tests call load without one.
        loader.load(10000L);
        idle();

        // The callback fills the handle list during idle; get(0) relies on the load having
        // succeeded.
        View view = loaded.get(0).get().getView();
        activity.setContentView(view);
        idle();
        assertNotNull(findText(view, "Ad"));
        // Setting the view as the activity's content is what fires shown. Nothing has been tapped,
        // so closed is not there yet.
        assertEquals(Arrays.asList("shown"), events);
        // Moving the main looper clock on by five seconds lets the splash run out, which fires
        // closed with no tap.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("shown", "closed"), events);
    }

    @Test
    public void standaloneAdAfterAFeatureShowsOverTheActivityUntilClosed() {
        start(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdsHandle<AdsSource>> loaded = new ArrayList<>();
        AdLoader<AdsSource> loader = AdManager.getInstance().createLoader("trash_clean_after_standalone");
        // The standalone ad is shown over an activity, so the loader gets the activity before
        // load.
        loader.setActivity(activity);
        loader.setCallback(into(loaded, events));
        loader.load();
        idle();

        AdsSource source = loaded.get(0).get();
        assertEquals(UniAds.AdsProvider.KLEVIN, source.getProvider());
        // The event callback goes onto the loaded source before show, so shown is recorded.
        source.setEventCallback(events(events));
        source.show(activity);
        idle();
        View content = activity.findViewById(android.R.id.content);
        findText(content, "Ad").performClick();
        // × is the close control. The events callback recycles the ad on close, which is why the
        // ad text is gone and isRecycled holds afterwards.
        findText(content, "×").performClick();
        assertEquals(Arrays.asList("shown", "clicked", "closed"), events);
        assertNull(findText(content, "Ad"));
        assertTrue(source.isRecycled());
    }

    @Test
    public void nativeExpressAdShowsInAPageContainer() {
        start(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<AdsHandle<AdsInstance>> loaded = new ArrayList<>();
        AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader("trash_clean_native_express");
        loader.setSize(984, -1);
        loader.setCallback(into(loaded, events));
        loader.load();
        idle();

        AdsInstance ad = loaded.get(0).get();
        ad.setEventCallback(events(events));
        // Adding the ad's view to a container already inside the activity is what lets shown fire.
        container.addView(ad.getView());
        idle();
        findText(container, "Ad").performClick();
        findText(container, "×").performClick();
        assertEquals(Arrays.asList("shown", "clicked", "closed"), events);
        assertTrue(ad.isRecycled());
    }

    @Test
    public void newsContentFeedIsHostedAsAFragment() {
        start(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        List<AdsHandle<AdsContainer>> loaded = new ArrayList<>();
        AdLoader<AdsContainer> loader = AdManager.getInstance().createLoader("tabs_news_content");
        loader.setCallback(into(loaded, events));
        loader.load();
        idle();

        AdsContainer container = loaded.get(0).get();
        container.setEventCallback(events(events));
        Fragment fragment = container.getFragment();
        // This placement gives a container whose content is a Fragment. commitNow attaches it
        // synchronously, so one idle is enough before the ad text can be found.
        activity.getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment).commitNow();
        idle();
        assertNotNull(findText(root, "Ad"));
        assertEquals(Arrays.asList("shown"), events);
    }

    @Test
    public void rewardVideoRewardsAfterPlayingAndCloses() {
        start(true);
        // Clears earlier log records, so the reward check below sees only this test's analytics
        // lines.
        ShadowLog.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdsHandle<AdsSource>> loaded = new ArrayList<>();
        AdLoader<AdsSource> loader = AdManager.getInstance().createLoader("video_clean_after_standalone");
        loader.setCallback(into(loaded, events));
        loader.load();
        idle();

        AdsSource reward = loaded.get(0).get();
        reward.setEventCallback(events(events));
        reward.show(activity);
        idle();
        // Five seconds of looper time let the video play through. An ads_action log line
        // containing reward_verify must appear before the test taps close.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").stream().anyMatch(log -> log.msg.startsWith("ads_action") && log.msg.contains("reward_verify")));
        findText(activity.findViewById(android.R.id.content), "×").performClick();
        // No click is recorded, because the test only taps close.
        assertEquals(Arrays.asList("shown", "closed"), events);
    }

    @Test
    public void placementWithoutAdsShowsNothing() {
        start(false);
        // A placement name missing from the configuration gets no loader at all, not one that
        // fails later.
        assertNull(AdManager.getInstance().createLoader("not_configured_standalone"));
        // Until the user grants permission (start), a configured page loads nothing either.
        List<AdsHandle<AdsInstance>> loaded = new ArrayList<>();
        AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader("trash_clean_native_express");
        loader.setCallback(into(loaded, events));
        loader.load();
        idle();
        assertTrue(loaded.isEmpty());
        // A configured placement loaded before start reports failure through onAdFailed instead of
        // loading.
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void waterfallFallsThroughToTheNextProvider() {
        start(true);
        Robolectric.buildActivity(Activity.class).setup();
        List<AdsHandle<AdsInstance>> loaded = new ArrayList<>();
        AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader("speed_test_native_express");
        loader.setCallback(into(loaded, events));
        loader.load();
        idle();

        // Klevin has no native express ads and GDT has no ad for an empty placement: Baidu serves.
        assertEquals(1, loaded.size());
        // The page lists three requests in order: type 3, type 0 with an empty placement id, and
        // type 2. The provider on the handle shows that the third one answered.
        assertEquals(UniAds.AdsProvider.BAIDU, loaded.get(0).getProvider());
        assertNotNull(findText(loaded.get(0).get().getView(), "Ad"));
        // No event callback was attached and the load succeeded, so nothing was recorded.
        assertTrue(events.isEmpty());
    }
}
