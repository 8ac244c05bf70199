package app.network

import android.content.Context
import android.net.ConnectivityManager
import app.base.utils.system.SystemInfo2
import com.jalritec.module_base.network.NetWorkState
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * What the device's connection is, as ConnectivityManager and the network interfaces tell it.
 */
object NetworkChecker {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = SystemInfo2.isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkUnavailable(context: Context): Boolean = !isNetworkAvailable(context)

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean = currentNetworkState(context) == NetWorkState.WIFI

    @Suppress("DEPRECATION")
    @JvmStatic
    fun currentNetworkState(context: Context): NetWorkState {
        val info = connectivity(context).activeNetworkInfo
        return when {
            info == null || !info.isConnected -> NetWorkState.NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NetWorkState.WIFI
            else -> NetWorkState.CELLULAR
        }
    }

    /**
     * Whether the user restricts this app's data in the background (Data Saver).
     */
    @JvmStatic
    fun isNetworkRestricted(context: Context): Boolean =
        connectivity(context).restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

    /**
     * The device's first non-loopback address of the family asked for, or "" when it has none.
     */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String {
        for (networkInterface in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
            for (address in networkInterface.inetAddresses.toList()) {
                if (!address.isLoopbackAddress && (address is Inet4Address) == useIPv4) {
                    return address.hostAddress?.substringBefore('%') ?: ""
                }
            }
        }
        return ""
    }

    /**
     * The hardware address of the named interface as "aa:bb:cc:dd:ee:ff", or "" when it has none.
     */
    @JvmStatic
    fun getMacAddress(interfaceName: String): String {
        val bytes = NetworkInterface.getByName(interfaceName)?.hardwareAddress ?: return ""
        return bytes.joinToString(":") { String.format("%02x", it) }
    }

    private fun connectivity(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
