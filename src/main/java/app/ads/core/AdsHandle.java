package app.ads.core;

import com.zenralix.uniads.UniAds;

import java.util.UUID;

/**
 * A loaded ad that is not yet taken: get() takes it, release() gives it up.
 */
public interface AdsHandle<T extends UniAds> {
    T get();

    boolean isReleased();

    void release();

    UUID getUuid();

    UniAds.AdsProvider getProvider();

    UniAds.AdsType getAdsType();
}
