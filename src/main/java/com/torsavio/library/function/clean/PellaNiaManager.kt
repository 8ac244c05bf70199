package com.torsavio.library.function.clean

import android.content.Context
import android.os.Environment
import app.common.util.system.apps.AppInstallChecker
import app.library.core.data.garbage.group.GarbageGroup
import app.library.core.data.garbage.item.CleanItem
import com.fendelia.server.ctslink.R
import com.torsavio.library.ContextHolder
import java.io.File

/**
 * WeChat's files on the shared storage by kind. Junk kinds (cache, moments cache, logs, temp
 * files) are chosen at first; the user's own chats (images, videos, voice, emoji, files) are not.
 */
class PellaNiaManager private constructor() {

    companion object {
        const val TYPE_CACHE = 257
        const val TYPE_SNS = 258
        const val TYPE_LOG = 259
        const val TYPE_IMAGE = 260
        const val TYPE_VIDEO = 261
        const val TYPE_VOICE = 262
        const val TYPE_TEMP = 263
        const val TYPE_EMOJI = 264
        const val TYPE_FILE = 265

        const val WECHAT = "com.tencent.mm"

        val instance = PellaNiaManager()

        private val JUNK_TYPES = setOf(TYPE_CACHE, TYPE_SNS, TYPE_LOG, TYPE_TEMP)

        /** The kind of the files under a folder, by the folder's name. */
        private val FOLDER_TYPES = mapOf(
            "cache" to TYPE_CACHE, "sns" to TYPE_SNS, "xlog" to TYPE_LOG, "crash" to TYPE_LOG,
            "tmp" to TYPE_TEMP, "temp" to TYPE_TEMP, "image" to TYPE_IMAGE, "image2" to TYPE_IMAGE,
            "video" to TYPE_VIDEO, "voice" to TYPE_VOICE, "voice2" to TYPE_VOICE, "emoji" to TYPE_EMOJI,
            "download" to TYPE_FILE, "file" to TYPE_FILE
        )

        private val NAMES = mapOf(
            TYPE_CACHE to R.string.wx_kind_cache, TYPE_SNS to R.string.wx_kind_sns, TYPE_LOG to R.string.wx_kind_log,
            TYPE_IMAGE to R.string.wx_kind_image, TYPE_VIDEO to R.string.wx_kind_video, TYPE_VOICE to R.string.wx_kind_voice,
            TYPE_TEMP to R.string.wx_kind_temp, TYPE_EMOJI to R.string.wx_kind_emoji, TYPE_FILE to R.string.wx_kind_file
        )
    }

    /** The groups of the last scan, by kind. */
    private val groups = sortedMapOf<Int, MutableList<GarbageGroup>>()

    private fun roots(): List<File> {
        val root = Environment.getExternalStorageDirectory()
        return listOf(File(root, "Android/data/$WECHAT"), File(root, "tencent/MicroMsg"))
    }

    fun hasData() = roots().any { it.walkTopDown().any { file -> file.isFile } }

    /** WeChat is installed and has files to look at. */
    fun isAvailable() = AppInstallChecker.isInstalled(ContextHolder.context(), WECHAT) && hasData()

    fun cleanGroups(type: Int): List<GarbageGroup>? = groups[type]

    /** Sorts WeChat's files into groups, one per folder and kind; [onPath] gets each folder looked at. */
    @Synchronized
    fun scan(onPath: (String) -> Unit) {
        groups.clear()
        val byFolder = HashMap<String, GarbageGroup>()
        for (root in roots()) {
            for (file in root.walkTopDown()) {
                if (file.isDirectory) {
                    onPath(file.absolutePath)
                    continue
                }
                val type = typeOf(file, root) ?: continue
                val folder = file.parentFile!!
                val group = byFolder.getOrPut("$type ${folder.path}") {
                    GarbageGroup(folder.name).also {
                        it.isSelected = type in JUNK_TYPES
                        groups.getOrPut(type) { ArrayList() }.add(it)
                    }
                }
                group.addFile(file)
            }
        }
    }

    /** The kind of the nearest folder above the file that has one; loose logs and temp files by name. */
    private fun typeOf(file: File, root: File): Int? {
        var dir = file.parentFile
        while (dir != null && dir != root) {
            FOLDER_TYPES[dir.name.lowercase()]?.let { return it }
            dir = dir.parentFile
        }
        return when (file.extension.lowercase()) {
            "log", "xlog" -> TYPE_LOG
            "tmp", "temp" -> TYPE_TEMP
            else -> null
        }
    }

    /** One row per kind found, in the kinds' order. */
    fun cleanItems(context: Context) = groups.map { (type, list) -> CleanItem(type, context.getString(NAMES.getValue(type)), list) }

    fun totalSize() = groups.values.sumOf { list -> list.sumOf { it.size } }

    fun selectedSize() = groups.values.sumOf { list -> list.filter { it.isSelected }.sumOf { it.size } }

    /** Deletes the chosen groups and returns the bytes freed. */
    @Synchronized
    fun clean(): Long {
        var freed = 0L
        for (list in groups.values) {
            val chosen = list.filter { it.isSelected }
            chosen.forEach { freed += it.delete() }
            list.removeAll(chosen)
        }
        groups.values.removeAll { it.isEmpty() }
        return freed
    }

    @Synchronized
    fun reset() = groups.clear()
}
