package app.ads.core;

import com.zenralix.uniads.UniAds;

/**
 * Events of a loaded ad, set with UniAds.setEventCallback or AdLoader.setEventCallback.
 */
public interface AdEventCallback {
    void onAdShown(UniAds ads);

    void onAdClicked(UniAds ads);

    void onAdClosed(UniAds ads);
}
