package app.common.wifi

import android.net.wifi.WifiManager

object WifiSignal {
    /** Forgets the saved networks of this SSID (in quotes, as the configuration keeps it). */
    @JvmStatic
    fun removeNetwork(wifiManager: WifiManager, ssidKey: String) {
        for (config in wifiManager.configuredNetworks.orEmpty()) {
            if (config.SSID == ssidKey) wifiManager.removeNetwork(config.networkId)
        }
    }
}
