/*
 * Wraps one loaded ad with the request that produced it and the waterfall loader callback behind
 * it. Identity fields are copied from the ad at construction, so they stay readable after release.
 * The first get binds the request to an AdsBase ad, then drops request and loader, so only a
 * release before get reports the ad back to the loader.
 */
package ads.request;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.UUID;

import app.ads.core.AdsHandle;
import app.ads.manager.AdsBase;

/**
 * 加载完成的广告对象
 *
 * @param request 该广告的加载配置
 * @param loader  可选的加载任务对象
 */
public class LoadedAds<T extends UniAds> implements AdsHandle<T> {
    public final UUID uuid;
    public final UniAds.AdsType adsType;
    public final UniAds.AdsProvider provider;
    /**
     * Non-null only until get or release; release notifies it only while it is still set.
     */
    public WaterfallAdsLoader<T>.Callback loader;
    public T ads;
    public AdRequest<T> params;

    public LoadedAds(AdRequest<T> request, WaterfallAdsLoader<T>.Callback loader, T ads) {
        this.params = request;
        this.loader = loader;
        this.ads = ads;
        this.uuid = ads.getUuid();
        this.adsType = ads.getAdsType();
        this.provider = ads.getProvider();
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Binding happens at most once, since params is cleared right after.
     */
    @Override
    public synchronized T get() {
        if (this.ads != null && this.params != null) {
            if (this.ads instanceof AdsBase) {
                ((AdsBase) this.ads).bindRequest(this.params);
            }
            this.params = null;
        }
        loader = null;
        return ads;
    }

    @Override
    public synchronized boolean isReleased() {
        // A released handle has null ads, so it counts as released without asking the ad.
        if (ads == null) return true;
        return ads.isRecycled();
    }

    @Override
    public synchronized void release() {
        if (ads != null && loader != null) {
            loader.onAdsReleased(ads);
        }
        ads = null;
        params = null;
        loader = null;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return provider;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return adsType;
    }
}
