/*
 * Stores the attribution service's JSON answer as text under one key in a private preferences
 * file, and turns it back into an AttributionData on read.
 */
package app.common.attribution

import android.content.Context
import app.sdk.attribution.model.AttributionData
import org.json.JSONObject

/**
 * The attribution of this install as the attribution service last gave it.
 */
object AttributionHelper {
    private const val PREFS = "attribution"

    fun save(context: Context, json: JSONObject) {
        // apply() writes to disk in the background, but a read in the same process right after
        // still sees the new text.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("data", json.toString()).apply()
    }

    /**
     * Null until the service has answered once.
     */
    @JvmStatic
    fun read(context: Context): AttributionData? {
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("data", null) ?: return null
        // The stored text always comes from JSONObject.toString, so it parses back.
        return parse(JSONObject(stored))
    }

    fun parse(json: JSONObject) = AttributionData().apply {
        // optString returns "" for a missing key, so absent fields read as empty strings, never
        // null.
        mediaSource = json.optString("media_source")
        installTime = json.optString("install_time")
        clickTime = json.optString("click_time")
        adSiteId = json.optString("ad_site_id")
        adPlanId = json.optString("ad_plan_id")
        adCampaignId = json.optString("ad_campaign_id")
        adCreativeId = json.optString("ad_creative_id")
    }
}
