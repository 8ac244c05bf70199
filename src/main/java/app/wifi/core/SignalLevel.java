package app.wifi.core;

import com.fendelia.server.ctslink.R;
import com.jalritec.module_base.ModuleBaseApp;

/**
 * A WiFi signal's strength in four steps, from its RSSI in dBm: -100 and below is 0, -55 and
 * above is 3.
 */
public final class SignalLevel {
    private static final int MIN_RSSI = -100;
    private static final int MAX_RSSI = -55;
    private static final int[] DESCRIPTIONS = {R.string.signal_level_weak, R.string.signal_level_fair,
            R.string.signal_level_good, R.string.signal_level_strong};

    private SignalLevel() {
    }

    public static int levelOf(int rssi) {
        if (rssi <= MIN_RSSI) {
            return 0;
        }
        if (rssi >= MAX_RSSI) {
            return 3;
        }
        return (rssi - MIN_RSSI) * 3 / (MAX_RSSI - MIN_RSSI);
    }

    public static String getDescription(int rssi) {
        return ModuleBaseApp.Companion.getContext().getString(DESCRIPTIONS[levelOf(rssi)]);
    }
}
