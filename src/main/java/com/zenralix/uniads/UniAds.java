package com.zenralix.uniads;

import java.util.UUID;

import app.ads.core.AdEventCallback;

/**
 * One loaded ad of any provider and type. The enums' ordinals are the type numbers of the ad
 * configuration (AdPage.type, ConnectionSettings.type, AdsProviderParams.type).
 */
public interface UniAds {
    enum AdsType {
        SPLASH, NATIVE_EXPRESS, REWARD_VIDEO, FULLSCREEN_VIDEO, INTERSTITIAL_EXPRESS,
        EXT_INTERSTITIAL_EXPRESS, BANNER_EXPRESS, DRAW_EXPRESS, CONTENT_EXPRESS
    }

    enum AdsProvider {
        GDT, TT, BAIDU, KLEVIN, MTG, DP
    }

    UUID getUuid();

    AdsType getAdsType();

    AdsProvider getProvider();

    /**
     * Receives the shown, clicked and closed events of this ad.
     */
    void setEventCallback(AdEventCallback callback);

    boolean isRecycled();

    /**
     * Releases the ad and its SDK objects; a recycled ad sends no more events.
     */
    void recycle();
}
