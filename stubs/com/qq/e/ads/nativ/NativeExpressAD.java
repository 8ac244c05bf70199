package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK (not served): loads placeholder express views with no network; a
 * request without a placement id gets no ad.
 */
public class NativeExpressAD {
    public final Context context;
    public final ADSize size;
    public final String posId;
    public final NativeExpressADListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These settings are only stored, and loadAD here never reads them, while the SDK applies them
     * to its ad requests.
     */
    public int browserType;
    public int downloadPolicy;
    public VideoOption videoOption;
    public int minVideoDuration;
    public int maxVideoDuration;
    public int videoPlayPolicy;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void setBrowserType(int browserType) {
        this.browserType = browserType;
    }

    public void setDownAPPConfirmPolicy(int policy) {
        this.downloadPolicy = policy;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setVideoPlayPolicy(int policy) {
        this.videoPlayPolicy = policy;
    }

    public void loadAD(int count) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad for an empty placement id"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            // Exactly count views come back here, where the SDK may return fewer than asked for.
            for (int i = 0; i < count; i++) views.add(new NativeExpressADView(this));
            listener.onADLoaded(views);
        });
    }
}
