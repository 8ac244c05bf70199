package app.ads.manager;

import java.util.Map;

import com.zenralix.uniads.UniAds;

import app.ads.core.AdEventCallback;

/**
 * Passes one ad's events to the callback its user set.
 */
public class AdResponseNotifier {
    public final UniAds ads;
    public AdEventCallback callback;

    public AdResponseNotifier(UniAds ads) {
        this.ads = ads;
    }

    public void setCallback(AdEventCallback callback) {
        this.callback = callback;
    }

    public void notifyExposed() {
        if (callback != null) callback.onAdShown(ads);
    }

    public void notifyClick() {
        if (callback != null) callback.onAdClicked(ads);
    }

    public void notifyClosed() {
        if (callback != null) callback.onAdClosed(ads);
    }

    /**
     * An action of the ad such as {action=reward_verify}, sent as the event "ads_action".
     */
    public void notifyAction(Map<String, Object> action) {
        AdUtils.AdInfo info = ads instanceof AdsBase ? ((AdsBase) ads).newEvent("ads_action") : new AdUtils.AdInfo("ads_action");
        info.params.putAll(action);
        info.send();
    }
}
