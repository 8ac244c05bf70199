package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu content SDK (not served): a feed whose one item is labelled "Ad". It
 * loads with no network; a request without a placement id fails.
 */
public class CpuAdView extends LinearLayout {
    public final String placementId;
    public final CpuLpFontSize fontSize;
    public final CpuInteractionListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int textColor = Color.BLACK;
    public boolean resumed = true;

    public interface CpuInteractionListener {
        void onContentImpression();

        void onAdClick();

        void onLoadFailed(int code, String message);
    }

    public CpuAdView(Context context, String placementId, CpuLpFontSize fontSize, CpuInteractionListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.placementId = placementId;
        this.fontSize = fontSize;
        this.listener = listener;
    }

    public void setColors(int background, int text) {
        setBackgroundColor(background);
        textColor = text;
    }

    /**
     * timeoutMillis is how long the network may take; the stand-in needs none.
     */
    public void requestData(int timeoutMillis) {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onLoadFailed(107001, "placement id is empty");
                return;
            }
            TextView item = new TextView(getContext());
            item.setText("Ad");
            item.setTextColor(textColor);
            item.setTextSize(12 + 2 * fontSize.ordinal());
            item.setGravity(Gravity.CENTER);
            item.setMinHeight(200);
            item.setOnClickListener(v -> listener.onAdClick());
            addView(item, new LayoutParams(-1, -2));
            listener.onContentImpression();
        });
    }

    /**
     * Here onResume and onPause only set the resumed flag, which nothing in this stub reads,
     * whereas the Baidu content view resumes and pauses its feed.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
