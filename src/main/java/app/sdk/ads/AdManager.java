/*
 * Keeps one ad manager per Application, created by init, which also registers three ad providers
 * as constructor references. getInstance returns whatever init last stored, which is null until
 * init has run. init is synchronized, so concurrent first calls create only one manager.
 */
package app.sdk.ads;

import android.app.Application;
import android.content.Context;

import com.zenralix.uniads.UniAds;

import ads.klevin.KlevinAdManager;
import ads.provider.gdt.GdtAdsProvider;
import app.ads.baidu2.BaiduAdsProvider;
import app.ads.manager.AdsManager;
import app.core.base.init.ads.AdInitListener;

/**
 * The ad front the app starts: one manager per application, with the providers it registers.
 */
public final class AdManager extends AdsManager {
    public static AdManager instance;

    public AdManager(Application application, AdInitListener listener) {
        super(application, listener);
    }

    public static synchronized void init(Context context, AdInitListener listener) {
        Application application = (Application) context.getApplicationContext();
        // A second init with the same Application keeps the existing manager and ignores the new
        // listener; a different Application object replaces the manager.
        if (instance != null && instance.application == application) return;
        instance = new AdManager(application, listener);
        // Registers factories as constructor references rather than provider instances.
        instance.register(UniAds.AdsProvider.GDT, GdtAdsProvider::new);
        instance.register(UniAds.AdsProvider.KLEVIN, KlevinAdManager::new);
        instance.register(UniAds.AdsProvider.BAIDU, BaiduAdsProvider::new);
    }

    public static AdManager getInstance() {
        return instance;
    }
}
