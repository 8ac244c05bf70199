/*
 * Wraps one Baidu SplashAd. The constructor builds a full-size container and starts the load. The
 * SDK's listener calls go to the base class on load and error, and to the dispatcher on exposure,
 * click and dismissal. The ad is shown into the container the first time the container is attached
 * to a window, so a loaded ad stays hidden until the host adds the view or fragment. bindRequest
 * decides whether the host gets the container itself or a fragment that holds it.
 */
package com.zenralix.uniads.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.UUID;

import ads.request.AdRequest;
import app.ads.baidu2.BaiduAdsBase;
import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.manager.AdViewFragments;
import app.ads.manager.AdsManager;

/**
 * Baidu splash ad: loaded at construction, shown once its container is attached to a window.
 */
public class BaiduSplashAdsImpl extends BaiduAdsBase implements AdsInstance, AdsContainer, SplashInteractionListener {
    public final LinearLayout container;
    public final SplashAd splashAd;
    public boolean fragmentMode;
    public boolean shown;
    public Fragment fragment;

    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // The shown flag keeps a later re-attach, such as after the host moves the view, from
            // showing the ad a second time.
            if (!shown) {
                shown = true;
                splashAd.show(container);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public BaiduSplashAdsImpl(AdsManager manager, UUID uuid, AdPage page, AdRequestParams params, int index,
                              WaterfallAdsLoader.Callback loaderCallback, long ttl,
                              RequestParameters requestParameters, String appSid) {
        super(manager.getApplicationInstance(), uuid, page, params, index, loaderCallback, ttl);
        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This listener is taken off again in release, before the SplashAd is destroyed.
        container.addOnAttachStateChangeListener(attachListener);
        splashAd = new SplashAd(context, params.settings.placementId, requestParameters, this);
        splashAd.setAppSid(appSid);
        splashAd.load();
    }

    @Override
    public void onADLoaded() {
        onLoaded(0);
    }

    @Override
    public void onAdFailed(int code, String message) {
        notifyError(code, message);
    }

    @Override
    public void onAdPresent() {
        dispatcher.notifyExposed();
    }

    @Override
    public void onAdClick() {
        dispatcher.notifyClick();
    }

    @Override
    public void onAdDismissed() {
        dispatcher.notifyClosed();
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
        fragmentMode = request.isFragment();
    }

    @Override
    public View getView() {
        // Only one of getView and getFragment returns non-null, as set by bindRequest. Before
        // bindRequest the flag is false, so the container is returned.
        return fragmentMode ? null : container;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is made on the first call and reused, so repeated calls give the same host
        // for the container.
        if (fragmentMode && fragment == null) fragment = AdViewFragments.newFragment(container);
        return fragmentMode ? fragment : null;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.SPLASH;
    }

    @Override
    public void release() {
        super.release();
        container.removeOnAttachStateChangeListener(attachListener);
        splashAd.destroy();
    }
}
