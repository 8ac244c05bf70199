package app.core.data.power

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.fendelia.server.ctslink.R
import com.torsavio.library.ContextHolder

/**
 * The apps running in the background (not this one, not the system's), from ActivityManager and
 * PackageManager, and their stopping. The list is kept, with the user's switches, until the
 * next [refresh].
 */
object PowerRepository {
    private var items: List<PowerItem>? = null

    @Synchronized
    fun powerItems(): List<PowerItem> = items ?: refresh(ContextHolder.context())

    @Synchronized
    fun refresh(context: Context): List<PowerItem> {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pm = context.packageManager
        val found = am.runningAppProcesses.orEmpty()
            .flatMap { (it.pkgList ?: arrayOf(it.processName)).asList() }
            .distinct()
            .filter { it != context.packageName }
            .mapNotNull {
                try {
                    pm.getApplicationInfo(it, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { PowerItem(it.packageName, pm.getApplicationLabel(it).toString(), "android.resource://${it.packageName}/${it.icon}") }
        items = found
        return found
    }

    fun powerCount() = powerItems().size

    /** "N apps chosen", or null when none is. */
    fun selectedText(): String? {
        val count = powerItems().count { it.isSwitchOn }
        return if (count == 0) null else ContextHolder.context().getString(R.string.power_selected_apps, count)
    }

    /** Stops the app's background processes and drops it from the list. */
    @Synchronized
    fun stop(context: Context, item: PowerItem) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(item.packageName)
        items = items?.minus(item)
    }
}
