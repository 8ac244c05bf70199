package com.tencent.klevin.ads.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.klevin.KlevinManager;

/**
 * Stand-in for the Klevin ad SDK (not served): what its ads share. A load needs the SDK
 * initialised and a positive position id; show lays a panel labelled "Ad" over the resumed
 * activity, which its close button takes away.
 */
abstract class StandInAd {
    final long posId;
    FrameLayout overlay;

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
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> onClick.run());
        overlay.addView(label, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            onClose.run();
        });
        overlay.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        KlevinManager.handler.post(onShow);
    }
}
