/*
 * Wraps a qq.e SDK splash ad. The constructor fetches the ad without displaying it. Listener
 * callbacks pass dismiss, click, exposure and error to BaseAd's container and record the expiry
 * time once the ad loads. Display waits until the LinearLayout is attached to a window (view mode)
 * or the hosting fragment resumes (fragment mode), and adShown makes showAd run once. bindRequest
 * decides which of the two paths applies, so it must run first. When zoom-out is enabled and the
 * context is an Activity, onZoomOut moves the splash view into the activity's content, and release
 * detaches it again.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.SplashParams;
import ads.provider.gdt.BaseAd;
import ads.provider.gdt.DownloadConfirmCallbacks;
import ads.provider.gdt.ZoomOutAnimator;
import app.ads.manager.AdUtils;
import app.ads.manager.AdViewFragments;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class GDTSplashAdsImpl extends BaseAd implements AdsInstance, AdsContainer, View.OnAttachStateChangeListener {
    /**
     * Full-size layout that the SDK draws into through showAd; callers receive it either directly
     * from getView or wrapped in a fragment.
     */
    public final LinearLayout container;
    public final SplashAD splashAd;
    public SplashParams splashParams;
    /**
     * Set only by onZoomOut; release detaches contentGroup only when both this flag and
     * contentGroup are set.
     */
    public boolean zoomedOut = false;
    public UniAdsExtensions.ZoomOutCallback zoomOutExtension;
    public ViewGroup contentGroup = null;
    public final SplashADZoomOutListener zoomOutListener = new SplashADZoomOutListener() {
        @Override
        public boolean isSupportZoomOut() {
            // The SDK asks this to decide whether to offer zoom-out; the Activity check matters
            // because onZoomOut casts context to Activity.
            return splashParams.zoomOut.enabled && context instanceof Activity;
        }

        @Override
        public void onADDismissed() {
            // super.container is BaseAd's notification target, not the LinearLayout field of this
            // class; recycle runs only after close has been reported.
            GDTSplashAdsImpl.super.container.notifyClosed();
            recycle();
        }

        @Override
        public void onNoAD(AdError adError) {
            notifyError(adError);
        }

        @Override
        public void onADPresent() {
            /* No-op */
        }

        @Override
        public void onADClicked() {
            GDTSplashAdsImpl.super.container.notifyClick();
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            /* No-op */
        }

        @Override
        public void onADExposure() {
            GDTSplashAdsImpl.super.container.notifyExposed();
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            handleAdExtras();

            // needDownloadConfirm is a BaseAd flag; when it is set, the default confirm callback
            // is installed before the ad can be shown.
            if (needDownloadConfirm) {
                splashAd.setDownloadConfirmListener(DownloadConfirmCallbacks.defaultCallback);
            }
            setExpireTime(expireTimestamp);
        }

        @Override
        public void onZoomOut() {
            // Compares thread ids with the main looper's thread; off the main thread it returns
            // before touching any views, leaving zoomedOut false.
            if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                Log.e("UniAds", "onZoomOut called on wrong thread");
                return;
            }
            // Set before the null checks below, so zoomedOut can be true while contentGroup stays
            // null; release then skips the detach.
            GDTSplashAdsImpl.this.zoomedOut = true;
            ViewGroup activityContent = ((Activity) context).findViewById(android.R.id.content);
            if (activityContent == null) {
                Log.e("UniAds", "Activity ContentView is null");
                return;
            }
            // The splash view is the first child the SDK added to container during showAd.
            View splashView = container.getChildCount() > 0 ? container.getChildAt(0) : null;
            if (splashView == null) {
                Log.e("UniAds", "SplashView is null");
                return;
            }
            splashView.setVisibility(View.VISIBLE);
            // The animator moves the splash view into the activity content and returns the group
            // that release later detaches; the SDK is told when the animation ends.
            contentGroup = ZoomOutAnimator.getInstance().animate(splashView, activityContent, activityContent, new ZoomOutAnimator.AnimationListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onAnimationFinish() {
                    splashAd.zoomOutAnimationFinish();
                }
            });
            // Non-null only when bindRequest found zoom-out enabled on an Activity context.
            if (zoomOutExtension != null) {
                zoomOutExtension.onZoomOut();
            }
        }

        @Override
        public void onZoomOutPlayFinish() {
            /* No-op */
        }
    };

    /**
     * Shared by the lifecycle observer and the attach listener, so whichever fires first shows the
     * ad and the other does nothing.
     */
    public boolean adShown = false;
    public Fragment fragment;
    public boolean fragmentMode;
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // ON_RESUME fires on every resume; the flag limits showAd to the first one.
            if (!adShown) {
                adShown = true;
                splashAd.showAd(container);
            }
        }
    };

    public GDTSplashAdsImpl(AdsManager adsManager, UUID trackId, AdPage adPage, AdRequestParams requestParams, int index, WaterfallAdsLoader.Callback parent, long timeoutMillis, boolean isWaterfallAds) {
        super(adsManager.getApplicationInstance(), trackId, adPage, requestParams, index, parent, timeoutMillis, isWaterfallAds);
        splashParams = requestParams.getSplashParams();
        // A default SplashParams keeps later reads of splashParams.zoomOut from failing when the
        // request carried none.
        if (splashParams == null) {
            splashParams = new SplashParams();
            Log.d("UniAds", "SplashParams is null, using default");
        }
        container = new LinearLayout(adsManager.getApplicationInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);

        zoomedOut = false;
        contentGroup = null;
        // A timeout of zero or less uses the SDK's own fetch timeout; otherwise it is clamped to
        // 3000–5000 ms, e.g. 8000 becomes 5000, 1000 becomes 3000 and 4000 stays 4000.
        if (requestParams.settings.timeout <= 0) {
            splashAd = new SplashAD(context, requestParams.settings.placementId, zoomOutListener);
        } else {
            int fetchTimeOut = Math.max(Math.min(requestParams.settings.timeout, 5000), 3000);
            splashAd = new SplashAD(context, requestParams.settings.placementId, zoomOutListener, fetchTimeOut);
        }
        // Loads the ad without displaying it; showAd is called later from the attach or resume
        // path.
        splashAd.fetchAdOnly();
    }

    @Override
    public void release() {
        // Undoes the zoom-out move and unregisters both show triggers so no late attach or resume
        // calls showAd.
        if (zoomedOut && contentGroup != null) {
            AdUtils.detach(contentGroup);
        }
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        container.removeOnAttachStateChangeListener(this);
    }

    @Override
    public View getView() {
        // In fragment mode callers get the view only through getFragment.
        return fragmentMode ? null : container;
    }

    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            if (fragment == null) {
                // Created lazily once; the observer makes the fragment's resume trigger showAd.
                fragment = AdViewFragments.newFragment(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo info) {
        // Network name and eCPM level are added only when non-empty; the base class then adds its
        // own fields.
        String adNetworkName = splashAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetworkName)) {
            info.put("gdt_ad_network_name", adNetworkName);
        }
        String ecpmLevel = splashAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            info.put("gdt_ecpm_level", ecpmLevel);
        }
        super.fillAdInfo(info);
        return info;
    }

    // Reads the extras object from the SDK's internal fields via reflection
    public final void handleAdExtras() {
        JSONObject jsonObject = AdUtils.json(splashAd).field("a").field("a").field("h").field("b").field("C").field("I").asType(JSONObject.class);
        if (jsonObject != null) {
            applyExtras(jsonObject);
        }
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
        // The zoom callback is kept only for an enabled zoom-out on an Activity context; in every
        // other case it is cleared, so onZoomOut skips it.
        if (splashParams.zoomOut.enabled) {
            if (context instanceof Activity) {
                zoomOutExtension = (UniAdsExtensions.ZoomOutCallback) request.getValue(UniAdsExtensions.ZOOM_OUT_KEY);
            } else {
                zoomOutExtension = null;
                Log.d("UniAds", "ZoomOut support is disabled since Scope is not Activity");
            }
        } else {
            zoomOutExtension = null;
        }
        // In view mode the ad is shown only through the attach listener registered here, so this
        // must run before the container is attached.
        fragmentMode = request.isFragment();
        if (!fragmentMode) {
            container.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The first attach shows the ad; later re-attachments leave it alone.
        if (!adShown) {
            adShown = true;
            splashAd.showAd(container);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
