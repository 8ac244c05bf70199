/*
 * A content-feed ad that wraps a BaiduContentViewHolder and serves it either as a plain view or
 * inside a BaiduContentFragment. The constructor fixes the ttl and, when loadImmediately is set,
 * reports success at once. bindRequest must run before getView, getFragment or a useful release,
 * because it creates the holder and chooses fragment mode. The load outcome reaches the waterfall
 * callback once, but notifyError also sends a baidu_content_error event on every call.
 */
package app.ads.baidu2;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.baidu.BaiduContentViewHolder;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.UUID;

import app.ads.core.AdEventCallback;
import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.ContentExpressParams;
import app.ads.manager.AdResponseNotifier;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsBase;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class BaiduContentAds extends AdsBase implements AdsInstance, AdsContainer {
    public BaiduContentViewHolder holder;
    public final int slotIndex;
    public WaterfallAdsLoader.Callback loaderCallback;
    public final long createTime;
    public final long ttl;
    public final AdResponseNotifier dispatcher;
    public long fillTime;
    public long expireTime;
    /**
     * Never null after construction, because missing request params are replaced by a default
     * instance.
     */
    public ContentExpressParams params;

    public boolean fragmentMode;
    public BaiduContentFragment fragment;


    public BaiduContentAds(AdsManager manager, UUID uuid, AdPage page, AdRequestParams params, int index,
                           WaterfallAdsLoader.Callback loaderCallback) {
        super(manager.getApplicationInstance(), uuid, page, params);
        this.slotIndex = index;
        this.loaderCallback = loaderCallback;
        final ContentExpressParams contentExpressParams = params.getContentExpressParams();
        if (contentExpressParams == null) {
            this.params = new ContentExpressParams();
            Log.e("UniAds", "ContentExpressParams is null, using default");
        } else {
            this.params = contentExpressParams;
        }

        // getProvider and getAdsType both return constants, so they give fixed values even during
        // construction.
        this.ttl = manager.getTimeoutMillis(getProvider(), getAdsType());
        this.createTime = System.currentTimeMillis();
        this.dispatcher = new AdResponseNotifier(this);

        // With loadImmediately the ad reports success from inside the constructor, before
        // bindRequest has created a holder.
        if (this.params.loadImmediately)
            onLoaded();
    }

    /**
     * The holder exists only after bindRequest; before that, release has nothing to free.
     */
    @Override
    public void release() {
        if (holder != null)
            holder.release();
    }

    @Override
    public View getView() {
        // Returns null in fragment mode; otherwise it dereferences the holder, so bindRequest must
        // already have run.
        return fragmentMode ? null : holder.getView();
    }

    /**
     * The fragment is created on first call and cached. A later bindRequest that replaces the
     * holder does not change the cached fragment.
     */
    @Override
    public Fragment getFragment() {
        if (fragmentMode) {
            if (fragment == null) {
                fragment = BaiduContentFragment.newInstance(holder);
            }
            return fragment;
        } else return null;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.CONTENT_EXPRESS;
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
     * Unlike the base class, fillTime is also stamped on failure. The error event is sent even
     * when the loader was already answered, for example for an error that arrives after success.
     */
    public void notifyError(int code, String message) {
        if (loaderCallback != null) {
            this.fillTime = System.currentTimeMillis();
            loaderCallback.onLoadFailure(slotIndex, BaiduErrorMapper.toErrorCode(code), BaiduErrorMapper.toErrorInfo(code, message));
            loaderCallback = null;
        }

        AdUtils.AdInfo info = newEvent("baidu_content_error");
        info.put("code", code);
        info.put("message", message);
        info.send();
    }

    @Override
    public void setEventCallback(AdEventCallback callback) {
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
     * expireTime is always elapsedRealtime plus ttl; for example, a ttl of 60000 expires one
     * minute after fill. There is no SDK-supplied override as in the base class.
     */
    public void onLoaded() {
        if (loaderCallback != null) {
            this.fillTime = System.currentTimeMillis();
            this.expireTime = SystemClock.elapsedRealtime() + ttl;
            loaderCallback.onLoadSuccess(slotIndex, this);
            loaderCallback = null;
        }
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
        fragmentMode = request.isFragment();
        holder = new BaiduContentViewHolder(this, requestParams.settings.placementId, requestParams.settings.timeout,
                params.options, dispatcher, this.fragmentMode);
        // A static SDK switch, set again on every bind.
        AppActivity.canLpShowWhenLocked(true);
        UniAdsExtensions.ContentExpressListener callback =
                (UniAdsExtensions.ContentExpressListener) request.getValue(UniAdsExtensions.CONTENT_EXPRESS_LISTENER);
        if (callback != null) {
            holder.setContentListener(callback);
        }

        UniAdsExtensions.ContentThemeType theme =
                (UniAdsExtensions.ContentThemeType) request.getValue(UniAdsExtensions.CONTENT_THEME);
        // Any theme other than LIGHT switches the holder to the transparent colour and the
        // platform's dark-theme primary text colour. A null theme keeps the holder defaults.
        if (theme != null && theme != UniAdsExtensions.ContentThemeType.LIGHT) {
            holder.setColors(android.R.color.transparent, android.R.color.primary_text_dark);
        }
    }
}
