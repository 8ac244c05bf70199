/*
 * Requests install attribution data from an attribution service and, on success, turns it into a
 * flat string map that is handed to the module base policy update. requestAttribution configures
 * the client with one of two endpoints chosen by the logger's overseas switch, then fetches
 * asynchronously, and only the success callback acts. buildAttributionParams also consumes a
 * pending key event, so building the map has a reporting side effect.
 */
package app.init;

import com.jalritec.module_base.ModuleBaseApp;
import com.jalritec.module_base.attribute.UpdatePolicyUtilsKt;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.base.log.AppLogger;
import app.sdk.attribution.AttributionCallback;
import app.sdk.attribution.AttributionClient;
import app.sdk.attribution.model.AttributionData;
import kotlin.jvm.internal.Intrinsics;

/**
 * 通过 AttributionClient 拉取归因信息并据此更新策略。
 */
public final class AttributionReporter {
    public static final AttributionReporter instance = new AttributionReporter();

    /**
     * 选择上报地址并拉取归因信息，成功后更新策略。
     */
    public final void requestAttribution() throws Exception {
        // 根据 AppLogger 的开关选择归因服务地址。
        String appsFlyerApiDomain = AppLogger.instance.isOverseas() ? "https://alt-api.example/cm/attribute" : "https://api.example/cm/attribute";
        // The first argument is left empty; only the endpoint picked by the overseas switch varies
        // between runs.
        AttributionClient.configure("", appsFlyerApiDomain);
        AttributionCallback callback = new AttributionCallback() {
            @Override
            public void onSuccess(AttributionData attributionData) {
                UpdatePolicyUtilsKt.updatePolicy(ModuleBaseApp.Companion.getContext(), AttributionReporter.instance.buildAttributionParams(attributionData));
            }

            // Failure, params and extra callbacks are no-ops, so a failed fetch leaves the policy
            // untouched and nothing is retried here.
            @Override
            public void onFailure() {
            }

            @Override
            public void onParams(Map<String, String> params) {
            }

            @Override
            public void onExtra(Map<String, Object> extraData) {
            }
        };
        AttributionClient.fetch(ModuleBaseApp.Companion.getContext(), "selfAttribution", callback);
    }

    /**
     * Maps the seven attribution fields to snake_case keys; null data yields an empty map, but the
     * key event step below still runs either way.
     */
    public final Map<String, String> buildAttributionParams(AttributionData data) {
        Map<String, String> params = new HashMap<>();
        if (data != null) {
            String mediaSource = data.mediaSource;
            // Each field is checked before insertion, so a null field aborts with an exception
            // instead of putting null into the map.
            Intrinsics.checkNotNullExpressionValue(mediaSource, "mediaSource");
            params.put("media_source", mediaSource);
            String clickTime = data.clickTime;
            Intrinsics.checkNotNullExpressionValue(clickTime, "clickTime");
            params.put("click_time", clickTime);
            String installTime = data.installTime;
            Intrinsics.checkNotNullExpressionValue(installTime, "installTime");
            params.put("install_time", installTime);
            String adSiteId = data.adSiteId;
            Intrinsics.checkNotNullExpressionValue(adSiteId, "adSiteId");
            params.put("ad_site_id", adSiteId);
            String adPlanId = data.adPlanId;
            Intrinsics.checkNotNullExpressionValue(adPlanId, "adPlanId");
            params.put("ad_plan_id", adPlanId);
            String adCampaignId = data.adCampaignId;
            Intrinsics.checkNotNullExpressionValue(adCampaignId, "adCampaignId");
            params.put("ad_campaign_id", adCampaignId);
            String adCreativeId = data.adCreativeId;
            Intrinsics.checkNotNullExpressionValue(adCreativeId, "adCreativeId");
            params.put("ad_creative_id", adCreativeId);
        }

        // 关键事件 id 不为 -1 时，先置为 -1 再上报一次。
        int keyEventId = ReportKeyEventUtils.INSTANCE.getKeyEventId();
        // -1 marks no pending event; resetting before reporting makes the report fire at most once
        // per pending id, e.g. id 5 reports "1" now and a second call sees -1 and skips.
        if (keyEventId != -1) {
            ReportKeyEventUtils.INSTANCE.setKeyEventId(-1);
            ReportKeyEventUtils.INSTANCE.reportKeyEvent(String.valueOf(1), ModuleBaseApp.Companion.getContext());
        }

        return params;
    }
}
