package app.wifi.main.ui.module.complete

import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity

/**
 * Where every feature ends: the result page the launchers of WifiRecommandActivity start.
 */
class RecommendRouter {
    companion object {
        val targetClass: Class<*>
            get() = WifiRecommandActivity::class.java
    }
}
