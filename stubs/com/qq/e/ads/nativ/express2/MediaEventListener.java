package com.qq.e.ads.nativ.express2;

/**
 * Stand-in for the GDT ad SDK (not served).
 */
public interface MediaEventListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoCache();

    void onVideoError();
}
