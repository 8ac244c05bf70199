package app.common.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.base.utils.system.SystemInfo2
import java.util.UUID

/**
 * The policy switches that every process of the app reads (strict verify mode, Android ID off,
 * debug mode, the user's permission) and this install's unique id, in the multi-process
 * "matrix_preference" file.
 */
object SystemPolicyUtils {
    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS)

    @JvmStatic
    fun isMainProcess(context: Context): Boolean =
        TextUtils.equals(context.packageName, SystemInfo2.getCurrentProcessName(context) ?: context.packageName)

    @JvmStatic
    fun applyUserPermission(context: Context, granted: Boolean) {
        prefs(context).edit().putBoolean("user_permission", granted).commit()
    }

    @JvmStatic
    fun isUserPermitted(context: Context): Boolean = prefs(context).getBoolean("user_permission", false)

    @JvmStatic
    fun setDebugMode(context: Context, debug: Boolean) {
        prefs(context).edit().putBoolean("debug_mode", debug).commit()
    }

    @JvmStatic
    fun setStrictVerifyMode(context: Context, strict: Boolean) {
        prefs(context).edit().putBoolean("strict_verify_mode", strict).commit()
    }

    @JvmStatic
    fun isStrictVerifyMode(context: Context): Boolean = prefs(context).getBoolean("strict_verify_mode", false)

    @JvmStatic
    fun setDisableAndroidId(context: Context, disable: Boolean) {
        prefs(context).edit().putBoolean("disable_android_id", disable).commit()
    }

    @JvmStatic
    fun isAndroidIdDisabled(context: Context): Boolean = prefs(context).getBoolean("disable_android_id", false)

    /**
     * A random id made on first use and kept: it names this install without any device id.
     */
    @JvmStatic
    @Synchronized
    fun getUniqueId(context: Context): String {
        val prefs = prefs(context)
        return prefs.getString("unique_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("unique_id", it).commit()
        }
    }
}
