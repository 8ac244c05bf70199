/*
 * Wraps one GDT native express ad through the NativeExpressAD2 API. The constructor turns the
 * ADSize into a concrete width and height, applies the native params and requests one ad.
 * loadListener keeps the first NativeExpressADData2, reads extras, and attaches adEventListener
 * and mediaListener. It then renders at once or, for auto-play video ads, waits until
 * mediaListener sees the video cached. Render and load failures call notifyError and recycle, and
 * exposure, click and close are forwarded to container. bindRequest sets useFragment, which
 * decides whether getView or getFragment hands out the ad's view.
 */
package ads.provider.gdt;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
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

public class NativeExpressV2Ad extends BaseAd implements AdsInstance, AdsContainer {
    public final NativeExpressAD2 expressAd;
    /**
     * Null until onLoadSuccess runs. getView, getFragment and fillAdInfo dereference it without a
     * check, so they require a loaded ad.
     */
    public NativeExpressADData2 adData;

    public NativeAdParams params;
    public boolean useFragment;
    public Fragment fragment;

    public NativeExpressV2Ad(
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

        // Defaults replace missing params so that every listener can read params.config without a
        // null check.
        if ((params = request.getNativeParams()) == null) {
            params = new NativeAdParams();
            Log.e("UniAds", "NativeExpressParams is null, using default");
        }

        int width = size.getWidth();
        // FULL_WIDTH is replaced by the screen width passed through AdUtils.toDip, and AUTO_HEIGHT
        // by 0. Any other value passes through unchanged, so a width of 300 stays 300.
        if (width == ADSize.FULL_WIDTH) {
            width = AdUtils.toDip(context, AdUtils.getScreenSize(context).getWidth());
        }
        int height = size.getHeight();
        if (height == ADSize.AUTO_HEIGHT) {
            height = 0;
        }

        // loadListener and the other listener fields are set by field initializers before this
        // body runs, so it is non-null here.
        expressAd = new NativeExpressAD2(adManager.getApplicationInstance(), request.settings.placementId, loadListener);
        expressAd.setAdSize(width, height);
        expressAd.setBrowserType(AdParamMapper.browserType(params.config.browserType));
        expressAd.setDownAPPConfirmPolicy(AdParamMapper.downloadPolicy(params.config.downloadPolicy));
        expressAd.setVideoOption2(AdParamMapper.videoOption2(params.config.videoOption));
        // Requests one ad; onLoadSuccess uses only element 0 of the result.
        expressAd.loadAd(1);
    }

    @Override
    public void release() {
        // adData is null when no ad loaded, so release is a no-op then.
        if (adData != null) {
            adData.destroy();
        }
    }

    @Override
    public View getView() {
        // Fragment mode returns null here so that the view is handed out only once, through
        // getFragment.
        return useFragment ? null : adData.getAdView();
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            if (fragment == null) {
                fragment = AdViewFragments.newFragment(adData.getAdView());
            }
            return fragment;
        }
        return null;
    }

    @Override
    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo info) {
        info.put("gdt_video_ad", adData.isVideoAd());
        String ecpmLevel = adData.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            info.put("gdt_ecpm_level", ecpmLevel);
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
        useFragment = result.isFragment();
    }

    public final NativeExpressAD2.AdLoadListener loadListener = new NativeExpressAD2.AdLoadListener() {
        @Override
        public void onLoadSuccess(List<NativeExpressADData2> list) {
            // A null or empty list is reported as an error that carries no SDK error object.
            if (list == null || list.isEmpty()) {
                notifyError(null);
                recycle();
                return;
            }
            adData = list.get(0);
            // loadExtras reads from adData, so adData must be assigned first.
            loadExtras();

            if (needDownloadConfirm) {
                adData.setDownloadConfirmListener(DownloadConfirmCallbacks.defaultCallback);
            }
            // Both listeners are attached before any render call, so render results and cache
            // events reach them.
            adData.setAdEventListener(adEventListener);
            adData.setMediaListener(mediaListener);

            // Auto-played videos are rendered once cached, see mediaListener
            if (!adData.isVideoAd() || !params.config.playback.autoPlay) {
                // Renders now for any non-video ad and for video ads without auto-play. For
                // example, a video ad with autoPlay false renders here, while one with autoPlay
                // true waits for onVideoCache.
                adData.render();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            notifyError(adError);
            recycle();
        }
    };

    public final AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onAdClosed() {
            container.notifyClosed();
        }

        @Override
        public void onClick() {
            container.notifyClick();
        }

        @Override
        public void onExposed() {
            container.notifyExposed();
        }

        @Override
        public void onRenderFail() {
            notifyError(new AdError(5011, "NativeExpressADView render failed"));
            recycle();
        }

        @Override
        public void onRenderSuccess() {
            // A successful render is where setExpireTime is called, with 0.
            setExpireTime(0L);
        }
    };

    /**
     * The flags let only the first of cache or error act: a later error is ignored once cached,
     * and a later cache never renders after an error.
     */
    public final MediaEventListener mediaListener = new MediaEventListener() {
        public boolean videoCached = false;
        public boolean videoErrored = false;

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoCache() {
            // These conditions mirror the case in which onLoadSuccess skipped render, so only
            // deferred renders happen here.
            if (adData.isVideoAd() && params.config.playback.autoPlay && !videoErrored) {
                videoCached = true;
                adData.render();
            }
        }

        @Override
        public void onVideoError() {
            if (adData.isVideoAd() && params.config.playback.autoPlay && !videoCached) {
                videoErrored = true;
                // Unlike in the view-based listener, a video error here both reports and recycles.
                notifyError(new AdError(5011, "NativeExpressADData2 VideoError"));
                recycle();
            }
        }
    };

    /**
     * Only one field path is tried. When it yields no JSON, no extras are applied and title and
     * desc are not set here.
     */
    public final void loadExtras() {
        // Reads the raw ad JSON from the SDK object's internal fields
        JSONObject jsonItem = AdUtils.json(adData).field("a")
                .field("e").field("I").asType(JSONObject.class);
        if (jsonItem != null)
            applyExtras(jsonItem);
    }
}
