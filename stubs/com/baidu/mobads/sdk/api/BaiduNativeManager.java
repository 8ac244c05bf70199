package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK (not served): loads one image ad with no network; a request
 * without a placement id, or before BDAdConfig's init, gets none.
 */
public class BaiduNativeManager {
    public final Context context;
    public final String placementId;
    public String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // 103010 is the SDK's invalid application, 107001 its invalid placement.
            if (TextUtils.isEmpty(appSid) && TextUtils.isEmpty(BDAdConfig.appsid)) listener.onNativeFail(103010, "app sid not set");
            else if (TextUtils.isEmpty(placementId)) listener.onNoAd(107001, "placement id is empty");
            else listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
        });
    }
}
