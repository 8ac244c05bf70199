package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

/**
 * Stand-in for the Klevin ad SDK (not served): rewards once its "video" has shown for
 * rewardTime seconds (PLAY_MILLIS when unset).
 */
public class RewardAd extends StandInAd {
    public static final long PLAY_MILLIS = 5000;
    public final RewardAdRequest request;
    public RewardAdListener listener;

    public interface RewardAdLoadListener {
        void onLoadSuccess(RewardAd ad);

        void onLoadFailed(int code, String message);
    }

    public interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onReward();
    }

    RewardAd(RewardAdRequest request) {
        super(request.posId);
        this.request = request;
    }

    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        KlevinManager.handler.post(() -> {
            int error = checkLoad(request.posId);
            if (error != 0) listener.onLoadFailed(error, "reward ad not loaded");
            else listener.onLoadSuccess(new RewardAd(request));
        });
    }

    public void setListener(RewardAdListener listener) {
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
        // rewardTime is in seconds, so 30 gives a 30000 ms wait, while 0 or less falls back to
        // PLAY_MILLIS.
        long play = request.rewardTime > 0 ? request.rewardTime * 1000L : PLAY_MILLIS;
        KlevinManager.handler.postDelayed(() -> {
            if (overlay != null && overlay.getParent() != null && listener != null) listener.onReward();
        }, play);
    }
}
