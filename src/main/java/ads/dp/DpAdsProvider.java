/*
 * Serves content-express requests through the DP content SDK and holds back requests that arrive
 * before the SDK has finished starting. The constructor starts AppLog and DPSdk initialization and
 * registers lifecycle callbacks on the application. The SDK reports its outcome to onInitComplete,
 * which posts message 1 or 2 to a main-thread handler. On success the handler marks the provider
 * initialized and replays each queued request through loadAd. On failure it fails every queued
 * request and starts initialization again until four failures have been counted. Once initialized,
 * loadAd picks one of five loaders by the configured content type, and each loader builds the
 * matching ad object.
 */
package ads.dp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.ArrayList;
import java.util.List;

import app.ads.manager.AdUtils;
import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;
import ads.request.AdRequest;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import app.ads.core.config.params.ContentExpressParams;
import ads.config.params.DpContentExpressParams;
import ads.config.params.DpDrawVideoParams;
import ads.config.params.DpGridWidgetParams;
import ads.config.params.DpNewsWidgetParams;
import ads.config.params.DpProviderParams;
import ads.config.params.DpSingleVideoParams;
import ads.config.params.DpSlideShowVideoParams;

/**
 * Implements the DP init listener so the provider can pass itself to the SDK config builder and
 * receive the init outcome in onInitComplete.
 */
public class DpAdsProvider extends AdsProviderBase implements DPSdkConfig.InitListener {

    /**
     * Lets DP SDK activities show above the lock screen; it is registered on the application at
     * the end of the constructor.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Becomes true only in flushPendingRequests, and nothing here sets it back to false, so a
     * later failure outcome does not stop direct dispatch.
     */
    public boolean initialized = false;
    /**
     * Counts failed init outcomes; loadAd stops queuing once it reaches 4, and the handler stops
     * retrying at the same limit.
     */
    public int initRetries = 0;
    /**
     * Bound to the main looper so init outcomes are processed on the main thread, whatever thread
     * the SDK calls onInitComplete on.
     */
    public final Handler initHandler;
    /**
     * Replaced on every initSdk call; stays null if initSdk returns early because provider params
     * are missing.
     */
    public DPSdkConfig sdkConfig = null;

    /**
     * Requests that arrive before initialization; flushPendingRequests or failPendingRequests
     * empties it after each init outcome.
     */
    public final List<PendingRequest> pendingRequests = new ArrayList<>();

    /**
     * Captures the arguments of one loadAd call so the call can be replayed unchanged once the SDK
     * reports success.
     */
    public static class PendingRequest {
        public UniAds.AdsType adsType;
        public AdRequest adsSlot;
        public AdRequestParams adsParams;
        public int slotIndex;
        public WaterfallAdsLoader.LoaderCallback loaderCallback;

        public PendingRequest(UniAds.AdsType adsType, AdRequest adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback) {
            this.adsType = adsType;
            this.adsSlot = adsSlot;
            this.adsParams = adsParams;
            this.slotIndex = slotIndex;
            this.loaderCallback = loaderCallback;
        }
    }

    /**
     * This provider claims no ads, intents or activities through these hooks; lifecycleCallbacks
     * handles lock-screen display for its activities.
     */
    @Override
    public boolean shouldHandleAds(UniAds ads) {
        return false;
    }

    @Override
    public boolean shouldHandleIntent(Intent intent, UniAds ads) {
        return false;
    }

    @Override
    public boolean shouldHandleActivity(Activity activity, UniAds ads) {
        return false;
    }

    /**
     * Only CONTENT_EXPRESS is served, and true means the request was accepted, either dispatched
     * now or queued for a later callback; for example, with initialized false and initRetries 2
     * the request is queued, and with initRetries 4 it is rejected.
     */
    @Override
    public boolean loadAd(UniAds.AdsType adsType, AdRequest<?> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback) {
        if (adsType == UniAds.AdsType.CONTENT_EXPRESS) {
            if (initialized) {
                return dispatchContentExpress((AdRequest) adsSlot, adsParams, slotIndex, loaderCallback);
            }
            // After four failures the handler starts no further init attempts, so a queued request
            // would never be answered; it is rejected here instead.
            if (initRetries >= 4) {
                Log.e("UniAds", "DPSdk initialization failed");
                return false;
            }
            PendingRequest pendingRequest = new PendingRequest(adsType, adsSlot, adsParams, slotIndex, loaderCallback);
            pendingRequests.add(pendingRequest);
            return true;
        }
        Log.e("UniAds", "Unsupported adsType: " + adsType);
        return false;
    }

    /**
     * adsParams must be non-null because it is dereferenced without a check; a missing
     * content-express block or missing DP block fails the request with false.
     */
    public final boolean dispatchContentExpress(AdRequest<AdsInstance> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback) {
        ContentExpressParams contentExpressParams = adsParams.getContentExpressParams();
        if (contentExpressParams == null) {
            Log.e("UniAds", "BannerExpressParams is null, abort");
            return false;
        }

        DpContentExpressParams dpContentExpressParams = contentExpressParams.dpParams;
        if (dpContentExpressParams == null) {
            Log.e("UniAds", "DPContentExpressParams is null, abort");
            return false;
        }

        // Content type 1 is the news widget, 2 the grid widget, 3 the single video, 4 the
        // slideshow and 5 the draw video; any other value fails the request.
        switch (dpContentExpressParams.contentType) {
            default:
                Log.e("UniAds", "Unsupported DP_CONTENT_TYPE: " + dpContentExpressParams.contentType);
                return false;

            case 1:
                return loadNewsWidget(adsSlot, adsParams, slotIndex, loaderCallback, dpContentExpressParams.getNewsWidgetParams());

            case 3:
                return loadSingleVideo(adsSlot, adsParams, slotIndex, loaderCallback, dpContentExpressParams.getSingleVideoParams());

            case 2:
                return loadGridWidget(adsSlot, adsParams, slotIndex, loaderCallback, dpContentExpressParams.getGridWidgetParams());

            case 4:
                return loadSlideShowVideo(adsSlot, adsParams, slotIndex, loaderCallback, dpContentExpressParams.getSlideShowParams());

            case 5:
                return loadDrawVideo(adsSlot, adsParams, slotIndex, loaderCallback, dpContentExpressParams.getDrawVideoParams());
        }
    }

    /**
     * The news widget ad is built synchronously and reported loaded at once, so the callback fires
     * before this method returns true.
     */
    public final boolean loadNewsWidget(AdRequest<AdsInstance> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, DpNewsWidgetParams dpNewsWidgetParams) {
        if (dpNewsWidgetParams == null) {
            Log.e("UniAds", "DPNewsWidgetParams is null, abort");
            return false;
        }
        DpNewsWidgetAds ad = new DpNewsWidgetAds(adsManager, adsSlot.getUuid(), adsSlot.getPage(), adsParams, dpNewsWidgetParams);
        loaderCallback.onAdsLoaded(slotIndex, ad);
        return true;
    }

    public final boolean loadGridWidget(AdRequest<AdsInstance> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, DpGridWidgetParams dpGridWidgetParams) {
        if (dpGridWidgetParams == null) {
            Log.e("UniAds", "DPGridWidgetParams is null, abort");
            return false;
        }
        DpGridWidgetAds ad = new DpGridWidgetAds(adsManager, adsSlot.getUuid(), adsSlot.getPage(), adsParams, dpGridWidgetParams);
        loaderCallback.onAdsLoaded(slotIndex, ad);
        return true;
    }

    /**
     * Unlike the widget loaders, the single-video ad receives the callback and timeout itself and
     * reports its own result later; the new object is not kept here, and true only means the
     * request has started.
     */
    public final boolean loadSingleVideo(AdRequest<AdsInstance> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, DpSingleVideoParams dpSingleVideoParams) {
        if (dpSingleVideoParams == null) {
            Log.e("UniAds", "DPSingleVideoParams is null, abort");
            return false;
        }
        // The timeout comes from the manager for this provider and CONTENT_EXPRESS, the same
        // lookup the slideshow loader uses.
        long timeout = adsManager.getTimeoutMillis(getProvider(), UniAds.AdsType.CONTENT_EXPRESS);
        new DpSingleVideoAds(adsManager, adsSlot.getUuid(), adsSlot.getPage(), adsParams, slotIndex, loaderCallback, timeout, dpSingleVideoParams);
        return true;
    }

    /**
     * Slideshow ads follow the same asynchronous pattern as single video: the ad object reports
     * through loaderCallback after this method returns.
     */
    public final boolean loadSlideShowVideo(AdRequest<AdsInstance> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, DpSlideShowVideoParams dpSlideShowVideoParams) {
        if (dpSlideShowVideoParams == null) {
            Log.e("UniAds", "DPSlideShowVideoParams is null, abort");
            return false;
        }
        long timeout = adsManager.getTimeoutMillis(getProvider(), UniAds.AdsType.CONTENT_EXPRESS);
        new DpSlideShowAds(adsManager, adsSlot.getUuid(), adsSlot.getPage(), adsParams, slotIndex, loaderCallback, timeout, dpSlideShowVideoParams);
        return true;
    }

    /**
     * Draw-video ads are built and reported loaded synchronously, like the widget loaders.
     */
    public final boolean loadDrawVideo(AdRequest<AdsInstance> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, DpDrawVideoParams dpDrawVideoParams) {
        if (dpDrawVideoParams == null) {
            Log.e("UniAds", "DPDrawVideoParams is null, abort");
            return false;
        }
        DpDrawAds ad = new DpDrawAds(adsManager, adsSlot.getUuid(), adsSlot.getPage(), adsParams, dpDrawVideoParams);
        loaderCallback.onAdsLoaded(slotIndex, ad);
        return true;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.DP;
    }

    /**
     * The handler and callbacks are created before initSdk runs, so initHandler already exists
     * whenever onInitComplete posts to it.
     */
    public DpAdsProvider(AdsManager adsManager) {
        super(adsManager);

        // Message 1 means init success, message 2 init failure
        initHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 comes from a successful init and message 2 from a failed one, matching
                // onInitComplete.
                switch (msg.what) {
                    case 1:
                        flushPendingRequests();
                        break;
                    case 2:
                        failPendingRequests();
                        // Each failed init counts towards the limit loadAd checks, and is tried again
                        // until it is reached.
                        if (++initRetries < 4) {
                            initSdk();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // The only non-empty callback is onActivityCreated; the others exist because the interface
        // requires them.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only activities whose class name has the DP SDK activity package prefix are
                // changed, so other app screens keep their normal lock-screen behaviour.
                if (!isDpActivity(activity)) {
                    return;
                }
                // An activity that is already finishing gets no window changes.
                if (activity.isFinishing()) {
                    return;
                }
                Window window = activity.getWindow();
                if (window != null) {
                    // The window flag is applied on every API level, and the method calls below
                    // apply on the newer levels.
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    // setShowWhenLocked needs API 27, so it is guarded by the O_MR1 check.
                    activity.setShowWhenLocked(true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29 and above, the activity also shows over the lock screen when the
                    // activity behind it is set to show when locked.
                    activity.setInheritShowWhenLocked(true);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            // The test is a plain class-name prefix match, so any class in that package or its
            // subpackages matches.
            public final boolean isDpActivity(@NonNull Activity activity) {
                return activity.getClass().getName().startsWith("com.bytedance.sdk.dp.act");
            }
        };

        // Initialization starts before the lifecycle callbacks are registered.
        initSdk();
        adsManager.getApplicationInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Each call builds a fresh config and calls DPSdk.init again; if either params object is
     * missing, the method returns before init, so no outcome is posted and initialized stays
     * false.
     */
    public final void initSdk() {
        AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        DpProviderParams dpProviderParams = providerParams.getDpProviderParams();
        if (dpProviderParams == null) {
            Log.e("UniAds", "DPProviderParams is null, abort");
            return;
        }

        // init ApplogSDK
        InitConfig initConfig = new InitConfig(dpProviderParams.appLogAppId, dpProviderParams.appLogChannel);
        initConfig.setUriConfig(0);
        initConfig.setAbEnable(false);
        initConfig.setAutoStart(true);
        AppLog.init(application, initConfig);

        // init ByteDanceSDK
        boolean debug = false;
        boolean needInitAppLog = false;
        DPSdkConfig.Builder builder = new DPSdkConfig.Builder();
        builder.debug(debug)
                .needInitAppLog(needInitAppLog)
                .partner(dpProviderParams.partner)
                .secureKey(dpProviderParams.secureKey)
                .appId(dpProviderParams.appId)
                .initListener(this);
        sdkConfig = builder.build();
        // Passing this as initListener means the SDK reports back through onInitComplete.
        DPSdk.init(application, sdkConfig);
    }

    /**
     * Called by the DP SDK when DPSdk.init ends; the outcome is handled on the main thread.
     */
    @Override
    public void onInitComplete(boolean success) {
        // Only posts a message, so all bookkeeping for the outcome happens on the main thread in
        // the handler.
        initHandler.sendEmptyMessage(success ? 1 : 2);
    }

    /**
     * initialized is set before the replay so that each replayed loadAd dispatches directly
     * instead of being queued again; loadAd's return values are ignored here.
     */
    public final void flushPendingRequests() {
        Log.d("UniAds", "DPSdk initialization succeed");
        initialized = true;
        for (PendingRequest pendingRequest : pendingRequests) {
            loadAd(pendingRequest.adsType, pendingRequest.adsSlot, pendingRequest.adsParams, pendingRequest.slotIndex, pendingRequest.loaderCallback);
        }
        pendingRequests.clear();
    }

    /**
     * Each queued request gets INTERNAL_ERROR with detail code -1, and the list is cleared before
     * the handler retries, so requests from a failed attempt are not carried into the next one.
     */
    public final void failPendingRequests() {
        Log.e("UniAds", "DPSdk initialization failed");
        AdUtils.trackEvent("event_dp_init_failed").send();

        for (PendingRequest pendingRequest : pendingRequests) {
            pendingRequest.loaderCallback.onAdsFailed(pendingRequest.slotIndex, UniAdsErrorCode.INTERNAL_ERROR, ErrorInfo.create(-1, "DPSdk initialization failed"));
        }
        pendingRequests.clear();
    }
}
