// Stand-in for the ThinkingData analytics SDK (not served): no network; the events and properties
// it is handed are written to the log, and its distinct id is a random id kept per install.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType {
        APP_INSTALL
    }

    private static ThinkingAnalyticsSDK instance;
    private final String distinctId;
    private JSONObject superProperties = new JSONObject();

    private ThinkingAnalyticsSDK(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("thinking_analytics", Context.MODE_PRIVATE);
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).apply();
        }
        distinctId = id;
    }

    /**
     * appId is ignored here, and the first instance serves every app id, whereas the ThinkingData
     * SDK keeps one instance per app id.
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(context.getApplicationContext());
        }
        return instance;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public JSONObject getSuperProperties() {
        return superProperties;
    }

    public void setSuperProperties(JSONObject properties) {
        superProperties = properties;
        Log.d("ThinkingAnalytics", "super " + properties);
    }

    public void user_set(JSONObject properties) {
        Log.d("ThinkingAnalytics", "user_set " + properties);
    }

    public void user_setOnce(JSONObject properties) {
        Log.d("ThinkingAnalytics", "user_setOnce " + properties);
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        Log.d("ThinkingAnalytics", "auto track " + types);
    }

    public void track(String eventName, JSONObject properties) {
        Log.d("ThinkingAnalytics", eventName + " " + properties);
    }
}
