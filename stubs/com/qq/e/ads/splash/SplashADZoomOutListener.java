package com.qq.e.ads.splash;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
