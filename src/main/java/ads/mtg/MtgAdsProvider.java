/*
 * Sends MTG native-express requests to an SDK wrapper once the MBridge SDK has reported success.
 * The constructor runs checkSdkVersion and then initSdk, and the SDK listener later sets the
 * initialized flag. Until onSuccess arrives, loadAd rejects every request outright; nothing is
 * queued. Intents and activities whose class names start with the mbridge SDK package are claimed
 * by this provider.
 */
package ads.mtg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.mtg.MBridgeSDKManager;
import com.zenralix.uniads.mtg.MtgNativeExpressAdsImpl;

import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;
import ads.request.AdRequest;
import app.ads.core.AdsSource;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import ads.config.params.MtgProviderParams;

public class MtgAdsProvider extends AdsProviderBase {

    /**
     * Written only by the SDK init listener and read by loadAd; it stays false if params are
     * missing or init fails.
     */
    public boolean initialized = false;

    @Override
    public boolean shouldHandleAds(UniAds ads) {
        return false;
    }

    /**
     * An intent with no explicit component has no class name to test, so it is not claimed.
     */
    @Override
    public boolean shouldHandleIntent(Intent intent, UniAds ads) {
        ComponentName componentName = intent.getComponent();
        String cls = componentName != null ? componentName.getClassName() : null;
        if (cls != null && cls.startsWith("com.mbridge.msdk.")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldHandleActivity(Activity activity, UniAds ads) {
        String cls = activity.getClass().getName();
        if (cls.startsWith("com.mbridge.msdk.")) {
            return true;
        }
        return false;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.MTG;
    }

    @Override
    public void release() {

    }

    /**
     * NATIVE_EXPRESS is the only supported type; any other type returns false without logging.
     */
    @Override
    public boolean loadAd(UniAds.AdsType adsType, AdRequest<?> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback) {
        if (!initialized) {
            logError("MTG initialization failed");
            return false;
        }
        switch (adsType) {
            case NATIVE_EXPRESS:
                return loadNativeExpress((AdRequest) adsSlot, adsParams, slotIndex, loaderCallback, adsType);
            default:
                return false;
        }
    }

    /**
     * The native-express implementation receives the callback, timeout and slot payload and
     * reports its own result, so true only means the request has started.
     */
    public final boolean loadNativeExpress(AdRequest<AdsSource> adsSlot, AdRequestParams adsParams, int slotIndex, WaterfallAdsLoader.LoaderCallback loaderCallback, UniAds.AdsType adsType) {
        long timeout = adsManager.getTimeoutMillis(getProvider(), adsType);
        new MtgNativeExpressAdsImpl(adsManager, adsSlot.getUuid(), adsSlot.getPage(),
                adsParams, slotIndex, loaderCallback, timeout, adsSlot.getPayload());
        return true;
    }

    /**
     * When provider params are missing, the flag is forced to false and the SDK is never
     * initialized.
     */
    public final void initSdk() {
        AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            initialized = false;
            logError(getProvider() + " AdsProviderParams not provided, abort");
        } else {
            initMtgSdk(providerParams);
        }
    }

    /**
     * The app key comes from the shared provider params and the app ID from the MTG-specific
     * block; without that block, no initialization takes place.
     */
    public final void initMtgSdk(AdsProviderParams providerParams) {
        MtgProviderParams mtgProviderParams = providerParams.getMtgProviderParams();
        if (mtgProviderParams == null) {
            logError("MTG ProviderParams is null, using default instead");
            return;
        }
        String appKey = providerParams.appKey;
        String appId = mtgProviderParams.appId;

        // Both listener methods only set the flag, so the success and failure details from the SDK
        // are not kept.
        MBridgeSDKManager.getInstance().initialize(application, appId, appKey, false,
                new MBridgeSDKManager.InitListener() {
                    @Override
                    public void onSuccess(String gid, String errMsg) {
                        initialized = true;
                    }

                    @Override
                    public void onFailure(String reason) {
                        initialized = false;
                    }
                });
    }

    public MtgAdsProvider(AdsManager adsManager) {
        super(adsManager);
        checkSdkVersion();
        initSdk();
    }

    // Tests the bundled SDK version string; the result is not used
    public static void checkSdkVersion() {
        if (TextUtils.isEmpty("MAL_15.6.22")) {
        }
    }

    /**
     * Returns a fixed name that includes the bundled SDK version string.
     */
    @Override
    public String getSdkName(Context context) {
        return "MTG SDK(MAL_15.6.22)";
    }

    public final void logError(String msg) {
    }
}
