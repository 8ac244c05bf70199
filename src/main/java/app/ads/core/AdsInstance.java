package app.ads.core;

import android.view.View;

import com.zenralix.uniads.UniAds;

/**
 * An ad shown inside the caller's layout as a view.
 */
public interface AdsInstance extends UniAds {
    View getView();
}
