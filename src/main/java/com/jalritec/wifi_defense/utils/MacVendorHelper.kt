package com.jalritec.wifi_defense.utils

import com.fendelia.server.ctslink.R
import com.jalritec.module_base.ModuleBaseApp

/**
 * Names a device's maker from its MAC address prefix (the array mac_vendor_prefixes).
 */
object MacVendorHelper {
    private val vendors: Map<String, String> by lazy {
        val map = HashMap<String, String>()
        for (item in ModuleBaseApp.context.resources.getStringArray(R.array.mac_vendor_prefixes)) {
            val vendor = item.substringBefore('|')
            for (prefix in item.substringAfter('|').split(' ')) map[prefix] = vendor
        }
        map
    }

    /** The maker for a MAC such as "b8:27:eb:12:34:56", or null for a text that is no known MAC. */
    fun getVendor(mac: String): String? {
        val hex = mac.uppercase().filter { it in '0'..'9' || it in 'A'..'F' }
        return if (hex.length == 12) vendors[hex.substring(0, 6)] else null
    }
}
