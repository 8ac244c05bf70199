package com.commons.tools.extensions

import android.content.Context
import android.os.Environment

/** Where the device keeps its files. */
object ContextUtils {
    /** The internal storage's root, e.g. "/storage/emulated/0". */
    fun rootPath(context: Context): String = Environment.getExternalStorageDirectory().path

    /** The first removable volume's root (the SD card), or "" when there is none. */
    fun sdCardPath(context: Context): String =
        StorageHelper.getStorageDirectories(context).firstOrNull { it != rootPath(context) } ?: ""
}
