package app.ads.core.config.params;

/**
 * One provider of the configuration; type is the ordinal of UniAds.AdsProvider.
 */
public class AdsProviderParams {
    public int type;
    public String appId;
    public KlevinProviderParams klevinParams;

    public KlevinProviderParams getKlevinParams() {
        return klevinParams;
    }
}
