package app.launcher

import android.app.Activity
import android.graphics.Color
import app.base.utils.system.SystemInfo2

/**
 * Sets the main screen's window up for the tab just shown: each tab draws under a see-through
 * status bar, with dark status icons on its light top.
 */
object FeatureLauncher {
    @JvmStatic
    fun launch(activity: Activity, lightStatusBar: Boolean, transparentStatusBar: Boolean) {
        if (transparentStatusBar) {
            activity.window.statusBarColor = Color.TRANSPARENT
        }
        SystemInfo2.setLightStatusBar(activity, lightStatusBar)
    }
}
