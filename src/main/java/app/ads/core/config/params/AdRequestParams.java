package app.ads.core.config.params;

/**
 * One request of a page's waterfall, with the parameters of its ad type (absent ones are null).
 */
public class AdRequestParams {
    public ConnectionSettings settings = new ConnectionSettings();
    public SplashParams splashParams;
    public NativeAdParams nativeParams;
    public RewardParams rewardParams;
    public ContentExpressParams contentExpressParams;

    public SplashParams getSplashParams() {
        return splashParams;
    }

    public boolean hasSplashParams() {
        return splashParams != null;
    }

    public NativeAdParams getNativeParams() {
        return nativeParams;
    }

    public RewardParams getRewardParams() {
        return rewardParams;
    }

    public ContentExpressParams getContentExpressParams() {
        return contentExpressParams;
    }
}
