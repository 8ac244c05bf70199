package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

/**
 * Stand-in for the Klevin ad SDK (not served).
 */
public class InterstitialAd extends StandInAd {
    public InterstitialAdListener listener;

    public interface InterstitialAdLoadListener {
        void onLoadSuccess(InterstitialAd ad);

        void onLoadFailed(int code, String message);
    }

    public interface InterstitialAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();
    }

    InterstitialAd(long posId) {
        super(posId);
    }

    /**
     * The result is posted to the main looper, so neither listener method runs until that looper
     * is idled; checkLoad gives the error codes.
     */
    public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
        KlevinManager.handler.post(() -> {
            int error = checkLoad(request.posId);
            if (error != 0) listener.onLoadFailed(error, "interstitial ad not loaded");
            else listener.onLoadSuccess(new InterstitialAd(request.posId));
        });
    }

    public void setListener(InterstitialAdListener listener) {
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
    }
}
