/*
 * Loads and shows a Klevin interstitial for one request. The constructor parses the placement id
 * and starts the SDK load, then stores the returned ad and calls onLoaded, or reports failure
 * through the base class. show makes this object the SDK listener before displaying the ad, and
 * release detaches it and drops the ad.
 */
package ads.klevin;

import android.app.Activity;
import android.content.Context;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;

import java.util.UUID;

import app.ads.core.AdsSource;
import app.ads.core.config.params.AdPage;
import app.ads.core.config.params.AdRequestParams;
import ads.request.AdRequest;

public class KlevinInterstitialAd extends KlevinBaseAd implements AdsSource, InterstitialAd.InterstitialAdListener {

    public InterstitialAd ad;
    /**
     * The constructor replaces this default with its argument, so getAdsType returns whichever
     * interstitial type was requested.
     */
    public UniAds.AdsType adsType = UniAds.AdsType.EXT_INTERSTITIAL_EXPRESS;

    public KlevinInterstitialAd(Context context, UUID uuid, AdPage page, AdRequestParams requestParams,
                                int requestId, WaterfallAdsLoader.Callback callback, long timeoutMillis, UniAds.AdsType adsType) {
        super(context, uuid, page, requestParams, requestId, callback, timeoutMillis);
        this.adsType = adsType;

        long posId = 0;
        try {
            // The placement id must parse as a decimal long: "123" gives 123. An empty, null or
            // non-numeric value ends construction with failure code 14004, and no SDK request is
            // made.
            posId = Long.parseLong(requestParams.settings.placementId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            fail(14004, "Klevin Interstitial Ad placementId format error!");
            return;
        }

        InterstitialAdRequest.Builder adRequestBuilder = new InterstitialAdRequest.Builder();
        adRequestBuilder.setPosId(posId);
        // The listener assigns the ad before calling onLoaded, so show can find it once success
        // has been reported.
        InterstitialAd.load(adRequestBuilder.build(), new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onLoadSuccess(InterstitialAd ad) {
                KlevinInterstitialAd.this.ad = ad;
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
        // The field is read once into a local, so the checked reference is the one shown even if
        // release runs meanwhile. Without a loaded ad, show does nothing.
        InterstitialAd ad = this.ad;
        if (ad == null) {
            return;
        }
        // The listener is attached only here, so SDK show, click and close events reach this
        // object only after show is called.
        ad.setListener(this);
        ad.show();
    }

    @Override
    public void bindRequest(AdRequest<? extends UniAds> request) {
    }

    @Override
    public void release() {
        // Detaching the listener stops further SDK events from reaching this object. A second
        // release finds ad null and does nothing.
        if (null != ad) {
            ad.setListener(null);
            ad = null;
        }
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return adsType;
    }
}
