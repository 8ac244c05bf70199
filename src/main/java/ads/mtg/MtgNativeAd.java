/*
 * Serves as the base for MTG native ads, holding one response's campaign fields and adding them to
 * tracking data. Fields are public and keep their defaults (null, 0, 0.0) until something assigns
 * them. addTrackingParams writes string fields only when non-empty but always writes the numeric
 * ones. Failure is reported at most once: notifyFailed clears the callback and recycles the ad,
 * and onAdLoaded forwards to the notifier only while the ad is not recycled.
 */
package ads.mtg;

import android.content.Context;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.HashMap;
import java.util.UUID;

import app.ads.manager.AdResponseNotifier;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsBase;
import app.ads.core.AdEventCallback;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;

public abstract class MtgNativeAd extends AdsBase {
    /**
     * Slot index passed back to the loader callback so the waterfall can tell which slot failed.
     */
    public final int index;
    /**
     * Wall-clock time in milliseconds at construction, returned by getCreatedAt.
     */
    public final long createdAt;

    public String requestId;
    public int videoSize;

    public int type;
    public String videoUrlEncode;
    public int videoLength;
    public String videoResolution;
    public int adType;

    public String nativeVideoTracking;
    public String campaignUnitId;
    public String clickUrl;
    public long responseTime;
    public String clickMode;

    public double rating;

    public String adId;

    public String iconUrl;
    public String imageUrl;
    public String appName;
    public String appDesc;
    public String packageName;

    public String impressionUrl;
    public String onlyImpressionUrl;
    /**
     * Returned by getExpiresAt; it stays 0 unless assigned.
     */
    public long expiresAt;

    public String noticeUrl;
    public String gifUrl;
    public String imageSize;
    public String akdlUi;

    public final AdResponseNotifier notifier;

    /**
     * Cleared by notifyFailed, so a null value means the failure has already been reported.
     */
    public WaterfallAdsLoader.LoaderCallback loaderCallback;

    public MtgNativeAd(Context context, final UUID uuid, AdPage page,
                       AdRequestParams adsParams,
                       int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, long timeout) {
        super(context, uuid, page, adsParams);
        this.index = slotIndex;
        this.loaderCallback = loaderCallback;
        this.createdAt = System.currentTimeMillis();
        // The notifier is given this ad and receives load events through onAdLoaded.
        this.notifier = new AdResponseNotifier(this);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.MTG;
    }

    /**
     * Null or empty strings add no key; for example, a null clickUrl adds no "clickURL", while a
     * non-empty adId is stored under "id" and clickMode under "click_mode". The base class entries
     * are added after this ad's own.
     */
    @Override
    public AdUtils.AdInfo addTrackingParams(AdUtils.AdInfo oInfo) {
        if (!TextUtils.isEmpty(campaignUnitId)) {
            oInfo.put("campaignUnitId", campaignUnitId);
        }

        if (!TextUtils.isEmpty(clickUrl)) {
            oInfo.put("clickURL", clickUrl);
        }

        if (!TextUtils.isEmpty(impressionUrl)) {
            oInfo.put("impressionURL", impressionUrl);
        }

        if (!TextUtils.isEmpty(nativeVideoTracking)) {
            oInfo.put("nativeVideoTrackingString", nativeVideoTracking);
        }

        if (!TextUtils.isEmpty(noticeUrl)) {
            oInfo.put("noticeUrl", noticeUrl);
        }

        if (!TextUtils.isEmpty(gifUrl)) {
            oInfo.put("gifUrl", gifUrl);
        }

        if (!TextUtils.isEmpty(onlyImpressionUrl)) {
            oInfo.put("onlyImpressionURL", onlyImpressionUrl);
        }

        if (!TextUtils.isEmpty(requestId)) {
            oInfo.put("requestId", requestId);
        }

        if (!TextUtils.isEmpty(videoResolution)) {
            oInfo.put("videoResolution", videoResolution);
        }

        if (!TextUtils.isEmpty(videoUrlEncode)) {
            oInfo.put("videoUrlEncode", videoUrlEncode);
        }

        if (!TextUtils.isEmpty(akdlUi)) {
            oInfo.put("akdlui", akdlUi);
        }

        if (!TextUtils.isEmpty(appDesc)) {
            oInfo.put("appDesc", appDesc);
        }

        if (!TextUtils.isEmpty(appName)) {
            oInfo.put("appName", appName);
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            oInfo.put("iconUrl", iconUrl);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            oInfo.put("imageUrl", imageUrl);
        }

        if (!TextUtils.isEmpty(packageName)) {
            oInfo.put("packageName", packageName);
        }

        if (!TextUtils.isEmpty(clickMode)) {
            oInfo.put("click_mode", clickMode);
        }

        if (!TextUtils.isEmpty(imageSize)) {
            oInfo.put("imageSize", imageSize);
        }

        if (!TextUtils.isEmpty(adId)) {
            oInfo.put("id", adId);
        }


        // Numeric fields are always written, so a field never assigned is reported as 0, and
        // rating as 0.0.
        oInfo.put("rating", rating);
        oInfo.put("videoLength", videoLength);
        oInfo.put("adType", adType);
        oInfo.put("videoSize", videoSize);

        oInfo.put("type", type);
        super.addTrackingParams(oInfo);
        return oInfo;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getResponseTime() {
        return responseTime;
    }

    @Override
    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * The first call reports the error with an empty details map, drops the callback and recycles
     * the ad; later calls do nothing because the callback is null.
     */
    public void notifyFailed(UniAdsErrorCode errorCode) {
        if (loaderCallback != null) {
            loaderCallback.onAdsFailed(index, errorCode, new HashMap<>());
            loaderCallback = null;
            recycle();
        }
    }

    /**
     * A recycled ad, such as one that has already failed, does not forward load events to the
     * notifier.
     */
    @Override
    public void onAdLoaded(AdEventCallback adEventCallback) {
        if (!recycled) {
            notifier.onAdLoaded(adEventCallback);
        }
    }
}
