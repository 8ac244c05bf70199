package app.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import ads.request.AdRequest;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;

/**
 * One ad SDK behind the manager. The manager makes it when the configuration first names it.
 */
public abstract class AdsProviderBase {
    public final AdsManager manager;
    public final Application application;

    public AdsProviderBase(AdsManager manager) {
        this.manager = manager;
        this.application = manager.getApplicationInstance();
    }

    public abstract UniAds.AdsProvider getProvider();

    public AdsProviderParams getProviderParams() {
        return manager.getProviderParams(getProvider());
    }

    /**
     * Starts loading one request of a waterfall. True means a load started and its result will
     * reach callback with this index; false lets the waterfall move on at once.
     */
    public abstract boolean loadAd(UniAds.AdsType adsType, AdRequest<?> request, AdRequestParams params,
                                   int index, WaterfallAdsLoader.Callback callback);

    /**
     * Runs when a new configuration arrives and when ads are started.
     */
    public void refreshConfig() {
    }

    public boolean shouldHandleAds(UniAds ads) {
        return false;
    }

    public boolean shouldHandleActivity(Activity activity, UniAds ads) {
        return false;
    }

    public boolean shouldHandleIntent(Intent intent, UniAds ads) {
        return false;
    }

    public String getSdkName(Context context) {
        return getProvider().name();
    }
}
