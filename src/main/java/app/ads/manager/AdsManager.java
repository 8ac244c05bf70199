/*
 * Central holder of the ad setup: the factories registered per provider, the providers built from
 * them when a configuration first names them, the parsed RemoteConfig, and the most recently
 * resumed activity. register must come before loadConfig, since a provider type with no factory is
 * only logged. loadAds marks permission granted and refreshes the providers built so far. Pages
 * are looked up by name in the current configuration and wrapped in a WaterfallAdsLoader, and
 * getProviderParams reads the latest config, so providers see new values when they refresh.
 */
package app.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import app.ads.core.AdLoader;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdsProviderParams;
import app.ads.core.config.params.RemoteConfig;
import app.core.base.init.ads.AdInitListener;

/**
 * Holds the ad configuration and the providers, and makes the loaders of its pages.
 */
public class AdsManager {
    /**
     * How long a loaded ad stays valid.
     */
    public static final long AD_TTL_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final Application application;
    public final AdInitListener listener;
    /**
     * registry maps each provider to the factory that builds it; providers holds at most one built
     * instance per provider.
     */
    public final Map<UniAds.AdsProvider, Function<AdsManager, AdsProviderBase>> registry = new EnumMap<>(UniAds.AdsProvider.class);
    public final Map<UniAds.AdsProvider, AdsProviderBase> providers = new EnumMap<>(UniAds.AdsProvider.class);
    /**
     * Starts with no pages and no providers, so createLoader returns null until a configuration is
     * loaded.
     */
    public RemoteConfig config = new RemoteConfig();
    /**
     * Set by loadAds and never cleared here.
     */
    public boolean permissionGranted;
    public Activity currentActivity;

    public AdsManager(Application application, AdInitListener listener) {
        this.application = application;
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Keeps the last resumed activity for callers of getCurrentActivity.
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the field only when the destroyed activity is the tracked one, so
                // destroying a background activity keeps the foreground reference.
                if (currentActivity == activity) currentActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void register(UniAds.AdsProvider provider, Function<AdsManager, AdsProviderBase> factory) {
        registry.put(provider, factory);
    }

    /**
     * Takes a new configuration (RemoteConfig JSON); a broken one is logged and the current one
     * stays. Providers named for the first time are made, the others refresh.
     */
    public void loadConfig(byte[] bytes) {
        try {
            // config is replaced only when parsing succeeds; on failure the old configuration and
            // providers stay as they were.
            config = RemoteConfig.parse(bytes);
        } catch (Exception e) {
            Log.e("UniAds", "invalid ads configuration", e);
            return;
        }
        for (AdsProviderParams params : config.providers) {
            UniAds.AdsProvider type = providerType(params.type);
            if (type == null) {
                Log.e("UniAds", "unknown provider type " + params.type);
                continue;
            }
            // A provider that already exists refreshes against the new config instead of being
            // rebuilt, so a type listed twice builds once and then refreshes. Providers dropped
            // from a new configuration stay in providers.
            AdsProviderBase provider = providers.get(type);
            if (provider != null) {
                provider.refreshConfig();
            } else if (registry.containsKey(type)) {
                // The factory receives this manager; GdtAdsProvider's constructor, for one,
                // initialises its SDK straight away.
                providers.put(type, registry.get(type).apply(this));
            } else {
                Log.e("UniAds", "no provider registered for " + type);
            }
        }
    }

    /**
     * Lets pages load (the user has granted the app's permissions).
     */
    public void loadAds() {
        // Sets the flag first, then refreshes each provider built so far. Providers made by later
        // loadConfig calls are not refreshed here.
        permissionGranted = true;
        for (AdsProviderBase provider : providers.values()) {
            provider.refreshConfig();
        }
    }

    /**
     * A loader for the named page, or null when the configuration has no such page.
     */
    public <T extends UniAds> AdLoader<T> createLoader(String page) {
        AdPage adPage = getPage(page);
        // Each call makes a new loader over the same AdPage object.
        return adPage != null ? new WaterfallAdsLoader<>(this, adPage) : null;
    }

    public AdPage getPage(String name) {
        for (AdPage page : config.pages) {
            // TextUtils.equals accepts nulls, so a null name matches a page whose name is null;
            // the first match wins.
            if (TextUtils.equals(page.name, name)) return page;
        }
        return null;
    }

    /**
     * The provider a configuration's type number names, or null for one this build does not know.
     */
    public static UniAds.AdsProvider providerType(int type) {
        // Maps the configuration's int to the enum by ordinal: 0 is the first declared constant,
        // and out-of-range values such as -1 give null.
        return type >= 0 && type < UniAds.AdsProvider.values().length ? UniAds.AdsProvider.values()[type] : null;
    }

    public AdsProviderBase getProvider(UniAds.AdsProvider provider) {
        return providers.get(provider);
    }

    public AdsProviderParams getProviderParams(UniAds.AdsProvider provider) {
        // Linear search: when the configuration lists a type twice, the first entry wins.
        for (AdsProviderParams params : config.providers) {
            if (params.type == provider.ordinal()) return params;
        }
        return null;
    }

    public Application getApplicationInstance() {
        return application;
    }

    public int getPolicyVersion() {
        return config.version;
    }

    public int getPolicyGroup() {
        return config.configId;
    }

    public long getTimeoutMillis(UniAds.AdsProvider provider, UniAds.AdsType adsType) {
        // Ignores both arguments: every provider and ad type gets the fixed 30 minutes, which
        // GdtAdsProvider passes to its ads as their ttl.
        return AD_TTL_MILLIS;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
