package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.module.base.util.ConfigStore
import app.network.usage.NetworkUsageHelper
import com.jalritec.module_base.ModuleBaseApp

/**
 * The runtime permissions the features ask for (storage, and the phone state for the traffic
 * pages), as the app's own requests ask for them, whether the app has asked before, and usage
 * access.
 */
object PermissionHelper {
    private const val KEY_PERMISSION_REQUESTED = "key_permission_requested"
    private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val ALL = STORAGE + Manifest.permission.READ_PHONE_STATE

    @JvmStatic
    fun hasStoragePermission(): Boolean = STORAGE.all { isGranted(ModuleBaseApp.context, it) }

    @JvmStatic
    fun hasPhonePermission(): Boolean = isGranted(ModuleBaseApp.context, Manifest.permission.READ_PHONE_STATE)

    @JvmStatic
    fun hasAllPermissions(): Boolean = getDeniedPermission(ModuleBaseApp.context) == null

    /**
     * The first of the features' permissions still denied, or null when all are granted.
     */
    @JvmStatic
    fun getDeniedPermission(context: Context): String? = ALL.firstOrNull { !isGranted(context, it) }

    @JvmStatic
    fun recordPermissionRequest() = ConfigStore.putBoolean(KEY_PERMISSION_REQUESTED, true)

    /**
     * True once the app has asked and the system will not ask again for a denied permission: only
     * the settings screen can grant it then.
     */
    @JvmStatic
    fun shouldOpenSettings(activity: Activity): Boolean =
        ConfigStore.getBoolean(KEY_PERMISSION_REQUESTED, false) && ALL.any {
            !isGranted(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    /**
     * Asks for the denied permissions; the answer comes to the activity's
     * onRequestPermissionsResult with [requestCode].
     */
    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, ALL.filter { !isGranted(activity, it) }.toTypedArray(), requestCode)
        recordPermissionRequest()
    }

    @JvmStatic
    fun openPermissionSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    /** Usage access for this app, as the traffic monitor checks it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun hasUsageAccess(context: Context) = NetworkUsageHelper.hasUsageAccess()

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
