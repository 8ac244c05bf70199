package app.ads.core;

import com.zenralix.uniads.UniAds;

/**
 * Result of AdLoader.load(), on the main thread: one ad, or a failure once every provider of the
 * page has failed or the timeout has passed.
 */
public interface AdCallback<T extends UniAds> {
    void onAdLoaded(AdsHandle<T> ads);

    void onAdFailed();
}
