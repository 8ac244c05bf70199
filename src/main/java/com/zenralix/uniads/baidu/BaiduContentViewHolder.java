/*
 * Keeps the settings of one Baidu content feed and makes its CpuAdView lazily in getView, so
 * colours set after the first getView are not applied. Later calls return the same view. Before
 * the view exists, onResume, onPause and release do nothing. As the view's interaction listener,
 * the holder sends impressions and clicks to the dispatcher and load failures to the ads object.
 * The content listener is read at each impression, so it can be set at any time.
 */
package com.zenralix.uniads.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.zenralix.uniads.UniAdsExtensions;

import app.ads.baidu2.BaiduContentAds;
import app.ads.baidu2.BaiduErrorMapper;
import app.ads.core.config.params.ContentExpressParams;
import app.ads.manager.AdResponseNotifier;

/**
 * Builds the Baidu content feed of a content ad on first use, and passes its events on.
 */
public class BaiduContentViewHolder implements CpuAdView.CpuInteractionListener {
    public final BaiduContentAds ads;
    public final String placementId;
    public final int timeout;
    public final ContentExpressParams.Options options;
    public final AdResponseNotifier dispatcher;
    public final boolean fragmentMode;
    public UniAdsExtensions.ContentExpressListener contentListener;
    public int backgroundColor;
    public int textColor;
    public CpuAdView view;

    public BaiduContentViewHolder(BaiduContentAds ads, String placementId, int timeout,
                                  ContentExpressParams.Options options, AdResponseNotifier dispatcher, boolean fragmentMode) {
        this.ads = ads;
        this.placementId = placementId;
        this.timeout = timeout;
        this.options = options;
        this.dispatcher = dispatcher;
        this.fragmentMode = fragmentMode;
    }

    public View getView() {
        if (view == null) {
            view = new CpuAdView(ads.context, placementId, BaiduErrorMapper.toFontSize(options.fontSize), this);
            // A background resource of 0 means no colours were set, so the feed keeps its own. The
            // text colour is applied only together with a background.
            if (backgroundColor != 0) {
                view.setColors(ads.context.getColor(backgroundColor), ads.context.getColor(textColor));
            }
            // The data request is made once, when the view is first built, with the holder's
            // timeout.
            view.requestData(timeout);
        }
        return view;
    }

    public void setContentListener(UniAdsExtensions.ContentExpressListener listener) {
        contentListener = listener;
    }

    /**
     * Colour resources for the feed's background and text, applied when the view is made.
     */
    public void setColors(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public void onResume() {
        if (view != null) view.onResume();
    }

    public void onPause() {
        if (view != null) view.onPause();
    }

    public void release() {
        if (view != null) view.onDestroy();
    }

    @Override
    public void onContentImpression() {
        // The content listener is optional, and the dispatcher hears of every impression either
        // way.
        if (contentListener != null) contentListener.onContentShown();
        dispatcher.notifyExposed();
    }

    @Override
    public void onAdClick() {
        dispatcher.notifyClick();
    }

    @Override
    public void onLoadFailed(int code, String message) {
        ads.notifyError(code, message);
    }
}
