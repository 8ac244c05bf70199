package ads.provider.gdt;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ads.core.AdEventCallback;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.manager.AdResponseNotifier;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsBase;

/**
 * Base of the GDT ads (and of the Klevin splash): reports the load to the waterfall once, and
 * passes the ad's events to its user through container.
 */
public abstract class BaseAd extends AdsBase {
    public final int index;
    public WaterfallAdsLoader.Callback callback;
    public final long ttl;
    public final long createTime = System.currentTimeMillis();
    public long fillTime;
    public long expireTime;
    public final AdResponseNotifier container = new AdResponseNotifier(this);
    public boolean needDownloadConfirm;
    public String title;
    public String desc;

    public BaseAd(Context context, UUID uuid, AdPage page, AdRequestParams requestParams, int index,
                  WaterfallAdsLoader.Callback callback, long ttl, boolean waterfall) {
        super(context, uuid, page, requestParams);
        this.index = index;
        this.callback = callback;
        this.ttl = ttl;
    }

    /**
     * Reports the ad loaded. expireTime is the SDK's expiry on the elapsedRealtime clock; 0 or
     * less, or one later than the TTL, leaves the TTL's.
     */
    public void setExpireTime(long expireTime) {
        if (callback == null) return;
        fillTime = System.currentTimeMillis();
        this.expireTime = SystemClock.elapsedRealtime() + ttl;
        if (expireTime > 0 && expireTime < this.expireTime) this.expireTime = expireTime;
        callback.onLoadSuccess(index, this);
        callback = null;
    }

    /**
     * A null error is no fill.
     */
    public void notifyError(AdError error) {
        if (error == null) reportError(0, null);
        else reportError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Reports the load failed, once; code 0 is no fill.
     */
    public void reportError(int code, String message) {
        if (callback == null) return;
        Map<String, Object> info = new HashMap<>();
        info.put("code", code);
        if (message != null) info.put("message", message);
        callback.onLoadFailure(index, code == 0 ? UniAdsErrorCode.NOFILL : UniAdsErrorCode.INTERNAL_ERROR, info);
        callback = null;
    }

    /**
     * Title and description from the ad's own JSON.
     */
    public void applyExtras(JSONObject json) {
        title = json.optString("title", title);
        desc = json.optString("desc", desc);
    }

    public static String patternName(int patternType) {
        switch (patternType) {
            case 1:
                return "2image_2text";
            case 2:
                return "video";
            case 3:
                return "3image";
            case 4:
                return "1image_2text";
            default:
                return "unknown";
        }
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.GDT;
    }

    @Override
    public void setEventCallback(AdEventCallback callback) {
        if (!recycled) container.setCallback(callback);
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getFillTime() {
        return fillTime;
    }

    @Override
    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo info) {
        if (title != null) info.put("title", title);
        if (desc != null) info.put("desc", desc);
        return super.fillAdInfo(info);
    }
}
