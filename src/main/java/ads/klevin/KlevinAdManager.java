/*
 * Adapts the Klevin SDK to the UniAds provider framework. Construction registers the video and
 * reward extension keys and then runs refreshConfig, which reads the provider parameters and
 * starts asynchronous SDK initialization. The SDK's listener later sets the shared initialized
 * flag. loadAd rejects requests until that flag is true, then picks a splash, reward-video or
 * interstitial object by ad type; that object's constructor starts the actual load and reports
 * back through the waterfall callback. The shouldHandle methods let the framework recognise
 * activities, intents and loaded ads of this SDK by class-name prefix or by provider and type.
 */
package ads.klevin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.klevin.KlevinSplashAdsImpl;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import app.ads.core.AdsInstance;
import app.ads.core.AdsSource;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import app.ads.core.config.params.KlevinProviderParams;
import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;
import ads.request.AdRequest;

public class KlevinAdManager extends AdsProviderBase {

    /**
     * Written only from the SDK initialization listener and read by loadAd. It stays false until
     * onSuccess arrives, so loads issued right after construction are rejected.
     */
    public boolean initialized = false;

    public KlevinAdManager(AdsManager ads) {
        super(ads);
        assertSdkVersion();
        // Registration comes before refreshConfig. Initialization reports its result
        // asynchronously, so initialized can still be false when the constructor returns.
        registerExtensions();
        refreshConfig();
    }

    public static void assertSdkVersion() {
        if (!TextUtils.equals("1.5.0.28", "1.5.0.28")) {
            throw new AssertionError("UniAds not support Klevin SDK(1.5.0.28)");
        }
    }

    public final void registerExtensions() {
        // Ties each extension key to the listener type it carries. KlevinRewardVideoAd.bindRequest
        // reads values under these same keys and casts them to these types.
        UniAdsExtensions.register(UniAdsExtensions.VIDEO_LISTENER, UniAdsExtensions.VideoListener.class);
        UniAdsExtensions.register(UniAdsExtensions.REWARD_LISTENER, UniAdsExtensions.RewardListener.class);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KLEVIN;
    }

    @Override
    public void refreshConfig() {
        AdsProviderParams params = getProviderParams();
        // Without provider parameters there is no app id, so the SDK is not initialized and the
        // flag is reset, making every later loadAd return false.
        if (params == null) {
            initialized = false;
            Log.e("UniAds", getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        initSdk(params);
    }

    public final void initSdk(AdsProviderParams params) {
        KlevinProviderParams klevinParams = params.getKlevinParams();
        // A missing Klevin section is not fatal: default options are used, while the app id still
        // comes from the general provider parameters.
        if (klevinParams == null) {
            Log.e("UniAds", "KlevinProviderParams is null, using default instead");
            klevinParams = new KlevinProviderParams();
        }

        // The config combines the shared app id with the Klevin network type and a fixed
        // file-provider class name.
        KlevinConfig.Builder configBuilder = new KlevinConfig.Builder()
                .appId(params.appId)
                .networkType(klevinParams.networkType)
                .setFileProvider("com.zenralix.external.klevin.KlevinFileProvider");

        // The listener may run after this method returns. Each refreshConfig starts another init,
        // and the result of that init overwrites the flag.
        KlevinManager.init(application, configBuilder.build(), new InitializationListener() {
            @Override
            public void onSuccess() {
                initialized = true;
                Log.i("UniAds", getProvider() + " always initialized successfully");
            }

            @Override
            public void onError(int errorCode, String message) {
                initialized = false;
                Log.e("UniAds", getProvider() + " always initialized failed: " + errorCode + ", " + message);
            }
        });
    }

    @Override
    public boolean shouldHandleActivity(Activity activity, UniAds uniAds) {
        // Matching uses only the package prefix of the activity's class, so any activity under the
        // SDK's ad view package is claimed, whatever the uniAds argument.
        return activity.getClass().getName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public boolean shouldHandleIntent(Intent intent, UniAds uniAds) {
        // An intent without an explicit component cannot be attributed and returns false.
        ComponentName componentName = intent.getComponent();
        return componentName != null && componentName.getClassName() != null &&
                componentName.getClassName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public boolean shouldHandleAds(UniAds uniAds) {
        // Only reward-video and interstitial-express ads from this provider are claimed. Other
        // types, including EXT_INTERSTITIAL_EXPRESS and SPLASH, return false.
        return uniAds.getProvider() == UniAds.AdsProvider.KLEVIN &&
                (uniAds.getAdsType() == UniAds.AdsType.REWARD_VIDEO || uniAds.getAdsType() == UniAds.AdsType.INTERSTITIAL_EXPRESS);
    }

    @Override
    public String getSdkName(Context context) {
        return "Klevin SDK(1.5.0.28)";
    }

    @Override
    public boolean loadAd(UniAds.AdsType adsType, AdRequest<?> request, AdRequestParams requestParams, int requestId,
                          WaterfallAdsLoader.Callback userCallback) {
        // Rejecting before the switch means no ad object is created and no load callback fires, so
        // the false return is the caller's only signal.
        if (!initialized) {
            Log.e("UniAds", "KlevinADManager initialization failed");
            return false;
        }
        // The casts are unchecked and have no runtime effect because of erasure. Each loader reads
        // only the uuid and page, plus the activity for interstitials.
        switch (adsType) {
            case SPLASH:
                return loadSplashAd((AdRequest<AdsInstance>) request, requestParams, requestId, userCallback);
            case REWARD_VIDEO:
                return loadRewardVideoAd((AdRequest<AdsInstance>) request, requestParams, requestId, userCallback);
            // Both interstitial types share one loader. adsType is passed on so the ad uses that
            // type's timeout and reports the type it was requested as.
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS:
                return loadInterstitialAd((AdRequest<AdsSource>) request, requestParams, requestId, userCallback, adsType);
            default:
                return false;
        }
    }

    public final boolean loadSplashAd(AdRequest<AdsInstance> request, AdRequestParams requestParams,
                                      int requestId, WaterfallAdsLoader.Callback userCallback) {
        long timeoutMillis = manager.getTimeoutMillis(getProvider(), UniAds.AdsType.SPLASH);
        // The new object is not kept here; it loads itself and reports through userCallback. A
        // true return means only that the request was issued.
        new KlevinSplashAdsImpl(manager, request.getUuid(), request.getPage(), requestParams, requestId, userCallback, timeoutMillis);
        return true;
    }

    public final boolean loadRewardVideoAd(AdRequest<AdsInstance> request, AdRequestParams requestParams,
                                           int requestId, WaterfallAdsLoader.Callback userCallback) {
        long timeoutMillis = manager.getTimeoutMillis(getProvider(), UniAds.AdsType.REWARD_VIDEO);
        new KlevinRewardVideoAd(manager, request.getUuid(), request.getPage(), requestParams, requestId, userCallback, timeoutMillis);
        return true;
    }

    public final boolean loadInterstitialAd(AdRequest<AdsSource> request, AdRequestParams requestParams,
                                            int requestId, WaterfallAdsLoader.Callback userCallback, UniAds.AdsType adsType) {
        long timeoutMillis = manager.getTimeoutMillis(getProvider(), adsType);
        // Unlike the other loaders, the interstitial gets the request's activity as its context
        // rather than the manager.
        new KlevinInterstitialAd(request.getActivity(), request.getUuid(), request.getPage(), requestParams, requestId, userCallback, timeoutMillis, adsType);
        return true;
    }
}
