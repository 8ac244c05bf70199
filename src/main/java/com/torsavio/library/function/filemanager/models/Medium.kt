package com.torsavio.library.function.filemanager.models

import java.io.File

/**
 * One file found on the device's storage: its place, size, time and kind ([type] is one of the
 * TYPE_ values, which the lists use to pick a thumbnail or an icon).
 */
class Medium(
    var name: String,
    var path: String,
    var parentPath: String,
    var modified: Long,
    var size: Long,
    var type: Int
) {
    constructor(file: File) : this(
        file.name, file.path, file.parent ?: "", file.lastModified(), file.length(), typeOf(file.name)
    )

    fun isImage() = type == TYPE_IMAGE

    fun isVideo() = type == TYPE_VIDEO

    fun isAudio() = type == TYPE_AUDIO

    fun isDoc() = type == TYPE_DOC

    override fun toString() = "Medium($path, $size)"

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 8
        const val TYPE_DOC = 16

        private val IMAGES = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
        private val VIDEOS = setOf("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v", "ts")
        private val AUDIOS = setOf("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma", "opus", "mid")
        private val DOCS = setOf(
            "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps", "rtf", "csv", "epub", "chm"
        )

        /** The kind of a file by its extension, e.g. "a.JPG" is an image. */
        @JvmStatic
        fun typeOf(name: String): Int {
            val extension = name.substringAfterLast('.', "").lowercase()
            return when (extension) {
                in IMAGES -> TYPE_IMAGE
                in VIDEOS -> TYPE_VIDEO
                in AUDIOS -> TYPE_AUDIO
                in DOCS -> TYPE_DOC
                else -> TYPE_OTHER
            }
        }
    }
}
