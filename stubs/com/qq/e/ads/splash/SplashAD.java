package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import standin.AdPlaceholder;

/**
 * Stand-in for the GDT ad SDK (not served): fetches with no network, then shows the placeholder in
 * the given container for SHOW_MILLIS, or until "Skip" is tapped, and is dismissed.
 */
public class SplashAD {
    public static final long SHOW_MILLIS = 5000;
    public static final long VALID_MILLIS = 3 * 60 * 60 * 1000;

    public final Context context;
    public final String posId;
    public final SplashADListener listener;
    /**
     * Kept but never read in this stub, whose fetch ends on the next main-loop turn, whereas the
     * SDK treats it as the longest wait for an ad before giving up.
     */
    public final int fetchTimeout;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean dismissed;
    public DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchTimeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchTimeout = fetchTimeout;
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) listener.onNoAD(new AdError(AdError.NO_AD, "no ad for an empty placement id"));
            else listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(new AdPlaceholder(container.getContext(), "Skip", v -> listener.onADClicked(), v -> dismiss()),
                new ViewGroup.LayoutParams(-1, -1));
        handler.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        // No countdown reaches onADTick in this stub, while the SDK reports the time left through
        // it as the ad shows.
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }

    public void zoomOutAnimationFinish() {
        if (listener instanceof SplashADZoomOutListener) ((SplashADZoomOutListener) listener).onZoomOutPlayFinish();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public String getAdNetWorkName() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }
}
