package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served).
 */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(int code, String message);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();
}
