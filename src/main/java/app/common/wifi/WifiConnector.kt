/*
 * Wraps WifiManager for the WiFi screens. A broadcast receiver, refresh() and every connect call
 * end in publish(), which posts a fresh list of SecurityType to wifiList. postValue lets this run
 * from any thread. connect and connectOpen save a new configuration first, then enable it, while
 * connectSaved reuses a configuration already stored. connectingSsid and wrongPasswordSsid tie the
 * supplicant's authentication error to the network most recently being joined.
 */
package app.common.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo.DetailedState
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import app.wifi.core.model.SecurityType

/**
 * The device's WiFi: the networks around it, each with the state of the connection to it, and
 * connecting to one. The list is made again on each scan result and connection change.
 */
class WifiConnector(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiList = MutableLiveData<List<SecurityType>>()
    /** The network whose password the supplicant refused last, in quotes. */
    private var wrongPasswordSsid: String? = null
    private var connectingSsid: String? = null

    init {
        val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without this extra read as 0, so only a supplicant authentication
                // error marks the network being joined.
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    wrongPasswordSsid = connectingSsid
                }
                publish()
            }
        }, filter)
    }

    fun getWifiManager(): WifiManager = wifiManager

    fun refresh() {
        wifiManager.startScan()
        publish()
    }

    fun connectSaved(wifi: SecurityType?) {
        val key = wifi?.getSsidKey() ?: return
        // Nothing happens when the saved list is unavailable or holds no network of this name.
        val saved = wifiManager.configuredNetworks?.firstOrNull { it.SSID == key } ?: return
        enable(key, saved.networkId)
    }

    fun connect(wifi: SecurityType?, password: String?) {
        val key = wifi?.getSsidKey() ?: return
        val config = WifiConfiguration()
        config.SSID = key
        if (wifi.getSecurityType() == SecurityType.SECURITY_WEP) {
            // A quoted key is the passphrase form. WEP keeps the key in wepKeys and uses key
            // management NONE, while WPA takes preSharedKey.
            config.wepKeys[0] = "\"$password\""
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        } else {
            config.preSharedKey = "\"$password\""
        }
        enable(key, save(config))
    }

    fun connectOpen(wifi: SecurityType?) {
        val key = wifi?.getSsidKey() ?: return
        val config = WifiConfiguration()
        config.SSID = key
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        enable(key, save(config))
    }

    /** Saves the configuration in place of any saved one of the same network. */
    private fun save(config: WifiConfiguration): Int {
        wifiManager.configuredNetworks?.filter { it.SSID == config.SSID }?.forEach { wifiManager.removeNetwork(it.networkId) }
        return wifiManager.addNetwork(config)
    }

    private fun enable(key: String, networkId: Int) {
        // addNetwork returns -1 when it fails, and then no connection is attempted.
        if (networkId == -1) return
        connectingSsid = key
        // A new attempt clears the refused mark until the supplicant refuses this network again.
        if (wrongPasswordSsid == key) wrongPasswordSsid = null
        wifiManager.enableNetwork(networkId, true)
        wifiManager.reconnect()
        publish()
    }

    /** The networks around, strongest first, one a name. */
    private fun publish() {
        val info: WifiInfo? = wifiManager.connectionInfo
        val saved = wifiManager.configuredNetworks?.map { it.SSID }?.toSet() ?: emptySet()
        // Hidden networks have no name and are dropped. Sorting before distinctBy keeps the
        // strongest access point of each name: "Home" heard at -40 and at -70 dBm keeps the -40
        // one.
        val list = wifiManager.scanResults.orEmpty()
            .filter { !it.SSID.isNullOrEmpty() }
            .sortedByDescending { it.level }
            .distinctBy { it.SSID }
            .map { result ->
                SecurityType(result).apply {
                    val key = getSsidKey()
                    setSaved(key in saved)
                    // The network counts as the current one only while the supplicant is not
                    // disconnected from it.
                    if (info != null && info.ssid == key && info.supplicantState != SupplicantState.DISCONNECTED) {
                        val ip = info.ipAddress
                        // The supplicant's COMPLETED still waits for an address: connected once it has one.
                        setDetailedState(
                            if (info.supplicantState == SupplicantState.COMPLETED && ip != 0) DetailedState.CONNECTED
                            else WifiInfo.getDetailedStateOf(info.supplicantState)
                        )
                        if (isConnected()) setIp("${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip ushr 24}")
                    }
                    if (key == wrongPasswordSsid) setErrorMessage("密码错误")
                }
            }
        wifiList.postValue(list)
    }
}
