/*
 * GDT provider: it initialises the SDK with the configured app id when built and on each refresh,
 * and turns a waterfall request into the matching ad object. loadAd picks the class by ad type
 * and, for native express, by the express2 flag. Each ad gets the manager's ttl, the request's
 * uuid and page, and the waterfall index and callback it reports to. Pixel sizes are converted to
 * dp for the SDK.
 */
package ads.provider.gdt;

import android.text.TextUtils;
import android.util.Size;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.gdt.GDTSplashAdsImpl;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import ads.request.AdRequest;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import app.ads.core.config.params.NativeAdParams;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;

/**
 * GDT: splash, native express (NativeExpressAD, or NativeExpressAD2 when the params ask for it)
 * and reward video.
 */
public class GdtAdsProvider extends AdsProviderBase {

    public GdtAdsProvider(AdsManager manager) {
        super(manager);
        // Initialises the SDK at once if the current configuration already has an app id.
        refreshConfig();
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.GDT;
    }

    @Override
    public void refreshConfig() {
        AdsProviderParams params = getProviderParams();
        // A missing provider entry or an empty app id skips init and leaves the SDK as it was.
        if (params != null && !TextUtils.isEmpty(params.appId)) {
            GDTAdSdk.init(application, params.appId);
        }
    }

    @Override
    public boolean loadAd(UniAds.AdsType adsType, AdRequest<?> request, AdRequestParams params, int index,
                          WaterfallAdsLoader.Callback callback) {
        // With AdsManager as shown, this is always AD_TTL_MILLIS, 30 minutes, for every type.
        long ttl = manager.getTimeoutMillis(getProvider(), adsType);
        switch (adsType) {
            case SPLASH:
                // The new ad is not stored here; its result reaches the waterfall only through
                // callback at index.
                new GDTSplashAdsImpl(manager, request.getUuid(), request.getPage(), params, index, callback, ttl, true);
                return true;
            case NATIVE_EXPRESS:
                NativeAdParams nativeParams = params.getNativeParams();
                // Missing native params fall back to NativeExpressAD.
                if (nativeParams != null && nativeParams.express2) {
                    new NativeExpressV2Ad(manager, request.getUuid(), request.getPage(), params, index, callback, ttl, adSize(request.getSize()), false);
                } else {
                    new NativeExpressAd(manager, request.getUuid(), request.getPage(), params, index, callback, ttl, adSize(request.getSize()), false);
                }
                return true;
            case REWARD_VIDEO:
                new RewardVideoAd(manager, request.getUuid(), request.getPage(), params, index, callback, ttl, false);
                return true;
            default:
                // False tells the caller that this provider does not serve that type.
                return false;
        }
    }

    /**
     * The requested pixel size in dp; -1 is the full width, or a height that fits the content.
     */
    public final ADSize adSize(Size size) {
        // Example: a width of 1080 px at density 3 gives 360 dp. Only exactly -1 means full width,
        // while any height of 0 or below means auto height.
        int width = size.getWidth() == -1 ? ADSize.FULL_WIDTH : AdUtils.toDip(application, size.getWidth());
        int height = size.getHeight() <= 0 ? ADSize.AUTO_HEIGHT : AdUtils.toDip(application, size.getHeight());
        return new ADSize(width, height);
    }
}
