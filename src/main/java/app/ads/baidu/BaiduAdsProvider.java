/*
 * Turns Baidu ad load requests into ad objects according to their type. Splash requests build a
 * splash implementation whose size comes from the request, and content express requests build
 * BaiduContentAds. The provider id is read from the provider params at construction and gates
 * every load: while it is null, loadAd returns false for all types. This provider never shows ads,
 * handles intents or reports a showable ad itself, because showAd, handleIntent and canShow all
 * return false.
 */
package app.ads.baidu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.baiduobf.BaiduSplashAdsImpl;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import sky.FeedRequestParameters;
import sky.PermissionSettings;

import app.ads.manager.AdsManager;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsProviderBase;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import ads.request.AdRequest;

public class BaiduAdsProvider extends AdsProviderBase {

    public String providerId;

    public BaiduAdsProvider(AdsManager adsManager) {
        super(adsManager);
        PermissionSettings.setPermission();
        AdsProviderParams params = getProviderParams();
        // With no params, providerId stays null, so every later loadAd call is rejected instead of
        // failing inside a load.
        if (null == params) Log.e("UniAds", getProvider() + " AdsProviderParams not provided, abort");
        else providerId = params.providerId;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public boolean loadAd(UniAds.AdsType type, AdRequest<?> request, AdRequestParams params, int slotIndex, WaterfallAdsLoader.LoadCallback callback) {
        if (null == providerId) return false;
        switch (type) {
            case SPLASH:
                // The cast is unchecked; it relies on SPLASH and CONTENT_EXPRESS requests carrying
                // AdsInstance results.
                return loadSplash((AdRequest<AdsInstance>) request, params, slotIndex, callback);
            case CONTENT_EXPRESS:
                return loadContentExpress((AdRequest<AdsInstance>) request, params, slotIndex, callback);
            // Any other ad type is declined with false so the waterfall can move on.
            default:
                return false;
        }
    }

    @Override
    public boolean showAd(Activity activity, UniAds ads) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, UniAds ads) {
        return false;
    }

    @Override
    public boolean canShow(UniAds ads) {
        return false;
    }

    // A dimension of -1 is replaced by the default size for that dimension
    public final Size resolveSize(Size size) {
        // With a request of (-1, 300) and a default of (1080, 1920), the result is (1080, 300);
        // any value other than -1, including 0, is kept unchanged.
        Size defaultSize = AdUtils.getDefaultSize(application);
        int width = size.getWidth();
        if (width == -1) width = defaultSize.getWidth();
        int height = size.getHeight();
        if (height == -1) height = defaultSize.getHeight();
        return new Size(width, height);
    }

    public final boolean loadContentExpress(AdRequest<AdsInstance> request, AdRequestParams params, int slotIndex, WaterfallAdsLoader.LoadCallback callback) {
        // The instance is not kept here; it reaches the waterfall through the callback it was
        // given. Returning true only means the request was accepted, not that an ad loaded.
        new BaiduContentAds(adsManager, request.getUuid(), request.getPage(), params, slotIndex, callback);
        return true;
    }

    public final boolean loadSplash(AdRequest<AdsInstance> request, AdRequestParams params, int slotIndex, WaterfallAdsLoader.LoadCallback callback) {
        // The splash timeout is looked up per provider and type, then passed to the splash
        // implementation.
        long timeoutMillis = adsManager.getTimeoutMillis(getProvider(), UniAds.AdsType.SPLASH);
        Size logicSize = resolveSize(request.getSize());
        // The resolved width and height are wrapped in the SDK's feed parameters object before
        // they reach the splash implementation.
        FeedRequestParameters size = new FeedRequestParameters(logicSize.getWidth(), logicSize.getHeight());
        new BaiduSplashAdsImpl(adsManager, request.getUuid(), request.getPage(), params, slotIndex, callback, timeoutMillis, size, providerId);
        return true;
    }
}
