package com.base.library.function.files.extensions

import android.content.Context
import android.content.SharedPreferences
import java.io.File

object StorageUtils {
    @JvmStatic
    fun getConfig(context: Context) = Config(context.applicationContext)

    /**
     * The file lists' storage settings: the OTG drive's path and the folders scanned beside the
     * internal storage.
     */
    class Config(context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences("file_manager", Context.MODE_PRIVATE)

        var OTGPath: String
            get() = prefs.getString("otg_path", "")!!
            set(value) = prefs.edit().putString("otg_path", value).apply()

        val includedFolders: Set<String>
            get() = prefs.getStringSet("included_folders", emptySet())!!

        fun addIncludedFolder(path: String) {
            prefs.edit().putStringSet("included_folders", includedFolders + path).apply()
        }

        /** Forgets the folders that are gone, such as an OTG drive that was unplugged. */
        fun reset() {
            val editor = prefs.edit().putStringSet("included_folders", includedFolders.filter { File(it).isDirectory }.toSet())
            if (OTGPath.isNotEmpty() && !File(OTGPath).isDirectory) editor.remove("otg_path")
            editor.apply()
        }
    }
}
