package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu ad SDK (not served): loads with no network, then shows a panel labelled
 * "Ad" in the given container for SHOW_MILLIS, or until "Skip" is tapped.
 */
public class SplashAd {
    public static final long SHOW_MILLIS = 5000;
    public final Context context;
    public final String placementId;
    public final RequestParameters parameters;
    public final SplashInteractionListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String appSid;
    public boolean dismissed;

    public SplashAd(Context context, String placementId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) listener.onAdFailed(107001, "placement id is empty");
            else listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        FrameLayout panel = new FrameLayout(container.getContext());
        panel.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(container.getContext());
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> listener.onAdClick());
        panel.addView(label, new FrameLayout.LayoutParams(-1, -1));
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setTextColor(Color.BLACK);
        skip.setOnClickListener(v -> dismiss());
        panel.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(panel, new ViewGroup.LayoutParams(-1, -1));
        handler.post(listener::onAdPresent);
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onAdDismissed();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
