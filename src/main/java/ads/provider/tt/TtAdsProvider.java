/*
 * Adapts one ad SDK to the shared ads manager: the constructor registers the extension types and
 * initializes the SDK from the provider parameters, and loadAd routes each request by ad type to a
 * loader. Each loader builds a slot from the request size and per-type parameters, then creates a
 * native loader object from the SDK manager and starts a load with a listener. The listener wraps
 * each loaded SDK ad in a MultiBidAdsSource carrying price, timing and a destroy action, and hands
 * it to the waterfall callback. The networkTypeMask field is set during SDK creation and compared
 * in updateAdConfig, so network settings are re-sent only after a change. Every loader needs
 * vfManager to be non-null, and loadAd checks this for them.
 */
package ads.provider.tt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.TTAdDislike;
import com.bykv.vk.openvk.TTFullScreenVfd;
import com.bykv.vk.openvk.TTNtExpressAd;
import com.bykv.vk.openvk.TTNtVfd;
import com.bykv.vk.openvk.TTRewardVfd;
import com.bykv.vk.openvk.TTSphVfd;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.core.AdsInstance;
import app.ads.core.AdsSource;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.AdsProviderParams;
import app.ads.core.config.params.BannerExpressParams;
import app.ads.core.config.params.ExtInterstitialExpressParams;
import app.ads.core.config.params.FullScreenVideoParams;
import app.ads.core.config.params.InterstitialExpressParams;
import app.ads.core.config.params.NetPolicy;
import app.ads.core.config.params.PortList;
import app.ads.core.config.params.RewardParams;
import app.ads.core.config.params.SplashParams;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsManager;
import app.ads.manager.AdsProviderBase;
import ads.request.AdRequest;

/**
 * Ads provider for UniAds.AdsProvider.TT; the base class supplies application, manager and
 * getProviderParams, which this class reads throughout.
 */
public class TtAdsProvider extends AdsProviderBase {
    /**
     * SDK manager built once in the constructor; it stays null when no provider parameters exist,
     * and loadAd then refuses every request.
     */
    public final TTVfManager vfManager;

    public TtAdsProvider(AdsManager provider) {
        super(provider);
        // Extensions are registered before the SDK is created, so the extension types are already
        // known when initialization starts.
        registerExtensions();
        // createManager also sets networkTypeMask through createSdk, so the mask matches the
        // configuration the SDK started with.
        vfManager = createManager();
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TT;
    }

    /**
     * Returns null without touching the SDK when the base class has no provider parameters;
     * otherwise it delegates to createSdk.
     */
    public final TTVfManager createManager() {
        AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e("UniAds", getProvider() + " AdsProviderParams not provided, abort");
            return null;
        }
        return createSdk(providerParams);
    }

    @Override
    public void updateAdConfig() {
        AdsProviderParams providerParams = getProviderParams();
        // Pass the direct download network types to the SDK only when they changed
        if (vfManager != null && providerParams != null && providerParams.isEnabled() && providerParams.getPortList() != null) {
            // The types are reduced to a bit mask and compared with the last mask sent; for
            // example {1, 4} gives 18 both times, so nothing is re-sent, while {1, 5} gives 34 and
            // triggers the setter.
            long newNetworkTypeMask = buildNetworkTypeMask(providerParams.getPortList().directDownloadNetworkType);
            if (newNetworkTypeMask != networkTypeMask) {
                networkTypeMask = newNetworkTypeMask;
                vfManager.setDirectDownloadNetworkType(providerParams.getPortList().directDownloadNetworkType);
            }
        }

        // The personalized-ads flag is pushed on every call, whether or not the network types
        // changed; a disabled personal-ad setting sends "0" and anything else sends "1".
        TTVfSdk.updateAdConfig(new TTVfConfig.Builder()
                .data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"))
                .build());
    }

    /**
     * Returns true only when a load request was handed to the SDK; the ad itself or the failure
     * reaches callback through the listener that the chosen loader registers. The unchecked casts
     * depend on the caller passing an AdRequest whose type parameter matches the ad type.
     */
    @Override
    public boolean loadAd(@NonNull UniAds.AdsType adsType,
                          @NonNull AdRequest<?> adRequest,
                          @NonNull AdRequestParams adParams,
                          int adCount,
                          WaterfallAdsLoader.LoadCallback callback) {
        // Guards every loader, because the load methods call vfManager.createVfNative without
        // checking it themselves.
        if (vfManager == null) {
            Log.e("UniAds", "TTAdsManager initialization failed");
            return false;
        }
        switch (adsType) {
            case SPLASH:
                return loadSplash((AdRequest<AdsInstance>) adRequest, adParams, adCount, callback);
            case REWARD_VIDEO:
                return loadRewardVideo((AdRequest<AdsSource>) adRequest, adParams, adCount, callback);
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdRequest<AdsSource>) adRequest, adParams, adCount, callback);
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case INTERSTITIAL_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(adsType, (AdRequest<AdsInstance>) adRequest, adParams, adCount, callback);
            // The ext-interstitial type goes through loadNativeAd only when its parameters exist
            // and ask for useNativeAd; missing parameters fall back to the express path.
            case EXT_INTERSTITIAL_EXPRESS:
                if (adParams.getExtInterstitialExpressParams() != null && adParams.getExtInterstitialExpressParams().useNativeAd) {
                    return loadNativeAd((AdRequest<AdsSource>) adRequest, adParams, adCount, callback);
                }
                return loadExpressAd(adsType, (AdRequest<AdsInstance>) adRequest, adParams, adCount, callback);
            default:
                return false;
        }
    }

    /**
     * Only reward and full-screen video ads from this same provider qualify; any other provider or
     * type returns false.
     */
    @Override
    public boolean supportsAds(UniAds ads) {
        if (ads.getAdsProvider() != UniAds.AdsProvider.TT) {
            return false;
        }
        return ads.getAdsType() == UniAds.AdsType.FULLSCREEN_VIDEO
                || ads.getAdsType() == UniAds.AdsType.REWARD_VIDEO;
    }

    /**
     * An activity belongs to the SDK when its class name starts with the SDK's activity package
     * prefix; the ad argument plays no part in the test.
     */
    @Override
    public boolean isSdkActivity(@NonNull Activity activity, UniAds ad) {
        return activity.getClass().getName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * Applies the same package-prefix test to the intent's explicit target; an intent with no
     * component counts as not belonging to the SDK.
     */
    @Override
    public boolean isSdkIntent(@NonNull Intent intent, UniAds ad) {
        final ComponentName component = intent.getComponent();
        return component != null && component.getClassName() != null && component.getClassName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * Registers four extension keys with their listener interface types in the shared
     * UniAdsExtensions registry.
     */
    public final void registerExtensions() {
        UniAdsExtensions.register(UniAdsExtensions.DOWNLOAD_LISTENER, UniAdsExtensions.DownloadListener.class);
        UniAdsExtensions.register(UniAdsExtensions.DISLIKE_CALLBACK, UniAdsExtensions.DislikeCallback.class);
        UniAdsExtensions.register(UniAdsExtensions.VIDEO_LISTENER, UniAdsExtensions.VideoListener.class);
        UniAdsExtensions.register(UniAdsExtensions.INTERACTION_LISTENER, UniAdsExtensions.InteractionListener.class);
    }

    /**
     * Builds the SDK configuration from the provider parameters and starts the SDK; the manager
     * returned by TTVfSdk.init becomes vfManager.
     */
    public final TTVfManager createSdk(@NonNull AdsProviderParams adsProviderParams) {
        PortList ttProviderParams = adsProviderParams.getPortList();
        // Missing port settings do not stop initialization; a default PortList supplies the
        // texture-view, theme, notification, multi-process and network-type values instead.
        if (ttProviderParams == null) {
            Log.e("UniAds", "TTProviderParams is null, using default instead");
            ttProviderParams = new PortList();
        }
        final TTVfConfig.Builder config = new TTVfConfig.Builder()
                .appId(adsProviderParams.appId)
                .useTextureView(ttProviderParams.useTextureView) //Whether TextureView is used for rendering
                .appName(application.getApplicationInfo().loadLabel(application.getPackageManager()).toString())
                .titleBarTheme(ttProviderParams.titleBarTheme) //Title bar theme
                .allowShowNotify(ttProviderParams.allowShowNotify) //Whether to allow the SDK to display notifications
                .debug(false)
                .directDownloadNetworkType(ttProviderParams.directDownloadNetworkType);
        // Recorded here so that the first updateAdConfig call only re-sends network types when
        // they differ from those given at initialization.
        networkTypeMask = buildNetworkTypeMask(ttProviderParams.directDownloadNetworkType);
        // The same personalized-ads JSON that updateAdConfig sends is included at startup, so the
        // flag holds from the first request.
        config.data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"))
                .supportMultiProcess(ttProviderParams.supportMultiProcess) //Whether multi-process is supported
                .asyncInit(true); //Initialize the SDK asynchronously

        TTVfConfig ttConfig = config.build();
        // Initialization uses the application context, not an activity, so the manager is
        // independent of any screen.
        return TTVfSdk.init(application, ttConfig);
    }

    /**
     * Bit mask of the direct-download network types last passed to the SDK; only createSdk and
     * updateAdConfig write it.
     */
    public long networkTypeMask;

    /**
     * Sets bit n for each network type n, so duplicates add nothing and the order does not matter;
     * for example {1, 4} gives 2 | 16 = 18. A null array gives 0.
     */
    public static long buildNetworkTypeMask(int[] directDownloadNetworkType) {
        long mask = 0L;
        if (directDownloadNetworkType != null) {
            for (var networkType : directDownloadNetworkType) {
                // The shift is done on an int and then widened to long.
                mask |= (long) (1 << networkType);
            }
        }
        return mask;
    }

    /**
     * Produces a one-element JSON array such as [{"name":"personal_ads_type","value":"1"}], the
     * form that the SDK config data field receives in both createSdk and updateAdConfig.
     */
    public final String buildPersonalAdsData(String allowCustomized) {
        try {
            JSONObject json1 = new JSONObject();
            String key = "personal_ads_type"; //The key of the JSON object is specified as personal_ads_type
            json1.put("name", key);
            json1.put("value", allowCustomized);//"0" means not allow customized "1" mean allow customized

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(json1);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws; the SDK then receives an empty string as its
        // data.
        return "";
    }

    /**
     * A dimension of -1 means "use the whole screen" along that axis; for example a request of
     * (-1, 300) on a 1080x2340 screen resolves to (1080, 300). Any other value passes through
     * unchanged.
     */
    public final Size resolveSize(@NonNull Size adSize) {
        final Size screen = AdUtils.getScreenSize(application);
        int size1 = adSize.getWidth();
        int width = size1 == -1 ? screen.getWidth() : size1;
        size1 = adSize.getHeight();
        int height = size1 == -1 ? screen.getHeight() : size1;
        return new Size(width, height);
    }

    /**
     * Loads one reward video, wraps it in a TTRewardAdsSource inside a MultiBidAdsSource, and
     * reports it to callback; the return value only says whether the load was started.
     */
    public final boolean loadRewardVideo(@NonNull AdRequest<AdsSource> adRequest,
                                         @NonNull AdRequestParams adsRequestParams,
                                         int adCount,
                                         WaterfallAdsLoader.LoadCallback callback) {
        RewardParams tt = adsRequestParams.getRewardParams();
        if (tt == null) {
            tt = new RewardParams();
            Log.d("UniAds", "RewardParams is null, using default value");
        }
        // Read before the listener is created, so the flag given to TTRewardAdsSource is the one
        // in force at request time.
        boolean expressView = tt.policy.expressView;
        Size adSize = resolveSize(adRequest.getSize());

        VfSlot.Builder slotBuilder = new VfSlot.Builder();
        slotBuilder.setCodeId(adsRequestParams.slot.codeId);
        // Express sizing is given only when express parameters are enabled, after
        // AdUtils.convertSize converts the resolved size; otherwise the slot carries no accepted
        // size.
        if (tt.expressParams.enabled) {
            final var expressSize = AdUtils.convertSize(application, adSize);
            slotBuilder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        // An orientation value of 0 maps to SDK orientation 1; every other value maps to 2.
        if (tt.orientation.value == 0) {
            slotBuilder.setOrientation(1);
        } else {
            slotBuilder.setOrientation(2);
        }
        // A fresh native loader is created for every request; a null result stops the load and
        // returns false without calling callback.
        final var ttNative = vfManager.createVfNative(application);
        if (ttNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }

        final var adProvider = this;
        // Start time for the load duration that MultiBidAdsSource receives, measured up to the
        // moment the listener gets the ad.
        final long start = System.currentTimeMillis();
        final RewardParams rewardParams = tt;
        TTVfNative.RdVideoVfListener adLoadListener = new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("UniAds", "TTNative: onError " + code + " " + message);
                callback.onAdFailed(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVfd ttRewardVfd) {
                // The download bar is switched on before wrapping, so the setting already applies
                // when the ad is shown.
                ttRewardVfd.setShowDownLoadBar(true);
                TTRewardAdsSource rewardAdsSource = new TTRewardAdsSource(adProvider, ttRewardVfd, expressView, rewardParams.clickView);
                // The reported price comes from MultiBidUtils.getPrice and the eCPM from the ad
                // itself; the destroy action forwards to the reward source's onDestroy, so
                // releasing the wrapper also releases the SDK ad.
                final var multiBidAdsSource = new MultiBidAdsSource(rewardAdsSource,
                        MultiBidUtils.getPrice(ttRewardVfd),
                        false,
                        adProvider.getProvider(),
                        UniAds.AdsType.REWARD_VIDEO,
                        adsRequestParams.slot,
                        System.currentTimeMillis() - start,
                        adRequest,
                        UniAdsProto.AdFormat.REWARD_VIDEO_VALUE,
                        adCount,
                        ttRewardVfd.getEcpm(),
                        rewardAdsSource::onDestroy);

                callback.onAdLoaded(multiBidAdsSource);
            }

            @Override
            public void onVfCached() {

            }

            @Override
            public void onRewardVfCached(TTRewardVfd ttRewardVfd) {

            }

            @Override
            public void onFullVfCached(TTFullScreenVfd ttFullScreenVfd) {

            }
        };
        // Failures and loads both arrive through adLoadListener; the cache notifications are
        // ignored, so delivery happens at load time and not after caching.
        ttNative.loadRdVideoVr(slotBuilder.build(), adLoadListener);
        return true;
    }

    /**
     * Mirrors loadRewardVideo for full-screen video: the same sizing and orientation rules, plus
     * deep-link support, and the result is wrapped in a TTFullScreenAdsSource.
     */
    public final boolean loadFullScreenVideo(@NonNull AdRequest<AdsSource> adRequest,
                                             @NonNull AdRequestParams adRequestParams,
                                             int adCount,
                                             WaterfallAdsLoader.LoadCallback callback) {
        FullScreenVideoParams tt = adRequestParams.getFullScreenVideoParams();
        if (tt == null) {
            tt = new FullScreenVideoParams();
            Log.d("UniAds", "FullScreenVideoParams is null, using default value");
        }
        boolean expressView = tt.policy.expressView;
        Size adSize = resolveSize(adRequest.getSize());
        final var slotBuilder = new VfSlot.Builder();
        slotBuilder.setCodeId(adRequestParams.slot.codeId);
        if (tt.expressParams.enabled) {
            final var expressSize = AdUtils.convertSize(application, adSize);
            slotBuilder.setExpressViewAcceptedSize(expressSize.getWidth(), expressSize.getHeight());
        }
        if (tt.orientation.value == 0) {
            slotBuilder.setOrientation(1);
        } else {
            slotBuilder.setOrientation(2);
        }
        slotBuilder.setSupportDeepLink(true);

        final var ttNative = vfManager.createVfNative(application);
        if (ttNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }

        final var adProvider = this;
        final long start = System.currentTimeMillis();
        final FullScreenVideoParams videoParams = tt;
        TTVfNative.FullScreenVideoAdListener adLoadListener = new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onAdFailed(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVfd ad) {
                // expressView and clickView are captured from the parameters in use when the
                // request was made, including the defaults created when none were configured.
                final var ttFullScreenAdsSource = new TTFullScreenAdsSource(adProvider, ad, expressView, videoParams.clickView);
                final var multiBidAdsSource = new MultiBidAdsSource(ttFullScreenAdsSource,
                        MultiBidUtils.getPrice(ad),
                        false,
                        adProvider.getProvider(),
                        UniAds.AdsType.FULLSCREEN_VIDEO,
                        adRequestParams.slot,
                        System.currentTimeMillis() - start,
                        adRequest,
                        UniAdsProto.AdFormat.FULLSCREEN_VIDEO_VALUE,
                        adCount,
                        ad.getEcpm(),
                        ttFullScreenAdsSource::onDestroy);

                callback.onAdLoaded(multiBidAdsSource);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        };

        // Unlike the reward loader, errors here are passed to callback without being logged.
        ttNative.loadFullVideoVs(slotBuilder.build(), adLoadListener);
        return true;
    }

    /**
     * Loads native, draw, interstitial, ext-interstitial or banner express ads with a size in dp.
     * Interstitial and banner heights follow the aspect ratio of their configured expressSize; the
     * other types take the requested height.
     */
    public final boolean loadExpressAd(UniAds.AdsType adsType,
                                       @NonNull AdRequest<AdsInstance> adRequest,
                                       @NonNull AdRequestParams adRequestParams,
                                       int adCount,
                                       WaterfallAdsLoader.LoadCallback callback) {
        Size adSize = adRequest.getSize();
        // Only the width falls back to the screen; it is converted to dp before any height is
        // derived from it.
        int screenWidth = adSize.getWidth() == -1 ? AdUtils.getScreenSize(application).getWidth() : adSize.getWidth();
        int width = AdUtils.toDip(application, screenWidth);

        int height;
        if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            InterstitialExpressParams interstitial = adRequestParams.getInterstitialExpressParams();
            if (interstitial == null) {
                interstitial = new InterstitialExpressParams();
                Log.d("UniAds", "InterstitialExpressParams is null, using default");
            }
            // Multiplication happens before integer division; for example a 360 dp width with a
            // 600x900 express size gives 360 * 900 / 600 = 540 dp.
            height = width * interstitial.expressSize.height / interstitial.expressSize.width;
        } else if (adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            ExtInterstitialExpressParams interstitial = adRequestParams.getExtInterstitialExpressParams();
            if (interstitial == null) {
                interstitial = new ExtInterstitialExpressParams();
                Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
            }
            height = width * interstitial.expressSize.height / interstitial.expressSize.width;
        } else if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
            BannerExpressParams banner = adRequestParams.getBannerExpressParams();
            if (banner == null) {
                banner = new BannerExpressParams();
                Log.d("UniAds", "BannerExpressParams is null, using default");
            }
            height = width * banner.expressSize.height / banner.expressSize.width;
        } else {
            int screenHeight = adSize.getHeight();
            // A height of -1 becomes 0 for native and draw express ads, leaving the SDK to choose
            // the height, whereas resolveSize would use the screen height.
            height = screenHeight == -1 ? 0 : AdUtils.toDip(application, screenHeight);
        }
        final var slotBuilder = new VfSlot.Builder();
        // The slot always asks for a single ad, whatever adCount says; adCount is only forwarded
        // to MultiBidAdsSource.
        slotBuilder.setCodeId(adRequestParams.slot.codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true);

        final var ttNative = vfManager.createVfNative(application);
        if (ttNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }

        final var adProvider = this;
        final long start = System.currentTimeMillis();
        final var adRequestUuid = adRequest.getUuid();
        final var adsPage = adRequest.getPage();
        // The listener turns every returned express ad into a TTNativeExpressAdsSource and reports
        // all of them as one MultiBidAdsSource.
        TTVfNative.NtExpressVfListener adLoadListener = new TTVfNative.NtExpressVfListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNtExpressAd> ads) {
                List<NativeAd> proxyAds = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    final int index = i;
                    // Passes 30 * 1000 as the slide interval for each returned ad.
                    ads.get(i).setSlideIntervalTime(30 * 1000);
                    // The dislike dialog needs the page's activity, so adRequest.getPage must give
                    // a page that can return an activity when the ads load.
                    ads.get(i).setDislikeCallback(adsPage.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value) {
                            // The index is captured per iteration, so choosing a dislike option
                            // closes the matching proxy; the proxy is added to proxyAds just after
                            // this callback is registered and before the user can act.
                            proxyAds.get(index).onClosed();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                    proxyAds.add(new TTNativeExpressAdsSource(adProvider, ads.get(i), false, adsPage));
                }
                // The wrapper's eCPM comes from the first ad in the list, and the format value is
                // picked from the ad type: interstitial, ext-interstitial, or native for every
                // other express type.
                final var multiBidAdsSource = new MultiBidAdsSource(adsPage, adRequestUuid,
                        1,
                        proxyAds,
                        MultiBidUtils.getEcpmList(ads),
                        MultiBidUtils.getMultiBidSource(adProvider.getProvider()),
                        false,
                        adProvider.getProvider(),
                        adsType,
                        adRequestParams.slot,
                        System.currentTimeMillis() - start,
                        adRequest,
                        adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS ? UniAdsProto.AdFormat.INTERSTITIAL_EXPRESS_VALUE : (adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS ? UniAdsProto.AdFormat.EXT_INTERSTITIAL_EXPRESS_VALUE : UniAdsProto.AdFormat.NATIVE_EXPRESS_VALUE),
                        adCount,
                        ads.get(0).getEcpm(),
                        () -> {
                            // Destroying the wrapper destroys every SDK ad from this load, not
                            // only the first.
                            for (int i = 0; i < ads.size(); i++) {
                                ads.get(i).destroy();
                            }
                        });

                callback.onAdLoaded(multiBidAdsSource);
            }

            @Override
            public void onError(int code, String message) {
                Log.d("UniAds", "load native express ad: onError: " + code + " " + message);
                callback.onAdFailed(code, message);
            }
        };
        // Each express type has its own SDK load call; ext-interstitial shares the interstitial
        // call, and any other type returns false without loading.
        if (adsType == UniAds.AdsType.NATIVE_EXPRESS) {
            ttNative.loadNtExpressVn(slotBuilder.build(), adLoadListener);
        } else if (adsType == UniAds.AdsType.DRAW_EXPRESS) {
            ttNative.loadExpressDrawVf(slotBuilder.build(), adLoadListener);
        } else if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS || adsType == UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            ttNative.loadItExpressVi(slotBuilder.build(), adLoadListener);
        } else if (adsType == UniAds.AdsType.BANNER_EXPRESS) {
            ttNative.loadBnExpressVb(slotBuilder.build(), adLoadListener);
        } else {
            Log.e("UniAds", "Unsupported express ads: " + adsType);
            return false;
        }

        return true;
    }

    /**
     * Loads one splash ad as either an express view or an image of the resolved size, and reports
     * it as a single-item MultiBidAdsSource built around TTSplashAdsInstanceData.
     */
    public final boolean loadSplash(@NonNull AdRequest<AdsInstance> request,
                                    @NonNull AdRequestParams params,
                                    int adCount,
                                    WaterfallAdsLoader.LoadCallback callback) {
        SplashParams splashParams = params.getSplashParams();
        if (splashParams == null) {
            // A default policy is set explicitly because the expressView check below reads
            // splashParams.policy.
            splashParams = new SplashParams();
            splashParams.policy = new NetPolicy();
            Log.d("UniAds", "SplashParams is null, using default value");
        }

        Size adSize = resolveSize(request.getSize());
        final var slotBuilder = new VfSlot.Builder();
        slotBuilder.setCodeId(params.slot.codeId);
        // Express splash takes the converted size from AdUtils.convertSize, while image splash
        // takes the resolved size as it is.
        if (splashParams.policy.expressView) {
            final var size = AdUtils.convertSize(application, adSize);
            slotBuilder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
        } else {
            slotBuilder.setImageAcceptedSize(adSize.getWidth(), adSize.getHeight());
        }

        final var ttNative = vfManager.createVfNative(application);
        if (ttNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }

        final var adProvider = this;
        final long start = System.currentTimeMillis();
        final SplashParams splash = splashParams;
        TTVfNative.SphVfListener adLoadListener = new TTVfNative.SphVfListener() {
            @Override
            public void onVfRequest() {

            }

            @Override
            public void onVfLoad(TTSphVfd ad) {
                final var adsPage = request.getPage();
                final var ttSplashAdsInstanceData = new TTSplashAdsInstanceData(ad, adsPage);
                // The data object and the splash instance refer to each other: the data is created
                // first, then receives the instance that wraps the same SDK ad.
                ttSplashAdsInstanceData.setAdsSource(new TTSplashAdsInstance(adProvider, ad, ttSplashAdsInstanceData, splash.policy.expressView));
                // The destroy action does nothing here, unlike the other loaders, which release
                // their SDK ads through it.
                final var multiBidAdsSource = new MultiBidAdsSource(adsPage,
                        request.getUuid(),
                        0,
                        Collections.singletonList(ttSplashAdsInstanceData),
                        MultiBidUtils.getEcpmIntList(ad),
                        MultiBidUtils.getMultiBidSource(adProvider.getProvider()),
                        false,
                        adProvider.getProvider(),
                        UniAds.AdsType.SPLASH,
                        params.slot,
                        System.currentTimeMillis() - start,
                        request,
                        UniAdsProto.AdFormat.SPLASH_VALUE,
                        adCount,
                        ad.getEcpm(),
                        () -> {
                        });

                callback.onAdLoaded(multiBidAdsSource);
            }

            @Override
            public void onError(int code, String message) {
                callback.onAdFailed(code, message);
            }
        };

        // A negative slot timeout calls the overload without a timeout; zero and positive values
        // are passed to the SDK as they are.
        if (params.slot.timeout < 0) {
            ttNative.loadSphVs(slotBuilder.build(), adLoadListener);
        } else {
            ttNative.loadSphVs(slotBuilder.build(), adLoadListener, params.slot.timeout);
        }
        return true;
    }

    /**
     * Native-ad path for ext-interstitial requests whose parameters set useNativeAd; it asks for a
     * single image-sized native ad and wraps the first result.
     */
    public final boolean loadNativeAd(AdRequest<AdsSource> adRequest, AdRequestParams adRequestParams, int adCount, WaterfallAdsLoader.LoadCallback callback) {
        ExtInterstitialExpressParams params = adRequestParams.getExtInterstitialExpressParams();
        if (params == null) {
            params = new ExtInterstitialExpressParams();
            Log.d("UniAds", "ExtInterstitialExpressParams is null, using default");
        }
        final var orientation = params.orientation.value;
        final var screenSize = AdUtils.getScreenSize(application);
        int width = screenSize.getWidth();
        // The height is the screen width divided by 1.78 and truncated; for example a
        // 1080-pixel-wide screen gives 606.
        int height = (int) (screenSize.getWidth() / 1.78f);
        final var slotBuilder = new VfSlot.Builder()
                .setCodeId(adRequestParams.slot.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(2);
        // Uses the same orientation mapping as the video loaders: value 0 becomes 1 and any other
        // value becomes 2.
        if (orientation == 0) {
            slotBuilder.setOrientation(1);
        } else {
            slotBuilder.setOrientation(2);
        }

        final var ttNative = vfManager.createVfNative(application);
        if (ttNative == null) {
            Log.e("UniAds", "TTAdNative create failed");
            return false;
        }

        final var adProvider = this;
        final long start = System.currentTimeMillis();
        TTVfNative.NtVfListener adLoadListener = new TTVfNative.NtVfListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("UniAds", "load native: onError: " + code + " " + message);
                callback.onAdFailed(code, message);
            }

            @Override
            public void onNativeAdLoad(List<TTNtVfd> ads) {
                // Only the first ad in the returned list is used; any others are neither wrapped
                // nor destroyed here.
                final var ttNativeAd = ads.get(0);
                final var ttNativeAdsData = new TTNativeAdsInstanceData(ttNativeAd);
                // The source is created so its onDestroy can serve as the wrapper's destroy
                // action, while the data object is the item the wrapper carries.
                final var nativeAdsSource = new TTNativeAdsSource(adProvider, ttNativeAd, ttNativeAdsData, adRequest.getPage());
                final var multiBidAdsSource = new MultiBidAdsSource(adRequest.getPage(),
                        adRequest.getUuid(),
                        0,
                        Collections.singletonList(ttNativeAdsData),
                        MultiBidUtils.getEcpmIntList(ttNativeAd),
                        MultiBidUtils.getMultiBidSource(adProvider.getProvider()),
                        false,
                        adProvider.getProvider(),
                        UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS,
                        adRequestParams.slot,
                        System.currentTimeMillis() - start,
                        adRequest,
                        UniAdsProto.AdFormat.EXT_INTERSTITIAL_EXPRESS_VALUE,
                        adCount,
                        ttNativeAd.getEcpm(),
                        nativeAdsSource::onDestroy);

                callback.onAdLoaded(multiBidAdsSource);
            }
        };
        // The native load reports through adLoadListener, which passes errors and the wrapped ad
        // to callback.
        ttNative.loadNativeVn(slotBuilder.build(), adLoadListener);
        return true;
    }
}
