package app.ads.core;

import android.app.Activity;

import com.zenralix.uniads.UniAds;

/**
 * A full-screen ad (interstitial, reward video) that shows itself over an activity.
 */
public interface AdsSource extends UniAds {
    void show(Activity activity);
}
