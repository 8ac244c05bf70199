package app.common.wifi

import com.jalritec.module_base.ModuleBaseApp

/**
 * The app's one [WifiConnector], made on first use.
 */
object AppListAdapter {
    private var adapter: WifiConnector? = null

    @JvmStatic
    fun getAdapter(): WifiConnector? {
        if (adapter == null) adapter = WifiConnector(ModuleBaseApp.context)
        return adapter
    }
}
