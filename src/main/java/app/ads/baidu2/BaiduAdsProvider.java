/*
 * Initialises the Baidu mobile ads SDK with the app id from the provider params, then turns
 * waterfall load requests into Baidu ad objects. loadAd dispatches by ad type to the splash,
 * content or native loader. Each loader hands the loader callback to a new ad object, which
 * reports success or failure itself, so the loader returns true at once. Types without a case
 * return false. The SDK permission flags are pushed at most once, either at construction or in
 * refreshConfig, when the manager reports that permission was granted.
 */
package app.ads.baidu2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.baidu.BaiduSplashAdsImpl;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;
import ads.request.AdRequest;

public class BaiduAdsProvider extends AdsProviderBase {
    public String appSid;
    public boolean permissionsGranted;

    public BaiduAdsProvider(AdsManager manager) {
        super(manager);

        // The extension is registered before the params check, so it is in place even when
        // initialisation stops early.
        registerExtensions();

        AdsProviderParams params = super.getProviderParams();
        // Without params the constructor returns before SDK init and permission setup, and appSid
        // stays null.
        if (params == null) {
            Log.e("UniAds", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }

        this.appSid = params.appId;

        new BDAdConfig.Builder()
                .setAppsid(appSid)
                .build(manager.getApplicationInstance())
                .init();

        if (manager.isPermissionGranted())
            grantPermissions();
    }

    /**
     * The flag makes repeated calls do nothing, so the four SDK permission setters run only on the
     * first call. Nothing here turns them back off.
     */
    public final void grantPermissions() {
        if (!permissionsGranted) {
            permissionsGranted = true;
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    @Override
    public boolean loadAd(UniAds.AdsType type, AdRequest<?> request, AdRequestParams params, int index, WaterfallAdsLoader.Callback callback) {
        switch (type) {
            case NATIVE_EXPRESS:
                return loadNativeAd(request, params, index, callback);
            case CONTENT_EXPRESS:
                return loadContentAd((AdRequest<AdsInstance>) request, params, index, callback);
            case SPLASH:
                return loadSplashAd((AdRequest<AdsInstance>) request, params, index, callback);
        }
        return false;
    }

    @Override
    public void refreshConfig() {
        // Only appSid for later loads changes here; BDAdConfig is not built again.
        if (manager.isPermissionGranted()) grantPermissions();
        AdsProviderParams params = super.getProviderParams();
        if (params != null) {
            this.appSid = params.appId;
        }
    }

    public final void registerExtensions() {
        UniAdsExtensions.register(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK, UniAdsExtensions.NativeExpressCallback.class);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.BAIDU;
    }

    @Override
    public boolean shouldHandleAds(UniAds ad) {
        return false;
    }

    @Override
    public boolean shouldHandleActivity(Activity activity, UniAds ad) {
        return false;
    }

    /**
     * Example: a requested size of 360 x -1 on a 1080 x 2340 screen resolves to 360 x 2340, and
     * 300 x 250 stays 300 x 250.
     */
    public final Size resolveSize(Size size) {
        Size windowSize = AdUtils.getScreenSize(application);
        // -1 stands for the full screen extent in that dimension
        int w = size.getWidth();
        if (w == -1) w = windowSize.getWidth();
        int h = size.getHeight();
        if (h == -1) h = windowSize.getHeight();
        return new Size(w, h);
    }

    @Override
    public boolean shouldHandleIntent(Intent intent, UniAds ad) {
        return false;
    }

    public final boolean loadSplashAd(AdRequest<AdsInstance> request, AdRequestParams params, int index, WaterfallAdsLoader.Callback loaderCallback) {
        // The manager's SPLASH timeout becomes the ad's ttl (its lifetime). The request timeout
        // comes separately from params.settings.timeout below.
        long ttl = manager.getTimeoutMillis(getProvider(), UniAds.AdsType.SPLASH);

        Size size = resolveSize(request.getSize());

        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setWidth(size.getWidth())
                .setHeight(size.getHeight());

        if (params.hasSplashParams() && params.getSplashParams().options.useDialogFrame) {
            builder.addExtra("use_dialog_frame", "true");
        }

        // Only a positive timeout is sent as the "timeout" extra; zero or a negative value leaves
        // it unset.
        int tmo = params.settings.timeout;
        if (tmo > 0) {
            builder.addExtra("timeout", Long.toString(tmo));
        }

        RequestParameters requestParameters = builder.build();

        // The new object is not stored here; its result reaches the waterfall only through
        // loaderCallback.
        new BaiduSplashAdsImpl(manager, request.getUuid(), request.getPage(), params, index, loaderCallback, ttl,
                requestParameters, appSid);
        return true;
    }

    public final boolean loadContentAd(AdRequest<AdsInstance> request, AdRequestParams params, int index, WaterfallAdsLoader.Callback loaderCallback) {
        // Unlike splash and native, no ttl or appSid is passed; the content ad reads its own
        // timeout from the manager.
        new BaiduContentAds(manager, request.getUuid(), request.getPage(), params, index, loaderCallback);
        return true;
    }

    public final boolean loadNativeAd(AdRequest<?> request, AdRequestParams params, int index, WaterfallAdsLoader.Callback loaderCallback) {
        long ttl = manager.getTimeoutMillis(getProvider(), UniAds.AdsType.NATIVE_EXPRESS);
        new BaiduNativeAd(manager, request.getUuid(), request.getPage(), params, index, loaderCallback, ttl, appSid);
        return true;
    }

}
