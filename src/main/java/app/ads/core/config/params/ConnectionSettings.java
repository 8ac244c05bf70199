package app.ads.core.config.params;

/**
 * Where one request goes: the provider (ordinal of UniAds.AdsProvider), its placement id and the
 * request timeout in milliseconds.
 */
public class ConnectionSettings {
    public int type;
    public String placementId;
    public int timeout;
}
