package app.ads.manager;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.uniads.UniAds;

import java.util.UUID;

import ads.request.AdRequest;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;

/**
 * Base of every provider's ad: what it was loaded for, and its recycling.
 */
public abstract class AdsBase implements UniAds {
    public final Context context;
    public final UUID uuid;
    public final AdPage page;
    public final AdRequestParams requestParams;
    public boolean recycled;

    public AdsBase(Context context, UUID uuid, AdPage page, AdRequestParams requestParams) {
        this.context = context;
        this.uuid = uuid;
        this.page = page;
        this.requestParams = requestParams;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void recycle() {
        if (!recycled) {
            recycled = true;
            release();
        }
    }

    /**
     * Frees the SDK objects; runs once, from recycle().
     */
    public void release() {
    }

    /**
     * Reads the caller's settings (fragment mode, extensions) when the ad is taken from its handle.
     */
    public void bindRequest(AdRequest<? extends UniAds> request) {
    }

    /**
     * On the SystemClock.elapsedRealtime() clock; 0 or less means no expiry.
     */
    public abstract long getExpireTime();

    public boolean isExpired() {
        long expireTime = getExpireTime();
        return expireTime > 0 && SystemClock.elapsedRealtime() >= expireTime;
    }

    public abstract long getCreateTime();

    public abstract long getFillTime();

    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo info) {
        info.put("provider", getProvider().name());
        info.put("ads_type", getAdsType().name());
        info.put("uuid", uuid.toString());
        info.put("page", page != null ? page.name : null);
        info.put("placement", requestParams != null ? requestParams.settings.placementId : null);
        info.put("create_time", getCreateTime());
        info.put("fill_time", getFillTime());
        return info;
    }

    public AdUtils.AdInfo newEvent(String name) {
        return fillAdInfo(new AdUtils.AdInfo(name));
    }
}
