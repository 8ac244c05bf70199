package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK (not served): loads placeholder ads with no network; a request
 * without a placement id gets no ad.
 */
public class NativeExpressAD2 {
    public final Context context;
    public final String posId;
    public final AdLoadListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Size and options are only stored, and loadAd here never reads them, unlike the SDK, which
     * builds its request from them.
     */
    public int width;
    public int height;
    public int browserType;
    public int downloadPolicy;
    public VideoOption2 videoOption;

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> list);

        void onNoAD(AdError error);
    }

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setBrowserType(int browserType) {
        this.browserType = browserType;
    }

    public void setDownAPPConfirmPolicy(int policy) {
        this.downloadPolicy = policy;
    }

    public void setVideoOption2(VideoOption2 option) {
        this.videoOption = option;
    }

    public void loadAd(int count) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad for an empty placement id"));
                return;
            }
            List<NativeExpressADData2> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeExpressADData2(this));
            listener.onLoadSuccess(ads);
        });
    }
}
