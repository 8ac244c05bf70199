package app.core.base.init.ads;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's side of the ad front: receives the ad events (AdUtils.AdInfo.send) for its statistics.
 */
public class AdInitListener {
    public final Context context;

    public AdInitListener(Context context) {
        this.context = context;
    }

    public void onEvent(String name, Map<String, Object> params) {
        Log.d("UniAds", name + " " + params);
    }
}
