/*
 * Holds the state and callbacks shared by Klevin ads. Subclass constructors start a load and route
 * the SDK result into onLoaded or fail. Each of these consumes the waterfall callback, so at most
 * one outcome is reported per request. After loading, listener events go to the framework through
 * the response notifier, and fillAdInfo exports the descriptive fields.
 */
package ads.klevin;

import android.content.Context;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.HashMap;
import java.util.UUID;

import app.ads.core.AdEventCallback;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.manager.AdResponseNotifier;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsBase;

public abstract class KlevinBaseAd extends AdsBase {

    /**
     * Set to null after the first success or failure report, which is what makes onLoaded and fail
     * one-shot.
     */
    public WaterfallAdsLoader.Callback callback;
    public final int requestId;
    /**
     * Not assigned in this class, so getExpireTime reports 0 unless a subclass sets it.
     */
    public long expireTime;
    /**
     * Captured at construction and reported by getCreateTime.
     */
    public final long startTime;

    public long loadedTime;

    public String appName;
    public String packageName;
    public String creativeContent;

    /**
     * The tracking, link and landing fields are exported by fillAdInfo only when non-empty.
     */
    public String impTrackUrls;
    public String clickTrackUrls;

    public String deepLinkUrl;
    public String downloadUrl;
    public String landingPage;

    public String downloadTrackUrls;
    public String installTrackUrls;

    public String closeTrackUrls;

    public String playTrackUrls;

    public final AdResponseNotifier eventDispatcher;

    public KlevinBaseAd(Context context, UUID uuid, AdPage page, AdRequestParams requestParams,
                        int requestId, WaterfallAdsLoader.Callback callback, long timeoutMillis) {
        super(context, uuid, page, requestParams);
        this.requestId = requestId;
        this.callback = callback;
        this.startTime = System.currentTimeMillis();
        this.eventDispatcher = new AdResponseNotifier(this);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KLEVIN;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo adInfo) {
        // Each key is written only for a non-empty value, so absent data leaves the key out rather
        // than storing null or an empty string.
        if (!TextUtils.isEmpty(appName)) {
            adInfo.put("AppName", appName);
        }

        if (!TextUtils.isEmpty(packageName)) {
            adInfo.put("PackageName", packageName);
        }

        if (!TextUtils.isEmpty(creativeContent)) {
            adInfo.put("CreativeContent", creativeContent);
        }

        if (!TextUtils.isEmpty(deepLinkUrl)) {
            adInfo.put("DeepLinkUrl", deepLinkUrl);
        }

        if (!TextUtils.isEmpty(downloadUrl)) {
            adInfo.put("DownloadUrl", downloadUrl);
        }

        if (!TextUtils.isEmpty(landingPage)) {
            adInfo.put("LandingPage", landingPage);
        }

        if (!TextUtils.isEmpty(impTrackUrls)) {
            adInfo.put("ImpTrackUrls", impTrackUrls);
        }

        if (!TextUtils.isEmpty(clickTrackUrls)) {
            adInfo.put("ClickTrackUrls", clickTrackUrls);
        }

        if (!TextUtils.isEmpty(downloadTrackUrls)) {
            adInfo.put("DownloadTrackUrls", downloadTrackUrls);
        }

        if (!TextUtils.isEmpty(installTrackUrls)) {
            adInfo.put("InstallTrackUrls", installTrackUrls);
        }

        if (!TextUtils.isEmpty(closeTrackUrls)) {
            adInfo.put("CloseTrackUrls", closeTrackUrls);
        }

        if (!TextUtils.isEmpty(playTrackUrls)) {
            adInfo.put("PlayTrackUrls", playTrackUrls);
        }
        // The base class adds its entries after the Klevin-specific ones.
        super.fillAdInfo(adInfo);
        return adInfo;
    }

    /**
     * Reports the ad loaded, once.
     */
    public void onLoaded() {
        if (callback != null) {
            // The fill time is stamped only on the first report, before the callback, so it is
            // already set when onLoadSuccess runs.
            loadedTime = System.currentTimeMillis();
            callback.onLoadSuccess(requestId, this);
            callback = null;
        }
    }

    public void fail(int errorCode, String errorMessage) {
        if (callback != null) {
            // A null message yields an empty parameter map. Otherwise buildErrorParams stores the
            // raw code and, if non-empty, the message. For example, code 13002 with message "x"
            // reports TIMEOUT with code=13002 and message=x.
            if (null == errorMessage) {
                callback.onLoadFailure(requestId, KlevinErrorMapper.toErrorCode(errorCode), new HashMap<>());
            } else {
                callback.onLoadFailure(requestId, KlevinErrorMapper.toErrorCode(errorCode),
                        KlevinErrorMapper.buildErrorParams(errorCode, errorMessage));
            }
            callback = null;
            // Recycling follows only the first failure report, because later calls find callback
            // null and skip the whole block.
            recycle();
        }
    }

    @Override
    public void setEventCallback(AdEventCallback event) {
        // A callback set after recycling is ignored, so a failed ad never dispatches events.
        if (!recycled) {
            eventDispatcher.setCallback(event);
        }
    }

    @Override
    public long getCreateTime() {
        return this.startTime;
    }

    @Override
    public long getFillTime() {
        return loadedTime;
    }

    // The events of the SDK's ad listeners that the subclasses implement.
    public void onAdShow() {
        eventDispatcher.notifyExposed();
    }

    public void onAdClick() {
        eventDispatcher.notifyClick();
    }

    public void onAdClosed() {
        eventDispatcher.notifyClosed();
    }
}
