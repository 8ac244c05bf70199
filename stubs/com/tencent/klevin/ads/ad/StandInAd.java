package com.tencent.klevin.ads.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.klevin.KlevinManager;

import standin.AdPlaceholder;

/**
 * Stand-in for the Klevin ad SDK (not served): what its ads share. A load needs the SDK
 * initialised and a positive position id; show lays a panel labelled "Ad" over the resumed
 * activity, which its close button takes away.
 */
abstract class StandInAd {
    final long posId;
    AdPlaceholder overlay;

    StandInAd(long posId) {
        this.posId = posId;
    }

    /**
     * The load's error code, or 0 when it can be filled.
     */
    static int checkLoad(long posId) {
        if (!KlevinManager.initialized) return 12001;
        return posId > 0 ? 0 : 14007;
    }

    void showOverlay(Runnable onShow, Runnable onClick, Runnable onClose) {
        Activity activity = KlevinManager.currentActivity;
        if (activity == null || overlay != null) return;
        overlay = new AdPlaceholder(activity, "×", v -> onClick.run(), v -> {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            onClose.run();
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        KlevinManager.handler.post(onShow);
    }
}
