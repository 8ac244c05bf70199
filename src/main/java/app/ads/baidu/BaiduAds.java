/*
 * Abstract base for Baidu ads that stamps its creation time when constructed and sends event
 * callback registrations to a notifier bound to this instance. loadTime and expireTime are plain
 * mutable fields that the getters return as they stand, so they read zero until some code assigns
 * them.
 */
package app.ads.baidu;

import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.UUID;

import app.ads.manager.AdsBase;
import app.ads.manager.AdResponseNotifier;
import app.ads.core.AdEventCallback;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;

public abstract class BaiduAds extends AdsBase {

    public final long createTime;
    public final AdResponseNotifier eventHandler;
    public long loadTime;
    public long expireTime;

    public BaiduAds(Context applicationContext,
                    UUID uuid,
                    AdPage page,
                    AdRequestParams requestParams,
                    int slotIndex,
                    WaterfallAdsLoader.LoadCallback callback,
                    long timeoutMillis){
        super(applicationContext, uuid, page, requestParams);
        createTime = System.currentTimeMillis();
        eventHandler = new AdResponseNotifier(this);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void handleEvent(AdEventCallback callback) {
        // Once destroyed is set, registrations are skipped, so a callback added after destruction
        // never receives events.
        if(!destroyed) eventHandler.register(callback);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

}
