package com.commons.tools.extensions

import android.content.Context

/** The device's storage volumes. */
object StorageHelper {
    /** The root of each mounted volume: the internal storage first, then SD cards and USB drives. */
    fun getStorageDirectories(context: Context): List<String> =
        context.getExternalFilesDirs(null).filterNotNull().map { it.path.substringBefore("/Android/data") }
}
