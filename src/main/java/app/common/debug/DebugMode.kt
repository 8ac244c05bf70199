package app.common.debug

import app.base.BaseApp
import com.jalritec.module_base.ModuleBaseApp

/**
 * Whether the app runs as a debug build (the App's own flag), which shows the settings tab's
 * device information.
 */
object DebugMode {
    @JvmStatic
    fun isDebugEnabled(): Boolean = (ModuleBaseApp.context as BaseApp).isInDebug
}
