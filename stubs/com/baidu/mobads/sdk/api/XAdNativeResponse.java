package com.baidu.mobads.sdk.api;

import android.view.View;

/**
 * Stand-in for the Baidu ad SDK (not served): an image ad that reports its exposure when its
 * registered view is attached, and a click through handleClick.
 */
public class XAdNativeResponse implements NativeResponse {
    public AdInteractionListener listener;
    public AdDislikeListener dislikeListener;
    public boolean exposed;

    @Override
    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    @Override
    public void handleClick(View view, boolean download) {
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        this.listener = listener;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed) {
                    exposed = true;
                    listener.onADExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void setAdDislikeListener(AdDislikeListener listener) {
        this.dislikeListener = listener;
    }
}
