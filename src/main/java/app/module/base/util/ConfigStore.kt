/*
 * Reads and writes typed values in one private preferences file, looked up again on each access.
 * Writes use apply, so they return before the value reaches disk.
 */
package app.module.base.util

import android.content.Context
import com.jalritec.module_base.ModuleBaseApp

/**
 * The app's own small settings, kept in one SharedPreferences file.
 */
object ConfigStore {
    /**
     * Because this is a getter, ModuleBaseApp.context must be set before the first read or write.
     */
    private val prefs get() = ModuleBaseApp.context.getSharedPreferences("config_store", Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String, defValue: Long = 0L): Long = prefs.getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /**
     * The value is never null here, because putString stores only non-null strings and defValue is
     * non-null.
     */
    @JvmStatic
    fun getString(key: String, defValue: String = ""): String = prefs.getString(key, defValue)!!

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
