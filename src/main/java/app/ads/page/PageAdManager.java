/*
 * Loads and shows ads for a named page through loaders from AdManager, gated by per-page policy
 * preferences. Every show method first asks isAdEnabled, which needs the global init-config flag,
 * the page's key_enable flag and a missing or stale key_interval entry; resetInterval deletes that
 * entry so only the flag checks remain. Each show method then creates a loader and gives it the
 * activity only if it has none. Most also attach a callback whose close listener recycles the ad,
 * and the Runnable variants run their continuation whatever the outcome.
 */
package app.ads.page;

import android.app.Activity;

import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdLoader;
import app.ads.core.AdsHandle;
import app.ads.core.AdsSource;
import app.base.utils.system.SystemInfo2;
import app.policy.prefs.PolicyManager;
import app.policy.prefs.PolicyPreferences;

import com.zenralix.uniads.UniAds;
import com.jalritec.module_base.ModuleBaseApp;

import app.sdk.ads.AdManager;

public final class PageAdManager {
    /**
     * Shared instance; the class holds no other fields, so every call reads the policy preferences
     * afresh.
     */
    public static final PageAdManager INSTANCE = new PageAdManager();

    /**
     * Load callback that shows the ad on the given activity and then reports to the wrapped
     * callback with a null handle, so the caller learns only that the attempt finished, not which
     * ad it was.
     */
    public static final class ShowWithCallback implements AdCallback<AdsSource> {
        public final AdCallback<AdsSource> callback;
        public final Activity activity;

        public ShowWithCallback(AdCallback<AdsSource> adCallback, Activity activity) {
            this.callback = adCallback;
            this.activity = activity;
        }

        @Override
        public void onAdFailed() {
            AdCallback<AdsSource> callback = this.callback;
            if (callback != null) {
                // onAdFailed also reports success with null, so the caller cannot tell it apart
                // from a loaded ad.
                callback.onAdLoaded(null);
            }
        }

        @Override
        public void onAdLoaded(AdsHandle<AdsSource> handle) {
            // A null handle and a handle holding no source are treated alike: nothing is shown and
            // the wrapped callback is not called at all.
            AdsSource source = handle != null ? handle.get() : null;
            if (source != null) {
                // The close listener is attached before show so that dismissing the ad recycles
                // it.
                source.setEventCallback(new RecycleOnDismiss());
                // Showing is skipped when the activity is missing, finishing or destroyed, yet the
                // wrapped callback below is still notified.
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    source.show(this.activity);
                }
                AdCallback<AdsSource> callback = this.callback;
                if (callback != null) {
                    callback.onAdLoaded(null);
                }
            }
        }

        /**
         * Event callback whose only work is to recycle the ad when it is closed; shown and clicked
         * events are ignored.
         */
        public static final class RecycleOnDismiss implements AdEventCallback {
            @Override
            public void onAdClosed(UniAds uniAds) {
                uniAds.recycle();
            }

            @Override
            public void onAdShown(UniAds uniAds) {
            }

            @Override
            public void onAdClicked(UniAds uniAds) {
            }
        }
    }

    /**
     * Loads an ad for page and hands the result to ShowWithCallback; when ads are disabled or no
     * loader exists, adCallback is never called.
     */
    public final void showAdWithCallback(Activity activity, String page, AdCallback<AdsSource> adCallback) {
        if (INSTANCE.isAdEnabled(page)) {
            AdLoader loader = AdManager.getInstance().createLoader(page);
            if (loader != null) {
                if (!loader.hasActivity()) {
                    loader.setActivity(activity);
                }
                // Width is the app-context screen width less 32 dp: on a 1080 px screen where 32
                // dp converts to 96 px, that gives 984 px; the height is passed as -1.
                loader.setSize(SystemInfo2.Companion.getScreenWidth(ModuleBaseApp.Companion.getContext()) - SystemInfo2.Companion.dpToPx(ModuleBaseApp.Companion.getContext(), 32), -1);
                loader.setCallback(new ShowWithCallback(adCallback, activity));
                loader.load();
            }
        }
    }

    /**
     * Every path ends by running runnable: ads are off, no loader exists, onAdFailed fires, no
     * source arrives, or the shown ad is dismissed. No ad size is set here.
     */
    public final void showAdWithTimeout(final Activity activity, String page, final Runnable runnable) {
        if (isAdEnabled(page)) {
            AdLoader loader = AdManager.getInstance().createLoader(page);
            if (loader != null) {
                if (!(loader.hasActivity())) {
                    loader.setActivity(activity);
                }
                loader.setCallback(new AdCallback<AdsSource>() {
                    @Override
                    public void onAdFailed() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onAdLoaded(AdsHandle<AdsSource> handle) {
                        AdsSource source = handle != null ? handle.get() : null;
                        if (source != null) {
                            source.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdClosed(UniAds uniAds) {
                                    uniAds.recycle();
                                    if (runnable != null) {
                                        runnable.run();
                                    }
                                }

                                @Override
                                public void onAdShown(UniAds uniAds) {
                                }

                                @Override
                                public void onAdClicked(UniAds uniAds) {
                                }
                            });
                            // Shows without checking whether the activity is still alive; from
                            // here runnable runs only from onAdClosed.
                            source.show(activity);
                        } else if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                // The only difference from showAdOrRun is this call to load(0L) instead of load().
                loader.load(0L);
            } else if (runnable != null) {
                runnable.run();
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Deletes the key_interval entry so isAdEnabled finds no policy and the page passes its
     * interval check until a new entry is written; key_enable is left unchanged.
     */
    public final void resetInterval(String page) {
        PolicyPreferences preferences = PolicyManager.getInstance().getPreferences(page);
        PolicyPreferences.PolicyEditor editor = preferences.edit();
        editor.removeEntry("key_interval");
        editor.apply();
    }

    /**
     * Shows an ad for page if one loads, running runnable after it is closed, or straight away on
     * any path where no ad is shown; a null runnable is allowed.
     */
    public final void showAdOrRun(Activity activity, String page, final Runnable runnable) {
        if (isAdEnabled(page)) {
            AdLoader loader = AdManager.getInstance().createLoader(page);
            if (loader != null) {
                if (!(loader.hasActivity())) {
                    loader.setActivity(activity);
                }
                loader.setCallback(new AdCallback<AdsSource>() {
                    @Override
                    public void onAdFailed() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onAdLoaded(AdsHandle<AdsSource> handle) {
                        AdsSource source = handle != null ? handle.get() : null;
                        if (source != null) {
                            source.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdClosed(UniAds uniAds) {
                                    uniAds.recycle();
                                    if (runnable != null) {
                                        runnable.run();
                                    }
                                }

                                @Override
                                public void onAdShown(UniAds uniAds) {
                                }

                                @Override
                                public void onAdClicked(UniAds uniAds) {
                                }
                            });
                            source.show(activity);
                        } else if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                loader.load();
            } else if (runnable != null) {
                runnable.run();
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }

    // Enabled only when ads are allowed globally, the page is switched on and its interval has passed
    public final boolean isAdEnabled(String page) {
        // The global switch is read first, so a disabled config returns false before any
        // preferences are loaded.
        if (!ModuleBaseApp.Companion.getInitConfig().isEnableReport()) {
            return false;
        }
        PolicyPreferences preferences = PolicyManager.getInstance().getPreferences(page);
        // A page with no key_enable entry counts as disabled.
        boolean enabled = preferences.getBoolean("key_enable", false);
        PolicyPreferences.PolicyValues policy = preferences.getPolicy("key_interval");
        // A missing key_interval entry imposes no wait; otherwise the stored policy must report
        // itself stale.
        return enabled && (policy == null || policy.isStale());
    }

    /**
     * Loads a banner sized from the activity's own screen width rather than the app context, and
     * shows it on that activity; load failures are ignored.
     */
    public final void showBannerAd(Activity activity, String page) {
        if (isAdEnabled(page)) {
            final AdLoader loader = AdManager.getInstance().createLoader(page);
            if (loader != null) {
                // The size is set before the activity is handed over, the reverse of the order in
                // showAdWithCallback.
                loader.setSize(SystemInfo2.Companion.getScreenWidth(activity) - SystemInfo2.Companion.dpToPx(activity, 32), -1);
                if (!loader.hasActivity()) {
                    loader.setActivity(activity);
                }
                loader.setCallback(new AdCallback<AdsSource>() {
                    @Override
                    public void onAdLoaded(AdsHandle<AdsSource> handle) {
                        if (handle != null) {
                            // If the activity is gone or finishing by the time the ad arrives, the
                            // handle is released instead of shown.
                            if (activity == null || activity.isFinishing()) {
                                handle.release();
                                return;
                            }
                            final AdsSource adsSource = handle.get();
                            adsSource.setEventCallback(new AdEventCallback() {
                                @Override
                                public void onAdClosed(UniAds uniAds) {
                                    // Unlike the other close listeners, this one tolerates a null
                                    // ad.
                                    if (uniAds != null) {
                                        uniAds.recycle();
                                    }
                                }

                                @Override
                                public void onAdShown(UniAds uniAds) {
                                }

                                @Override
                                public void onAdClicked(UniAds uniAds) {
                                }
                            });
                            adsSource.show(activity);
                        }
                    }

                    @Override
                    public void onAdFailed() {
                    }
                });
                loader.load();
            }
        }
    }

    /**
     * Same size and activity setup as showAdWithCallback, but it sets no callback and shows
     * nothing itself; it only starts the load.
     */
    public final void showBannerAdInApp(Activity activity, String page) {
        if (isAdEnabled(page)) {
            final AdLoader loader = AdManager.getInstance().createLoader(page);
            if (loader != null) {
                loader.setSize(SystemInfo2.Companion.getScreenWidth(ModuleBaseApp.Companion.getContext()) - SystemInfo2.Companion.dpToPx(ModuleBaseApp.Companion.getContext(), 32), -1);
                if (!loader.hasActivity()) {
                    loader.setActivity(activity);
                }
                loader.load();
            }
        }
    }
}
