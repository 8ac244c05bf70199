package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu ad SDK (not served): shows its ad as a panel labelled "Ad", with a
 * dislike button when the style asks for one.
 */
public class FeedNativeView extends FrameLayout {
    public XAdNativeResponse response;

    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        this.response = response;
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(200);
        label.setDuplicateParentStateEnabled(true);
        addView(label, new LayoutParams(-1, -2));
    }

    /**
     * Only useDislike is read here, and showActionButton is ignored, unlike the SDK, which lays
     * the ad out by the style.
     */
    public void changeViewLayoutParams(StyleParams style) {
        if (style.useDislike && response != null) {
            TextView dislike = new TextView(getContext());
            dislike.setText("×");
            dislike.setPadding(24, 8, 24, 8);
            dislike.setOnClickListener(v -> {
                if (response.dislikeListener != null) response.dislikeListener.onDislikeClick();
            });
            addView(dislike, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
    }
}
