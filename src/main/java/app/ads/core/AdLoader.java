package app.ads.core;

import android.app.Activity;

import com.zenralix.uniads.UniAds;

/**
 * Loads the ad of one placement (a page of the ad configuration).
 */
public interface AdLoader<T extends UniAds> {
    boolean hasActivity();

    void setActivity(Activity activity);

    /**
     * Size in pixels; -1 stands for the full screen extent.
     */
    void setSize(int width, int height);

    void setCallback(AdCallback<T> callback);

    /**
     * Set on the loaded ad before the callback hears of it.
     */
    void setEventCallback(AdEventCallback callback);

    /**
     * Value for a key registered in UniAdsExtensions, handed to the ad when it is taken.
     */
    void setExtension(String key, Object value);

    /**
     * Loads with the page's timeout.
     */
    void load();

    /**
     * A timeout of 0 or less uses the page's timeout.
     */
    void load(long timeoutMillis);
}
