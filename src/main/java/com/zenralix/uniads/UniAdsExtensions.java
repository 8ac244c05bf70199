package com.zenralix.uniads;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys of the values a caller may hand to an ad through AdLoader.setExtension. A provider
 * registers the keys it reads, with the type a value must have.
 */
public final class UniAdsExtensions {
    public static final String NATIVE_EXPRESS_CALLBACK = "native_express_callback";
    public static final String NATIVE_FEED_LISTENER = "native_feed_listener";
    public static final String CONTENT_EXPRESS_LISTENER = "content_express_listener";
    public static final String CONTENT_THEME = "content_theme";
    public static final String ZOOM_OUT_KEY = "zoom_out_callback";
    public static final String VIDEO_LISTENER = "video_listener";
    public static final String REWARD_LISTENER = "reward_listener";

    public static final Map<String, Class<?>> types = new HashMap<>();

    public static synchronized void register(String key, Class<?> type) {
        Class<?> old = types.put(key, type);
        if (old != null && old != type) {
            Log.e("UniAds", "extension " + key + " re-registered as " + type);
        }
    }

    public static synchronized Class<?> lookup(String key) {
        return types.get(key);
    }

    /**
     * Gives a native express ad the activity for its dislike dialog and hears the dislike.
     */
    public interface NativeExpressCallback {
        Activity getActivity();

        void onDislike(String reason);
    }

    public interface NativeFeedListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ContentExpressListener {
        void onContentShown();
    }

    public interface ZoomOutCallback {
        void onZoomOut();
    }

    public interface VideoListener {
    }

    public interface RewardListener {
    }

    public enum ContentThemeType {
        LIGHT, DARK
    }
}
