/*
 * Base for ad objects that report one load outcome to a waterfall loader slot. A subclass calls
 * onLoaded or notifyError when the SDK answers. Whichever runs first clears loaderCallback, so
 * later calls to either do nothing. onLoaded records fillTime on the wall clock and expireTime on
 * the elapsedRealtime clock. Event callbacks go through the dispatcher, and release detaches them.
 */
package app.ads.baidu2;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.HashMap;
import java.util.UUID;

import app.ads.core.AdEventCallback;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.manager.AdResponseNotifier;
import app.ads.manager.AdsBase;

public abstract class BaiduAdsBase extends AdsBase {
    public final int slotIndex;
    public final long createTime;
    /**
     * Lifetime in milliseconds; onLoaded adds it to elapsedRealtime to set the default expireTime.
     */
    public final long ttl;
    public final AdResponseNotifier dispatcher;
    public WaterfallAdsLoader.Callback loaderCallback;
    public long fillTime;
    public long expireTime;

    public BaiduAdsBase(Context context, UUID uuid, AdPage page, AdRequestParams params,
                        int index, WaterfallAdsLoader.Callback loaderCallback, long ttl) {
        super(context, uuid, page, params);
        this.slotIndex = index;
        this.loaderCallback = loaderCallback;
        this.createTime = System.currentTimeMillis();
        this.dispatcher = new AdResponseNotifier(this);
        this.ttl = ttl;
    }

    @Override
    public void release() {
        dispatcher.setCallback(null);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * A null message sends an empty info map, not a map that holds only the code. In both paths
     * BaiduErrorMapper maps the code. After reporting, the ad recycles itself.
     */
    public void notifyError(int code, String message) {
        if (loaderCallback != null) {
            if (message == null) {
                loaderCallback.onLoadFailure(slotIndex, BaiduErrorMapper.toErrorCode(code), new HashMap<>());
            } else {
                loaderCallback.onLoadFailure(slotIndex, BaiduErrorMapper.toErrorCode(code), BaiduErrorMapper.toErrorInfo(code, message));
            }

            loaderCallback = null;
            recycle();
        }
    }

    /**
     * After recycling, a new callback is ignored here, so the dispatcher keeps whatever it held
     * (null once release has run).
     */
    @Override
    public void setEventCallback(AdEventCallback callback) {
        if (!recycled)
            dispatcher.setCallback(callback);
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getFillTime() {
        return fillTime;
    }

    /**
     * Example: with ttl 30000 at elapsedRealtime 1000, the deadline is 31000. Passing 20000 lowers
     * it to 20000, while passing 0 or 40000 keeps 31000. The argument must be on the
     * elapsedRealtime clock to compare correctly.
     */
    public void onLoaded(long expireTime) {
        if (loaderCallback != null) {
            this.fillTime = System.currentTimeMillis();
            this.expireTime = SystemClock.elapsedRealtime() + ttl;
            // a positive expiry earlier than the TTL deadline takes precedence
            if (expireTime > 0 && expireTime < this.expireTime) {
                this.expireTime = expireTime;
            }
            loaderCallback.onLoadSuccess(slotIndex, this);
            loaderCallback = null;
        }
    }
}
