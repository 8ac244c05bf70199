package com.tencent.klevin.listener;

/**
 * Stand-in for the Klevin ad SDK (not served).
 */
public interface InitializationListener {
    void onSuccess();

    void onError(int code, String message);
}
