package app.wifi.core

import android.net.wifi.WifiManager

/**
 * A WiFi signal's strength as the list's four signal icons show it.
 */
object SignalLevel {
    /** 0 (weakest) to 3 for the signal's RSSI in dBm. */
    @JvmStatic
    fun levelOf(rssi: Int): Int = WifiManager.calculateSignalLevel(rssi, 4)
}
