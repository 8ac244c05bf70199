package app.ads.core;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;

/**
 * An ad hosted as a fragment; the loader asks for fragments on content pages.
 */
public interface AdsContainer extends UniAds {
    Fragment getFragment();
}
