package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import standin.AdPlaceholder;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK (not served): a reward "video" is the placeholder laid over the
 * activity; it plays for PLAY_MILLIS, then rewards, and closes when its close button is tapped.
 */
public class ExpressRewardVideoAD {
    public static final long PLAY_MILLIS = 5000;
    public static final long VALID_MILLIS = 30 * 60 * 1000;

    public final Context context;
    public final String posId;
    public final ExpressRewardVideoAdListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only stored, since nothing in this stub plays sound, whereas in the SDK it sets whether the
     * reward video's sound is on.
     */
    public boolean volumeOn;
    public long expireTimestamp;
    public boolean shown;
    public AdPlaceholder view;
    /**
     * Stored but never called here, because the stub downloads no app.
     */
    public DownloadConfirmListener downloadConfirmListener;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(AdError.NO_AD, "no ad for an empty placement id"));
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onAdLoaded();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (checkValidity() != VideoAdValidity.VALID) return;
        shown = true;
        view = new AdPlaceholder(activity, "×", v -> listener.onClick(), v -> close());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new ViewGroup.LayoutParams(-1, -1));
        handler.post(() -> {
            listener.onShow();
            listener.onExpose();
        });
        handler.postDelayed(() -> {
            if (view == null) return;
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + expireTimestamp);
            listener.onReward(reward);
        }, PLAY_MILLIS);
    }

    public void close() {
        if (view == null) return;
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        listener.onClose();
    }

    public VideoAdValidity checkValidity() {
        if (shown) return VideoAdValidity.SHOWED;
        return SystemClock.elapsedRealtime() >= expireTimestamp ? VideoAdValidity.OVERDUE : VideoAdValidity.VALID;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public String getECPMLevel() {
        return "";
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
