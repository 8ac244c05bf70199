/*
 * Wraps a GDT express reward video that is displayed full screen through show(Activity). The
 * constructor picks the reward params, defaulting them when absent, sets the volume and starts
 * loading. adListener then reads extras and sets the expiry, either on load or, with
 * waitVideoCache, once the video is cached. Clicks, rewards and video completion become container
 * actions only when the matching report flag in params is set. Closing notifies the container and
 * recycles, and isExpired combines the SDK validity check with the base expiry.
 */
package ads.provider.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.ads.core.AdsSource;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.RewardParams;
import app.ads.manager.AdUtils;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class RewardVideoAd extends BaseAd implements AdsSource {
    public final ExpressRewardVideoAD rewardVideoAd;
    public RewardParams params;

    public RewardVideoAd(
            AdsManager adManager,
            UUID id,
            AdPage page,
            AdRequestParams request,
            int sourceIndex,
            WaterfallAdsLoader.Callback loaderDelegate,
            long timeoutMillis,
            boolean preloadedData
    ) {
        super(adManager.getApplicationInstance(), id, page, request, sourceIndex, loaderDelegate, timeoutMillis, preloadedData);

        if ((params = request.getRewardParams()) == null) {
            params = new RewardParams();
            Log.e("UniAds", "RewardParams is null, using default");
        }

        rewardVideoAd = new ExpressRewardVideoAD(adManager.getApplicationInstance(), request.settings.placementId, adListener);
        // Sound is on exactly when the params do not ask for muted audio.
        rewardVideoAd.setVolumeOn(!params.audio.muted);
        rewardVideoAd.loadAD();
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.showAD(activity);
    }

    @Override
    public void release() {
        // rewardVideoAd is always assigned in the constructor, so no null check is needed.
        rewardVideoAd.destroy();
    }

    @Override
    public boolean isExpired() {
        VideoAdValidity validity = rewardVideoAd.checkValidity();
        // Counts as expired if the SDK reports the ad overdue or already shown, or if
        // super.isExpired() is true.
        return validity == VideoAdValidity.OVERDUE || validity == VideoAdValidity.SHOWED || super.isExpired();
    }

    @Override
    public AdUtils.AdInfo fillAdInfo(AdUtils.AdInfo info) {
        String ecpmLevel = rewardVideoAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            info.put("gdt_ecpm_level", ecpmLevel);
        }
        super.fillAdInfo(info);
        return info;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.REWARD_VIDEO;
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> result) {}

    public final ExpressRewardVideoAdListener adListener = new ExpressRewardVideoAdListener() {
        @Override
        public void onVideoCached() {
            // With waitVideoCache, the SDK expire timestamp is applied only here, after caching;
            // onAdLoaded skips it.
            if (params.video.waitVideoCache) {
                setExpireTime(rewardVideoAd.getExpireTimestamp());
            }
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onExpose() {
            container.notifyExposed();
        }

        @Override
        public void onClick() {
            // Each action is a fresh map holding a single action key. With reportClick false, a
            // click produces no action at all.
            if (params.reportClick) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "click_video_bar");
                container.notifyAction(map);
            }
        }

        @Override
        public void onClose() {
            container.notifyClosed();
            // Closing is terminal: the container is told first, then the ad is recycled.
            recycle();
        }

        @Override
        public void onAdLoaded() {
            loadExtras();

            if (needDownloadConfirm) {
                // The confirmation callback is attached on load, before show can be called.
                rewardVideoAd.setDownloadConfirmListener(DownloadConfirmCallbacks.defaultCallback);
            }

            // When waiting for the video cache, the expiry is set in onVideoCached
            if (!params.video.waitVideoCache) {
                setExpireTime(rewardVideoAd.getExpireTimestamp());
            }
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // The SDK's reward map is not inspected; the verify action depends only on
            // reportReward.
            verifyReward();
        }

        public void verifyReward() {
            if (params.reportReward) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "reward_verify");
                container.notifyAction(map);
            }
        }

        @Override
        public void onError(AdError adError) {
            // Errors are reported through notifyError only; unlike onClose, no recycle follows.
            notifyError(adError);
        }

        @Override
        public void onVideoComplete() {
            if (params.reportVideoComplete) {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "video_complete");
                container.notifyAction(map);
            }
        }
    };

    public final void loadExtras() {
        // Reads the raw ad JSON from the SDK object's internal fields
        JSONObject jsonItem = AdUtils.json(rewardVideoAd)
                .field("a")
                .field("u")
                .field("f")
                .field("I")
                .asType(JSONObject.class);
        // A single field path is tried, and when it yields no JSON object no extras are applied.
        if (jsonItem != null)
            applyExtras(jsonItem);
    }
}
