package app.core.base.init.ads;

import android.content.Context;
import org.json.JSONObject;

import java.util.Map;

import app.tracking.helper.TrackHelper;

/**
 * The app's side of the ad front: receives the ad events (AdUtils.AdInfo.send) for its statistics.
 */
public class AdInitListener {
    public final Context context;

    public AdInitListener(Context context) {
        this.context = context;
    }

    public void onEvent(String name, Map<String, Object> params) {
        TrackHelper.track(name, new JSONObject(params));
    }
}
