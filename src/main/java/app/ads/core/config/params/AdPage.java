package app.ads.core.config.params;

/**
 * A placement: its name, its ad type (ordinal of UniAds.AdsType), the load timeout and the
 * requests tried in order.
 */
public class AdPage {
    public String name;
    public int type;
    public int timeoutMs;
    public AdRequestParams[] requests = new AdRequestParams[0];
}
