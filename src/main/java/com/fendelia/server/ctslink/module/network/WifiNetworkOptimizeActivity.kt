package com.fendelia.server.ctslink.module.network

import android.content.Context
import com.fendelia.server.ctslink.module.expand.WifiFuncPageActivity

/**
 * The network-optimise page: WifiFuncPageActivity of type FUNC_TYPE_NETWORK_OPTIMIZE, under the
 * name the guide, the lock-screen tools, the WiFi details and the result page start it by.
 */
class WifiNetworkOptimizeActivity : WifiFuncPageActivity() {

    companion object {
        /**
         * The page optimises the connected network, whatever name is given; within 30 minutes of
         * the last run the result page opens instead, as for every function page.
         */
        fun start(context: Context, ssid: String = "") {
            WifiFuncPageActivity.start(
                context, FUNC_TYPE_NETWORK_OPTIMIZE, "home", WifiNetworkOptimizeActivity::class.java
            )
        }
    }
}
