package app.sdk.ads;

import android.content.Context;

import app.core.base.init.ads.AdInitListener;

// Throwaway front of the ad layer, replaced by the ad layer's own at merge.
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static void init(Context context, AdInitListener listener) {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void loadAds() {
    }

    public void loadConfig(byte[] config) {
    }
}
