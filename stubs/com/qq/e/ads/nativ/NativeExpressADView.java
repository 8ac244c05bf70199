package com.qq.e.ads.nativ;

import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import standin.AdPlaceholder;

/**
 * Stand-in for the GDT ad SDK (not served): shows the placeholder once rendered, reports its
 * exposure when first attached, and a tap on it or on its close button.
 */
public class NativeExpressADView extends FrameLayout {
    public final NativeExpressAD ad;
    public NativeExpressMediaListener mediaListener;
    public DownloadConfirmListener downloadConfirmListener;
    public boolean exposed;

    public NativeExpressADView(NativeExpressAD ad) {
        super(ad.context);
        this.ad = ad;
    }

    public void render() {
        ad.handler.post(() -> {
            removeAllViews();
            addView(new AdPlaceholder(getContext(), "×", v -> ad.listener.onADClicked(this), v -> ad.listener.onADClosed(this)));
            ad.listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Exposure is reported here on the first attach after render, without the SDK's check that
        // the ad is actually visible on screen.
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            ad.listener.onADExposure(this);
        }
    }

    public void preloadVideo() {
        ad.handler.post(() -> {
            if (mediaListener != null) mediaListener.onVideoCached(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    /**
     * Fixed values here, the same for every ad, where the SDK reports the loaded ad's own pattern
     * type, eCPM, title and description.
     */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public String getECPMLevel() {
                return "";
            }

            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getTitle() {
                return "Ad";
            }

            @Override
            public String getDesc() {
                return "";
            }
        };
    }
}
