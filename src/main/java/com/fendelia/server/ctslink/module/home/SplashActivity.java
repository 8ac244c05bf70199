/*
 * Shows a splash screen that either redirects to the privacy policy screen in strict mode, or logs
 * a start event, places a media fragment in the content area and loads a splash ad. Every ad
 * outcome ends in goToMain: a failure navigates with no wait, while a close, a disabled or missing
 * loader, or a loaded ad without a view waits until 3000 ms have passed since startTime.
 * Navigation runs as a main-thread handler post; if the activity is not resumed then,
 * goToMainPending is set and onResume opens MainActivity instead. With EXTRA_GOTO_MAIN false the
 * activity only finishes.
 */
package com.fendelia.server.ctslink.module.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendelia.server.ctslink.R;
import com.zenralix.uniads.UniAds;
import com.jalritec.ui.base.BaseActivity;

import org.json.JSONObject;

import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdLoader;
import app.sdk.ads.AdManager;
import app.ads.core.AdsHandle;
import app.ads.core.AdsInstance;
import app.ads.page.PageAdManager;
import app.base.vm.BaseViewModel;
import app.cleaner.home.MediaTabFragment;
import app.module.core.PrivacyConfig;
import app.tracking.helper.TrackHelper;
import app.ui.binding.LinearBindingBase;

/**
 * 闪屏页
 */
public final class SplashActivity extends BaseActivity<BaseViewModel, LinearBindingBase>
        implements AdCallback<AdsInstance>, AdEventCallback {

    public static final SplashExitLogger exitTracker = new SplashExitLogger();

    public static final class SplashExitLogger {
        public SplashExitLogger() {
        }

        public final void logExitEvent(long startTimeMillis) {
            // Math.abs keeps the reported time on screen non-negative even if the wall clock moved
            // backwards.
            long elapsedMillis = Math.abs(System.currentTimeMillis() - startTimeMillis);
            TrackHelper.INSTANCE.trackEvent("event_splash_exit", "continued_time", String.valueOf(elapsedMillis));
        }
    }
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the delayed navigation when it runs while paused; onResume consumes and clears it.
     */
    public boolean goToMainPending;

    /**
     * Milliseconds measured from startTime; goToMain only waits out the remainder.
     */
    public final int minSplashDuration = 3000;
    public long startTime;
    public boolean gotoMain = true;
    public boolean isResumed;

    public SplashActivity() {
        super();
        source = "launcher";
    }

    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_splash;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void setupViews() {
        try {
            if (PrivacyConfig.INSTANCE.isStrictMode()) {
                startActivity(new Intent(this, WifiPrivacyPolicyActivity.class));
                finish();
                return;
            }
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra keeps the default true, so the normal launch goes on to
                // MainActivity.
                gotoMain = intent.getBooleanExtra(
                        "EXTRA_GOTO_MAIN", true);

                String sourceExtra = intent.getStringExtra("GOTO_MAIN_SOURCE");
                source = sourceExtra;
                // A missing or empty extra falls back to "launcher", so the tracked source is
                // never empty.
                if (TextUtils.isEmpty(sourceExtra)) {
                    source = "launcher";
                }
            }

            TrackHelper.track("event_splash",
                new JSONObject()
                    .put("goto_main", gotoMain)
                    .put("source", source));

            // Set before the ad load starts, so the minimum duration includes the time the ad
            // takes to load.
            startTime = System.currentTimeMillis();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_layout, MediaTabFragment.MediaTabFactory.newInstance$default(MediaTabFragment.factory, null, 1, null))
                    .commitAllowingStateLoss();
            loadSplashAd();
        } catch (Throwable thrown) {
            // JSONException is checked; it is passed on unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * The splash ad's end (closed, skipped or timed out) still honours the minimum duration.
     */
    @Override
    public void onAdClosed(@NonNull UniAds ads) {
        goToMain(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (goToMainPending) {
            goToMainPending = false;
            startMainActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exitTracker.logExitEvent(startTime);
        mainHandler.removeCallbacksAndMessages(null);
    }

    public final void loadSplashAd() {
        Log.d("LBE-Sec", "load splash ad");
        // With the splash ad disabled, or no loader created, navigation still honours the minimum
        // duration.
        if (PageAdManager.INSTANCE.isAdEnabled("splash_express")) {
            AdLoader<AdsInstance> loader = AdManager.getInstance().createLoader("splash_express");
            if (loader != null) {
                // The load callback is attached only when hasActivity() is false, while the event
                // callback is attached in both cases.
                if (!loader.hasActivity()) {
                    loader.setCallback(this);
                }
                loader.setEventCallback(this);
                loader.load(10000L);
            } else {
                goToMain(true);
            }
            return;
        }
        goToMain(true);
    }

    /**
     * 广告加载完成
     *
     * @param ads 广告
     */
    @Override
    public void onAdLoaded(@Nullable AdsHandle<AdsInstance> ads) {
        View view;
        if (ads != null) {
            UniAds ad = ads.get();
            if (ad != null) {
                ad.setEventCallback(this);
            }
        }
        // A null handle or a null ad instance both leave view null and fall through to navigation.
        if (ads != null) {
            AdsInstance ad = ads.get();
            if (ad != null) {
                view = ad.getView();
            } else {
                view = null;
            }
        } else {
            view = null;
        }

        // Once an ad view is shown, navigation waits for a later callback such as onAdClosed.
        if (view != null) {
            getBinding().container.removeAllViews();
            // The -1 values are MATCH_PARENT, so the ad view fills the container after any earlier
            // view is removed.
            getBinding().container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            return;
        }

        goToMain(true);
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed() {
        // Failure passes false, so MainActivity opens after no extra wait beyond the handler post.
        goToMain(false);
    }

    @Override
    public void onAdShown(@NonNull UniAds ads) {
    }

    @Override
    public void onAdClicked(@NonNull UniAds ads) {
    }

    public final void goToMain(boolean applyMinDuration) {
        Log.d("Splash", "goToMainOnUiThread " + gotoMain);
        if (gotoMain) {
            long delay = 0;
            if (applyMinDuration) {
                // Example: a close 1200 ms after startTime gives 3000 - 1200 = 1800 ms delay; a
                // close at 4500 ms gives -1500, clamped to 0.
                long diff = minSplashDuration - Math.abs(System.currentTimeMillis() - startTime);
                delay = diff >= 0 ? diff : 0;
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The resumed state is checked when the post runs, not when it was scheduled,
                    // so a pause during the delay defers the start to onResume.
                    if (isActivityResumed(SplashActivity.this)) {
                        startMainActivityDelayed(SplashActivity.this);
                    } else {
                        setGoToMainPending(SplashActivity.this, true);
                    }
                }
            }, delay);
            return;
        }
        // With gotoMain false the splash only closes, returning to whatever started it.
        finish();
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK lets MainActivity start in a task of its own; the splash finishes right after.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public static final boolean isActivityResumed(SplashActivity splashActivity) {
        return splashActivity.isResumed;
    }

    public static final void startMainActivityDelayed(SplashActivity splashActivity) {
        splashActivity.startMainActivity();
    }

    public static final void  setGoToMainPending(SplashActivity splashActivity , boolean goShow) {
        splashActivity.goToMainPending = goShow;
    }

    /**
     * The unchecked cast to a type variable lets a checked exception such as JSONException leave
     * setupViews undeclared; T is inferred as RuntimeException at the call site, and the throwable
     * itself is thrown.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
