package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

/**
 * Stand-in for the Klevin ad SDK (not served): shows over the resumed activity for SHOW_MILLIS or
 * until closed.
 */
public class SplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;
    public SplashAdListener listener;

    public interface SplashAdLoadListener {
        void onAdLoadSuccess(SplashAd ad);

        void onAdLoadError(int code, String message);
    }

    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();
    }

    SplashAd(long posId) {
        super(posId);
    }

    public static void load(SplashAdRequest request, SplashAdLoadListener listener) {
        KlevinManager.handler.post(() -> {
            int error = checkLoad(request.posId);
            if (error != 0) listener.onAdLoadError(error, "splash ad not loaded");
            else listener.onAdLoadSuccess(new SplashAd(request.posId));
        });
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        showOverlay(() -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
            if (listener != null) listener.onAdClosed();
        });
        KlevinManager.handler.postDelayed(() -> {
            // The timed close goes through the close button, so onAdClosed fires as it would for a
            // tap; a splash that is already closed is skipped.
            if (overlay != null && overlay.getParent() != null) overlay.close.performClick();
        }, SHOW_MILLIS);
    }
}
