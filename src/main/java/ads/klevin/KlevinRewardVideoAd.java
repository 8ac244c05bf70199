/*
 * Loads and shows a Klevin reward video for one request. The constructor parses the placement id,
 * reads optional reward options from the request parameters and starts the SDK load, then stores
 * the ad and reports through onLoaded or fail. bindRequest picks up the video and reward extension
 * listeners stored on the request under the keys the manager registered. When shown, this object
 * becomes the SDK listener. A reward event is forwarded as a reward_verify action unless the
 * reward parameters turn reporting off.
 */
package ads.klevin;

import android.app.Activity;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ads.core.AdsSource;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import app.ads.core.config.params.KlevinRewardOptions;
import app.ads.core.config.params.RewardParams;
import app.ads.manager.AdsManager;
import ads.request.AdRequest;

public class KlevinRewardVideoAd extends KlevinBaseAd implements AdsSource, RewardAd.RewardAdListener {

    public RewardAd ad;
    public RewardParams rewardConfig;
    public UniAdsExtensions.VideoListener videoExtension;
    public UniAdsExtensions.RewardListener rewardExtension;

    public KlevinRewardVideoAd(AdsManager provider, UUID uuid, AdPage page,
                               AdRequestParams requestParams, int requestId,
                               WaterfallAdsLoader.Callback callback, long timeoutMillis) {
        // The application instance, not an activity, serves as this ad's context.
        super(provider.getApplicationInstance(), uuid, page, requestParams, requestId, callback, timeoutMillis);

        long posId = 0;
        try {
            // A missing or non-numeric placement id fails with 14004 before any reward options are
            // read.
            posId = Long.parseLong(requestParams.settings.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            fail(14004, "Klevin RewardVideo Ad placementId format error!");
            return;
        }

        rewardConfig = requestParams.getRewardParams();
        // Missing reward parameters and missing extra options both fall back to default options,
        // so the builder below always has values to read.
        KlevinRewardOptions config = rewardConfig != null ? rewardConfig.extraParams : null;
        if (config == null) config = new KlevinRewardOptions();
        RewardAdRequest.Builder adRequestBuilder = new RewardAdRequest.Builder();
        adRequestBuilder.autoMute(config.autoMute)
                .setRewardTrigger(config.rewardTrigger)
                .setPosId(posId);
        // 仅当配置值非零时才设置
        if (config.rewardTime != 0) {
            adRequestBuilder.setRewardTime(config.rewardTime);
        }

        // As with interstitials, the ad is stored before onLoaded so it is ready when success is
        // reported.
        RewardAd.load(adRequestBuilder.build(), new RewardAd.RewardAdLoadListener() {
            @Override
            public void onLoadSuccess(RewardAd ad) {
                KlevinRewardVideoAd.this.ad = ad;
                onLoaded();
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                fail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        RewardAd ad = this.ad;
        if (ad == null) {
            return;
        }

        ad.setListener(this);
        ad.show();
    }

    @Override
    public void onReward() {
        // Null reward parameters count as reporting enabled. Only a reportReward of false
        // suppresses the action.
        if (rewardConfig == null || rewardConfig.reportReward) {
            Map<String, Object> map = new HashMap<>();
            // Each reward sends the notifier a new map whose action is reward_verify.
            map.put("action", "reward_verify");
            eventDispatcher.notifyAction(map);
        }
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
        // The values are cast to the listener types that KlevinAdManager registered for these
        // keys.
        videoExtension = (UniAdsExtensions.VideoListener) request.getValue(UniAdsExtensions.VIDEO_LISTENER);
        rewardExtension = (UniAdsExtensions.RewardListener) request.getValue(UniAdsExtensions.REWARD_LISTENER);
    }

    @Override
    public void release() {
        // Detaching before dropping the reference stops SDK events from reaching a released ad. A
        // repeated call does nothing.
        if (null != ad) {
            ad.setListener(null);
            ad = null;
        }
    }

    @Override
    public UniAds.AdsType getAdsType() {
        // Unlike the interstitial, this type is fixed and does not depend on the request.
        return UniAds.AdsType.REWARD_VIDEO;
    }
}
