package app.common.ads;

import android.app.Application;

import app.core.base.init.ads.AdInitListener;
import app.sdk.ads.AdManager;

/**
 * The ad front as the App's start names it: init, then start() once the user has granted
 * permission, setConfig() with each policy's ad configuration.
 */
public final class UniAdsSdk {
    public static final UniAdsSdk INSTANCE = new UniAdsSdk();

    public static void init(Application application) {
        AdManager.init(application, new AdInitListener(application));
    }

    /**
     * Null until init has run.
     */
    public static UniAdsSdk get() {
        return AdManager.getInstance() != null ? INSTANCE : null;
    }

    public void start() {
        AdManager.getInstance().loadAds();
    }

    public void setConfig(byte[] configuration) {
        AdManager.getInstance().loadConfig(configuration);
    }

    public int getVersion() {
        return AdManager.getInstance().getPolicyVersion();
    }
}
