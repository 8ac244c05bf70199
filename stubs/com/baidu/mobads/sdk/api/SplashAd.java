package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import standin.AdPlaceholder;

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

    /**
     * load here checks only the placement id, not the app sid, unlike BaiduNativeManager here and
     * the SDK, which fails without one.
     */
    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) listener.onAdFailed(107001, "placement id is empty");
            else listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        AdPlaceholder panel = new AdPlaceholder(container.getContext(), "Skip", v -> listener.onAdClick(), v -> dismiss());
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
