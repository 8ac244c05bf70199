package com.torsavio.library.function.clean.garbage

import android.content.Context
import android.os.Environment
import app.library.core.data.garbage.group.GarbageCategory
import app.library.core.data.garbage.group.GarbageGroup
import com.fendelia.server.ctslink.R
import java.io.File

/**
 * Finds junk on the device's shared storage by category (caches of installed apps, leftovers of
 * removed ones, APK files, logs, temp files), keeps the last scan, and deletes the chosen groups.
 */
class GarbageCleanManager private constructor() {

    companion object {
        private val manager = GarbageCleanManager()

        @JvmStatic
        fun instance() = manager

        private const val MAX_DEPTH = 12
    }

    @Volatile
    private var categories: List<GarbageCategory> = emptyList()

    @Volatile
    private var cleaned = false

    fun categories() = categories

    fun hasData() = totalSize() > 0

    fun isCleaned() = cleaned

    fun totalSize() = categories.sumOf { it.size }

    fun selectedSize() = categories.sumOf { it.selectedSize }

    /**
     * Walks the shared storage; [onProgress] gets each path looked at and the junk size found so
     * far, and may throw to stop the scan, which then keeps the previous result.
     */
    fun scan(context: Context, onProgress: (String, Long) -> Unit): List<GarbageCategory> {
        val found = listOf(
            GarbageCategory(GarbageCategory.CACHE, R.string.garbage_category_cache),
            GarbageCategory(GarbageCategory.RESIDUAL, R.string.garbage_category_residual),
            GarbageCategory(GarbageCategory.APK, R.string.garbage_category_apk),
            GarbageCategory(GarbageCategory.LOG, R.string.garbage_category_log),
            GarbageCategory(GarbageCategory.TEMP, R.string.garbage_category_temp)
        )
        var size = 0L
        fun add(type: Int, group: GarbageGroup, files: Sequence<File>) {
            files.filter { it.isFile }.forEach {
                group.addFile(it)
                size += it.length()
                onProgress(it.absolutePath, size)
            }
            if (group.files.isNotEmpty()) found[type].groups.add(group)
        }

        val pm = context.packageManager
        val installed = pm.getInstalledApplications(0).associateBy { it.packageName }
        val root = Environment.getExternalStorageDirectory()
        val appFolders = listOf(File(root, "Android/data"), File(root, "Android/obb"))
        // An app's folder holds its cache while the app is installed, and is a leftover once it is not.
        for (folder in appFolders) {
            for (appDir in folder.listFiles().orEmpty()) {
                val app = installed[appDir.name]
                if (app == null) {
                    add(GarbageCategory.RESIDUAL, GarbageGroup(appDir.name),
                        appDir.walkTopDown().maxDepth(MAX_DEPTH))
                } else if (folder == appFolders[0]) {
                    add(GarbageCategory.CACHE, GarbageGroup(pm.getApplicationLabel(app).toString()),
                        File(appDir, "cache").walkTopDown().maxDepth(MAX_DEPTH))
                }
            }
        }
        val android = File(root, "Android")
        val files = root.walkTopDown().maxDepth(MAX_DEPTH).onEnter { it != android }.filter { it.isFile }
        for (file in files) {
            onProgress(file.absolutePath, size)
            val type = when (file.extension.lowercase()) {
                "apk" -> GarbageCategory.APK
                "log" -> GarbageCategory.LOG
                "tmp", "temp" -> GarbageCategory.TEMP
                else -> continue
            }
            add(type, GarbageGroup(file.name), sequenceOf(file))
        }
        categories = found
        cleaned = false
        return found
    }

    /**
     * Deletes the chosen groups of the last scan; [onProgress] gets the bytes freed so far.
     * Returns the bytes freed.
     */
    fun clean(onProgress: (Long) -> Unit): Long {
        var freed = 0L
        for (category in categories) {
            val chosen = category.groups.filter { it.isSelected }
            for (group in chosen) {
                freed += group.delete()
                onProgress(freed)
            }
            category.groups.removeAll(chosen)
        }
        cleaned = true
        return freed
    }
}
