/*
 * A native feed ad that requests feed ads from the Baidu native manager in its constructor and
 * keeps only the first response, which it renders as a FeedNativeView. Success is reported when
 * the response arrives. For video material with wait-for-cache enabled, success waits for a
 * successful video download, and a failed download reports an error instead. bindRequest supplies
 * fragment mode, an optional callback (activity and dislike) and an optional feed listener for
 * video and onLpClosed events. getView or getFragment then builds the view from adResponse. Clicks
 * and exposures reach the dispatcher through interactionListener.
 */
package app.ads.baidu2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.List;
import java.util.UUID;

import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.NativeAdConfig;
import app.ads.core.config.params.NativeAdParams;
import app.ads.manager.AdViewFragments;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class BaiduNativeAd extends BaiduAdsBase implements AdsInstance, AdsContainer {
    /**
     * Taken from the wait-for-video-cache setting; it decides whether video material reports
     * success on load or after its download.
     */
    public final boolean videoMode;
    public final NativeAdConfig adParams;

    public XAdNativeResponse adResponse;

    public final NativeResponse.AdInteractionListener interactionListener = new NativeResponse.AdInteractionListener() {
        @Override
        public void onAdClick() {
            dispatcher.notifyClick();
        }

        @Override
        public void onAdUnionClick() {

        }

        @Override
        public void onADExposed() {
            dispatcher.notifyExposed();
        }

        @Override
        public void onADExposureFailed(int reason) {

        }

        @Override
        public void onADStatusChanged() {

        }
    };

    public boolean fragmentMode;
    public UniAdsExtensions.NativeExpressCallback callback;
    public UniAdsExtensions.NativeFeedListener listener;
    public Fragment fragment;

    public BaiduNativeAd(AdsManager manager, UUID uuid, AdPage page, AdRequestParams params,
                         int index, WaterfallAdsLoader.Callback loaderCallback, long ttl, String appSid) {
        // The current activity becomes the ad's context, which createAdView uses when no callback
        // supplies an activity.
        super(manager.getCurrentActivity(), uuid, page, params, index, loaderCallback, ttl);
        final NativeAdParams nativeParams = params.getNativeParams();
        final NativeAdParams tempParams;
        // Missing native params are replaced by defaults, so adParams and videoMode always come
        // from a NativeAdParams object.
        if (nativeParams == null) {
            tempParams = new NativeAdParams();
        } else {
            tempParams = nativeParams;
        }

        BaiduNativeManager nativeManager = new BaiduNativeManager(context, params.settings.placementId);

        nativeManager.setAppSid(appSid);

        this.adParams = tempParams.config;
        this.videoMode = tempParams.media.video.waitForVideoCache;

        nativeManager.loadFeedAd(new RequestParameters.Builder()
                .downloadAppConfirmPolicy(adParams.downloadPolicy)
                .build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is reported with code 0, which BaiduErrorMapper turns into
                // NOFILL.
                if (list != null && list.size() > 0) {
                    adResponse = (XAdNativeResponse) list.get(0);
                    // Example: image material reports now; video with videoMode false reports now;
                    // video with videoMode true waits for the download callbacks.
                    if (adResponse.getMaterialType() != NativeResponse.MaterialType.VIDEO || !videoMode) { // 失败的情况在onVideoDownloadFailed处理
                        onAdReady();
                        // Passing 0 means no SDK-supplied expiry, so expireTime becomes
                        // elapsedRealtime plus ttl.
                        onLoaded(0);
                    }
                } else {
                    notifyError(0, "no fill");
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                notifyError(code, message);
            }

            @Override
            public void onNoAd(int code, String message) {
                notifyError(code, message);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only the wait-for-cache video case reports here; otherwise success was already
                // sent from onNativeLoad. The listener is notified in every case.
                if (adResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO && videoMode) {
                    onAdReady();
                    onLoaded(0);
                }
                if (listener != null) {
                    listener.onVideoDownloadSuccess();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                if (adResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO && videoMode) {
                    notifyError(0, "video download failed");
                }
                if (listener != null) {
                    listener.onVideoDownloadFailed();
                }
            }

            @Override
            public void onLpClosed() {
                if (listener != null) {
                    listener.onLpClosed();
                }
            }
        });
    }

    public final void onAdReady() {

    }

    /**
     * Reports a dislike with an empty reason, and only when bindRequest supplied a callback.
     */
    private void onDislike() {
        if (callback != null) {
            callback.onDislike("");
        }
    }

    private void handleClick(View view) {
        adResponse.handleClick(view, true);
    }

    @Override
    public void release() {
        super.release();
        fragment = null;
    }

    @Override
    public View getView() {
        // Each call outside fragment mode builds a new view and registers the response for
        // interaction again.
        return fragmentMode ? null : createAdView();
    }

    public final View createAdView() {
        // An activity from the request callback takes precedence over the context captured at
        // construction.
        Context context = callback == null ? this.context : callback.getActivity();
        FeedNativeView adBase = new FeedNativeView(context);
        // Without a response, an empty FeedNativeView is returned instead of null.
        if (null == adResponse) {
            return adBase;
        } else {
            RelativeLayout adContainer = new RelativeLayout(context);
            adBase.setAdData(adResponse);
            StyleParams.Builder styleParamsBuilder = new StyleParams.Builder().setShowActionButton(adParams.showActionButton);
            StyleParams styleParams = styleParamsBuilder.build();
            // useDislike is set on the built params object, because the builder chain only covers
            // the action button.
            styleParams.useDislike = adParams.useDislike;
            adBase.changeViewLayoutParams(styleParams);
            adContainer.addView(adBase);
            adBase.setOnClickListener(v -> handleClick(v));
            // Registration is on the container, so clicks and exposures there reach
            // interactionListener and from it the dispatcher.
            adResponse.registerViewForInteraction(adContainer, interactionListener);
            adResponse.setAdDislikeListener(this::onDislike);

            return adContainer;
        }
    }

    @Override
    public Fragment getFragment() {
        return fragmentMode ? createFragment() : null;
    }

    /**
     * The first call builds the view. Later calls return the same fragment until release clears
     * it.
     */
    public final Fragment createFragment() {
        if (fragment == null) {
            fragment = AdViewFragments.newFragment(createAdView());
        }
        return fragment;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
        fragmentMode = request.isFragment();
        // Either value may be null when the request lacks it; every use checks for null first.
        callback = (UniAdsExtensions.NativeExpressCallback) request.getValue(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK);
        listener = (UniAdsExtensions.NativeFeedListener) request.getValue(UniAdsExtensions.NATIVE_FEED_LISTENER);
    }
}
