/*
 * Asks the package manager for the package with no flags; NameNotFoundException means the app is
 * not installed.
 */
package app.common.util.system.apps

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether another app is on the device.
 */
object AppInstallChecker {
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
