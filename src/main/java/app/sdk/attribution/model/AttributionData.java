package app.sdk.attribution.model;

/**
 * Where this install came from: its media source, times and ad ids.
 */
public class AttributionData {
    public String mediaSource;
    public String installTime;
    public String clickTime;
    public String adSiteId;
    public String adPlanId;
    public String adCampaignId;
    public String adCreativeId;
}
