package com.zenralix.uniads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;

import java.util.Map;

import ads.request.AdRequest;
import ads.request.LoadedAds;
import app.ads.core.AdCallback;
import app.ads.core.AdEventCallback;
import app.ads.core.AdLoader;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;

/**
 * Loads a page by trying its requests in order: a request whose provider refuses or fails hands
 * on to the next one, the first ad loaded ends the load. Results reach the callback on the main
 * thread.
 */
public class WaterfallAdsLoader<T extends UniAds> implements AdLoader<T> {
    public final AdsManager manager;
    public final AdPage page;
    /**
     * The caller's settings; each load works on a copy with its own uuid.
     */
    public final AdRequest<T> request;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdEventCallback eventCallback;

    public WaterfallAdsLoader(AdsManager manager, AdPage page) {
        this.manager = manager;
        this.page = page;
        request = new AdRequest<>(manager, false);
        request.setPage(page);
        // A content feed is a page of its own, hosted as a fragment.
        request.setFragment(page.type == UniAds.AdsType.CONTENT_EXPRESS.ordinal());
    }

    @Override
    public boolean hasActivity() {
        return request.getActivity() != null;
    }

    @Override
    public void setActivity(Activity activity) {
        request.setActivity(activity);
    }

    @Override
    public void setSize(int width, int height) {
        request.setSize(width, height);
    }

    @Override
    public void setCallback(AdCallback<T> callback) {
        request.setCallback(callback);
    }

    @Override
    public void setEventCallback(AdEventCallback callback) {
        eventCallback = callback;
    }

    @Override
    public void setExtension(String key, Object value) {
        request.putExtra(key, value);
    }

    @Override
    public void load() {
        load(0L);
    }

    @Override
    public void load(long timeoutMillis) {
        AdRequest<T> copy = new AdRequest<>(manager, false);
        copy.copyFrom(request);
        Callback callback = new Callback(copy);
        if (!manager.isPermissionGranted()) {
            Log.d("UniAds", "ads not started, " + page.name + " not loaded");
            handler.post(() -> callback.finish(null));
            return;
        }
        long timeout = timeoutMillis > 0 ? timeoutMillis : page.timeoutMs;
        if (timeout > 0) handler.postDelayed(callback.timeout, timeout);
        callback.next();
    }

    /**
     * One load: hears the provider of the current request, by the request's index.
     */
    public class Callback {
        public final AdRequest<T> request;
        public final Runnable timeout = () -> finish(null);
        public int index = -1;
        public boolean done;

        public Callback(AdRequest<T> request) {
            this.request = request;
        }

        public void next() {
            UniAds.AdsType adsType = UniAds.AdsType.values()[page.type];
            while (++index < page.requests.length) {
                AdRequestParams params = page.requests[index];
                UniAds.AdsProvider type = AdsManager.providerType(params.settings.type);
                // A provider type this build does not know is skipped like a missing provider.
                AdsProviderBase provider = type != null ? manager.getProvider(type) : null;
                if (provider != null && provider.loadAd(adsType, request, params, index, this)) return;
            }
            handler.post(() -> finish(null));
        }

        public void onLoadSuccess(int index, UniAds ads) {
            handler.post(() -> {
                // An ad that comes after the timeout or from a request already given up is dropped.
                if (done || index != this.index) ads.recycle();
                else finish(ads);
            });
        }

        public void onLoadFailure(int index, UniAdsErrorCode code, Map<String, Object> info) {
            handler.post(() -> {
                Log.d("UniAds", page.name + " request " + index + " failed: " + code + " " + info);
                if (!done && index == this.index) next();
            });
        }

        public void finish(UniAds ads) {
            if (done) return;
            done = true;
            handler.removeCallbacks(timeout);
            AdCallback<T> callback = request.getCallback();
            if (ads == null) {
                if (callback != null) callback.onAdFailed();
            } else if (callback == null) {
                ads.recycle();
            } else {
                if (eventCallback != null) ads.setEventCallback(eventCallback);
                callback.onAdLoaded(new LoadedAds<>(request, this, (T) ads));
            }
        }

        /**
         * An ad whose handle was released before anyone took it.
         */
        public void onAdsReleased(T ads) {
            ads.recycle();
        }
    }
}
