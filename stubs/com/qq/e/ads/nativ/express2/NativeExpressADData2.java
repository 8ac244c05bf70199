package com.qq.e.ads.nativ.express2;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import standin.AdPlaceholder;

/**
 * Stand-in for the GDT ad SDK (not served): one ad whose view shows the placeholder once
 * rendered.
 */
public class NativeExpressADData2 {
    public final NativeExpressAD2 ad;
    public final FrameLayout view;
    public AdEventListener eventListener;
    /**
     * Stored but never called here, as no video plays in this stub.
     */
    public MediaEventListener mediaListener;
    public DownloadConfirmListener downloadConfirmListener;
    public boolean exposed;

    public NativeExpressADData2(NativeExpressAD2 ad) {
        this.ad = ad;
        view = new FrameLayout(ad.context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed && view.getChildCount() > 0 && eventListener != null) {
                    exposed = true;
                    eventListener.onExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void render() {
        ad.handler.post(() -> {
            view.removeAllViews();
            view.addView(new AdPlaceholder(view.getContext(), "×",
                    v -> eventListener.onClick(), v -> eventListener.onAdClosed()));
            if (eventListener != null) eventListener.onRenderSuccess();
        });
    }

    public View getAdView() {
        return view;
    }

    /**
     * Always false in this stub, whose placeholder has no video, whereas the SDK gives true for a
     * video ad.
     */
    public boolean isVideoAd() {
        return false;
    }

    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        view.removeAllViews();
    }

    public void setAdEventListener(AdEventListener listener) {
        this.eventListener = listener;
    }

    public void setMediaListener(MediaEventListener listener) {
        this.mediaListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
