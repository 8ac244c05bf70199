package com.qq.e.ads.nativ.express2;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public interface AdEventListener {
    void onAdClosed();

    void onClick();

    void onExposed();

    void onRenderFail();

    void onRenderSuccess();
}
