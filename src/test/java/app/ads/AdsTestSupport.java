/*
 * Shared setup for the ad tests. start takes the SDK through the same init, set-config and start
 * steps, and into and events build callbacks that write into the caller's lists. A test must call
 * start before AdManager.createLoader, because the loaders come from the configuration set here.
 */
package app.ads;

import static com.fendelia.server.ctslink.module.complete.ResultTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zenralix.uniads.UniAds;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdsHandle;
import app.common.ads.UniAdsSdk;

/**
 * Starts the ad front as the App does, with a configuration of the placements the tests use.
 */
final class AdsTestSupport {
    /**
     * A version 3 configuration with providers of types 0, 3 and 2 and one page per placement. The
     * second argument to page is the page type. speed_test_native_express lists three requests so
     * that a load can fall through them in order.
     */
    static final String CONFIG = "{\"version\":3,\"configId\":7,"
            + "\"providers\":[{\"type\":0,\"appId\":\"1110\"},{\"type\":3,\"appId\":\"30001\"},{\"type\":2,\"appId\":\"b0001\"}],"
            + "\"pages\":["
            + page("splash_express", 0, "{\"settings\":{\"type\":0,\"placementId\":\"gdt-splash\",\"timeout\":4000}}")
            + "," + page("trash_clean_after_standalone", 4, "{\"settings\":{\"type\":3,\"placementId\":\"4001\"}}")
            + "," + page("trash_clean_native_express", 1, "{\"settings\":{\"type\":0,\"placementId\":\"gdt-native\"}}")
            + "," + page("tabs_news_content", 8, "{\"settings\":{\"type\":2,\"placementId\":\"b-news\"}}")
            + "," + page("video_clean_after_standalone", 2, "{\"settings\":{\"type\":0,\"placementId\":\"gdt-reward\"}}")
            + "," + page("speed_test_native_express", 1, "{\"settings\":{\"type\":3,\"placementId\":\"k-native\"}},"
            + "{\"settings\":{\"type\":0,\"placementId\":\"\"}},{\"settings\":{\"type\":2,\"placementId\":\"b-native\"}}")
            + "]}";

    static String page(String name, int type, String requests) {
        // Builds one page object with a fixed page timeout of 10000 ms. requests is pasted in
        // unchanged, so it must be one or more comma-joined JSON objects.
        return "{\"name\":\"" + name + "\",\"type\":" + type + ",\"timeoutMs\":10000,\"requests\":[" + requests + "]}";
    }

    static Application start(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        UniAdsSdk.init(app);
        UniAdsSdk.get().setConfig(CONFIG.getBytes(StandardCharsets.UTF_8));
        // When granted is false, the configuration is set but start is never called;
        // placementWithoutAdsShowsNothing uses this to get a failed load.
        if (granted) UniAdsSdk.get().start();
        // Runs pending main looper work, so the configuration and start have taken effect before a
        // test loads.
        idle();
        return app;
    }

    static <T extends UniAds> AdCallback<T> into(List<AdsHandle<T>> loaded, List<String> events) {
        return new AdCallback<T>() {
            @Override
            public void onAdLoaded(AdsHandle<T> ads) {
                loaded.add(ads);
            }

            @Override
            public void onAdFailed() {
                events.add("failed");
            }
        };
    }

    static AdEventCallback events(List<String> events) {
        return new AdEventCallback() {
            @Override
            public void onAdShown(UniAds ads) {
                events.add("shown");
            }

            @Override
            public void onAdClicked(UniAds ads) {
                events.add("clicked");
            }

            @Override
            public void onAdClosed(UniAds ads) {
                events.add("closed");
                // Closing recycles the ad; the isRecycled assertions depend on this.
                ads.recycle();
            }
        };
    }
}
