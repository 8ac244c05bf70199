package app.core.base.init.ads;

import android.content.Context;

// Throwaway, replaced by the ad layer's own at merge.
public class AdInitListener {
    public AdInitListener(Context context) {
    }
}
