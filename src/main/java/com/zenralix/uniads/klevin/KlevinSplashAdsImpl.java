/*
 * Wraps a Klevin splash ad. The constructor parses the numeric placement id, builds a request
 * whose wait time comes from the supplied or default SplashConfig, and loads it asynchronously
 * with this object as load listener. A successful load stores the ad. Display happens once, on
 * container attach (view mode) or fragment resume (fragment mode); at that point this object
 * becomes the ad listener, and show, click and close are forwarded to BaseAd's container. release
 * unregisters the listeners and clears the references.
 */
package com.zenralix.uniads.klevin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;

import java.util.UUID;

import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.SplashConfig;
import app.ads.core.config.params.SplashParams;
import ads.provider.gdt.BaseAd;
import app.ads.manager.AdViewFragments;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class KlevinSplashAdsImpl extends BaseAd implements AdsInstance, AdsContainer,
        SplashAd.SplashAdLoadListener, SplashAd.SplashAdListener {
    /**
     * Registered only in view mode by bindRequest; shares the shown flag with the lifecycle
     * observer, so show runs once.
     */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!shown) {
                shown = true;
                show();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            /* No-op */
        }
    };
    public LinearLayout container;
    public AdViewFragments fragment;
    public boolean fragmentMode;
    public boolean shown;
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!shown) {
                shown = true;
                show();
            }
        }
    };
    public SplashAd splashAd;

    public KlevinSplashAdsImpl(AdsManager adsManager, UUID trackId, AdPage adPage, AdRequestParams requestParams, int index, WaterfallAdsLoader.Callback parent, long timeoutMillis) {
        // The last argument passes true as the waterfall flag for every Klevin splash.
        super(adsManager.getApplicationInstance(), trackId, adPage, requestParams, index, parent, timeoutMillis, true);

        long posId;
        try {
            // The placement id must parse as a long, e.g. "123" works; a non-numeric id reports
            // error 14004 and returns before the container is built or a load starts.
            posId = Long.parseLong(requestParams.settings.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            reportError(14004, "Klevin splash Ad placementId format error!");
            return;
        }

        container = new LinearLayout(adsManager.getApplicationInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);

        SplashParams extParams = requestParams.getSplashParams();
        // Falls back to a default SplashConfig when the request has no splash params or the params
        // have no config.
        SplashConfig splashConfig = extParams != null && extParams.config != null ? extParams.config : new SplashConfig();

        SplashAdRequest request = new SplashAdRequest.Builder()
                .setWaitTime(splashConfig.waitTime)
                .setPosId(posId)
                .build();
        // Loads asynchronously; the result arrives in onAdLoadSuccess or onAdLoadError on this
        // object.
        SplashAd.load(request, this);
    }

    @Override
    public void release() {
        // Each reference is cleared after use, so a second release finds them all null and does
        // nothing.
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachListener);
            container = null;
        }
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(lifecycleObserver);
            fragment = null;
        }
        if (splashAd != null) {
            // Detaching the listener stops show, click and close events from reaching this object
            // after release.
            splashAd.setListener(null);
            splashAd = null;
        }
    }

    @Override
    public View getView() {
        return fragmentMode ? null : container;
    }

    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            if (fragment == null) {
                fragment = AdViewFragments.newFragment(container);
                fragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
        fragmentMode = request.isFragment();
        if (!fragmentMode) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KLEVIN;
    }

    @Override
    public void onAdLoadSuccess(SplashAd ad) {
        // Kept for show, which calls setListener and show on it only once it is non-null.
        splashAd = ad;
        setExpireTime(0L);
    }

    @Override
    public void onAdLoadError(int code, String message) {
        reportError(code, message);
    }

    @Override
    public void onAdShow() {
        // super.container is BaseAd's notification target, not the LinearLayout field.
        super.container.notifyExposed();
    }

    @Override
    public void onAdClick() {
        super.container.notifyClick();
    }

    @Override
    public void onAdClosed() {
        super.container.notifyClosed();
    }

    public final void show() {
        if (splashAd != null) {
            // The listener is set right before showing, so this ad's show, click and close events
            // reach the overrides above; with no loaded ad nothing happens.
            splashAd.setListener(this);
            splashAd.show();
        }
    }
}
