/*
 * Wraps one GDT native express ad for the ads manager. The constructor configures a
 * NativeExpressAD from the request's native params and asks for one ad, and adListener takes over
 * when the SDK answers. On load, the first view is kept in adView and extra data is read. The view
 * is then rendered either at once or, for auto-play ads of pattern type 2, only after
 * mediaListener sees the video cached. Load and render failures go through notifyError and
 * recycle, while exposure, click and close are forwarded to container. bindRequest must run before
 * getView or getFragment, since useFragment decides which of them hands out the ad.
 */
package ads.provider.gdt;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.ads.core.AdsContainer;
import app.ads.core.AdsInstance;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.NativeAdParams;
import app.ads.manager.AdUtils;
import app.ads.manager.AdViewFragments;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class NativeExpressAd extends BaseAd implements AdsInstance, AdsContainer {
    public final NativeExpressAD expressAd;
    /**
     * Null until onADLoaded stores the first returned view. release, fillAdInfo, getView and
     * getFragment all read it, and only release checks for null.
     */
    public NativeExpressADView adView;

    /**
     * Never null after the constructor: a missing native params object is replaced with defaults,
     * so the listeners can read params.config without checks.
     */
    public NativeAdParams params;
    public boolean useFragment;
    /**
     * Created lazily by getFragment and reused on later calls, so one fragment wraps adView for
     * the life of this instance.
     */
    public Fragment fragment;

    public NativeExpressAd(
            AdsManager adManager,
            UUID id,
            AdPage page,
            AdRequestParams request,
            int sourceIndex,
            WaterfallAdsLoader.Callback loaderDelegate,
            long timeoutMillis,
            ADSize size,
            boolean preloadedData
    ) {
        super(adManager.getApplicationInstance(), id, page, request, sourceIndex, loaderDelegate, timeoutMillis, preloadedData);

        if ((params = request.getNativeParams()) == null) {
            params = new NativeAdParams();
            Log.e("UniAds", "NativeExpressParams is null, using default");
        }

        // adListener is a field initializer, and those run after super() but before this body, so
        // the listener is already set when it is handed to the SDK here.
        expressAd = new NativeExpressAD(adManager.getApplicationInstance(), size, request.settings.placementId, adListener);
        expressAd.setBrowserType(AdParamMapper.browserType(params.config.browserType));
        expressAd.setDownAPPConfirmPolicy(AdParamMapper.downloadPolicy(params.config.downloadPolicy));
        expressAd.setVideoOption(AdParamMapper.videoOption(params.config.videoOption));
        // A negative minimum leaves the SDK default in place; only values of zero or more are
        // passed on.
        if (params.config.videoOption.minDuration >= 0)
            expressAd.setMinVideoDuration(params.config.videoOption.minDuration);
        // The maximum is clamped into 5..60 before use: 90 becomes 60, 3 becomes 5, and even 0
        // becomes 5. Negative values skip the call.
        if (params.config.videoOption.maxDuration >= 0)
            expressAd.setMaxVideoDuration(Math.max(5, Math.min(60, params.config.videoOption.maxDuration)));
        expressAd.setVideoPlayPolicy(AdParamMapper.videoPlayPolicy(context, params.config.videoOption.playPolicy));
        // Asks for a single ad; the answer arrives in adListener, which keeps only list element 0.
        expressAd.loadAD(1);
    }

    @Override
    public void release() {
        // adView stays null when no ad was ever loaded, so there is nothing to destroy then.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public View getView() {
        // Returns null in fragment mode so that callers use getFragment instead; for a given
        // useFragment, only one of the two getters returns the ad.
        return useFragment ? null : adView;
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            if (fragment == null) {
                fragment = AdViewFragments.newFragment(adView);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo info) {
        // Requires a loaded adView; its bound data supplies the pattern, the eCPM values and the
        // fallback text.
        AdData data = adView.getBoundData();
        String pattern = BaseAd.patternName(data.getAdPatternType());
        info.put("gdt_ad_pattern", pattern);
        String ecpmLevel = data.getECPMLevel();
        // Empty eCPM levels and negative eCPM values are left out, so an eCPM of -1 adds no
        // gdt_ecpm key while 0 does.
        if (!TextUtils.isEmpty(ecpmLevel)) {
            info.put("gdt_ecpm_level", ecpmLevel);
        }
        final int ecpm = data.getECPM();
        if (ecpm >= 0) {
            info.put("gdt_ecpm", ecpm);
        }
        // Title and desc are filled from the bound data only when loadExtras left them empty.
        if (TextUtils.isEmpty(title)) {
            title = data.getTitle();
        }
        if (TextUtils.isEmpty(desc)) {
            desc = data.getDesc();
        }
        super.fillAdInfo(info);
        return info;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> result) {
        // Records the display mode the request asked for; getView and getFragment read it later.
        useFragment = result.isFragment();
    }

    public final NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            notifyError(adError);
            recycle();
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // A null or empty list counts as a failure that carries no SDK error object.
            if (list == null || list.isEmpty()) {
                notifyError(null);
                recycle();
                return;
            }
            adView = list.get(0);
            // Extras are read right after adView is assigned, because loadExtras reads from it.
            loadExtras();

            // When needDownloadConfirm is set, the default confirmation callback is attached
            // before any rendering starts.
            if (needDownloadConfirm) {
                adView.setDownloadConfirmListener(DownloadConfirmCallbacks.defaultCallback);
            }

            boolean renderNow = true;

            // Only views of pattern type 2 get mediaListener attached, and only those can defer
            // rendering. Every other view renders immediately below.
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(mediaListener);

                // Auto-played videos are preloaded and rendered once cached, see mediaListener
                if (params.config.playback.autoPlay) {
                    adView.preloadVideo();
                    renderNow = false;
                }
            }
            if (renderNow) {
                adView.render();
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            notifyError(new AdError(5011, "NativeExpressADView render failed"));
            recycle();
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            // A successful render is the point where setExpireTime is called, with 0.
            setExpireTime(0L);
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            container.notifyExposed();
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            container.notifyClick();
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            container.notifyClosed();
            // Closing ends this instance: the container is told first, then the ad is recycled.
            recycle();
        }

        // Leaving the app and opening or closing overlays trigger no action.
        @Override
        public void onADLeftApplication(NativeExpressADView adView) {

        }

        @Override
        public void onADOpenOverlay(NativeExpressADView adView) {

        }

        @Override
        public void onADCloseOverlay(NativeExpressADView adView) {

        }
    };

    /**
     * The two flags make caching and error exclusive, so whichever arrives first wins. An error
     * after caching is ignored, and a cache after an error never renders. A video error here only
     * reports and does not recycle.
     */
    public final NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        public boolean videoCached = false;
        public boolean videoErrored = false;

        @Override
        public void onVideoInit(NativeExpressADView adView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {

        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {

        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            // autoPlay is checked again because onADLoaded deferred the render only under that
            // setting.
            if (params.config.playback.autoPlay && !videoErrored) {
                videoCached = true;
                adView.render();
            }
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError adError) {
            if (params.config.playback.autoPlay && !videoCached) {
                videoErrored = true;
                notifyError(adError);
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {

        }
    };

    public final void loadExtras() {
        // Reads the raw ad JSON from the SDK object's internal fields
        JSONObject jsonItem = AdUtils.json(adView).field("c")
                .field("a").field("c").field("I").asType(JSONObject.class);
        // If the first path yields nothing, a second path with one extra step is tried.
        if (jsonItem == null) {
            jsonItem = AdUtils.json(adView).field("c")
                    .field("a").field("c").field("e").field("I").asType(JSONObject.class);
        }
        // Without raw JSON, title and desc come straight from the bound data. fillAdInfo later
        // fills in any that are still empty.
        if (jsonItem != null) {
            applyExtras(jsonItem);
        } else {
            AdData data = adView.getBoundData();
            title = data.getTitle();
            desc = data.getDesc();
        }
    }
}
