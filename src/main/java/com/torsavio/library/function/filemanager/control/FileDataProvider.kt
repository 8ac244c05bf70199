package com.torsavio.library.function.filemanager.control

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.core.data.file.model.duplicate.DuplicateFileGroup
import com.base.library.function.files.extensions.StorageUtils
import com.jalritec.module_base.ModuleBaseApp
import com.torsavio.library.function.filemanager.models.Medium
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * The device's files by kind. Each load walks the internal storage (and the folders the storage
 * settings include, such as an OTG drive) off the main thread, skipping hidden files and folders,
 * and posts its list, newest first, to its LiveData.
 */
class FileDataProvider private constructor() {
    val images = MutableLiveData<List<Medium>>()
    val videos = MutableLiveData<List<Medium>>()
    val audios = MutableLiveData<List<Medium>>()
    val documents = MutableLiveData<List<Medium>>()
    val bigFiles = MutableLiveData<List<Medium>>()
    val duplicateFiles = MutableLiveData<List<DuplicateFileGroup>>()

    private val executor = Executors.newSingleThreadExecutor()

    fun loadImages() = load { images.postValue(it.filter(Medium::isImage)) }

    fun loadVideos() = load { videos.postValue(it.filter(Medium::isVideo)) }

    fun loadAudios() = load { audios.postValue(it.filter(Medium::isAudio)) }

    fun loadDocuments() = load { documents.postValue(it.filter(Medium::isDoc)) }

    fun loadBigFiles() = load { bigFiles.postValue(it.filter { medium -> medium.size >= BIG_FILE_SIZE }) }

    fun loadDuplicateFiles() = load { duplicateFiles.postValue(findDuplicates(it)) }

    /** Loads every list from one walk. */
    fun refresh() = load {
        images.postValue(it.filter(Medium::isImage))
        videos.postValue(it.filter(Medium::isVideo))
        audios.postValue(it.filter(Medium::isAudio))
        documents.postValue(it.filter(Medium::isDoc))
        bigFiles.postValue(it.filter { medium -> medium.size >= BIG_FILE_SIZE })
        duplicateFiles.postValue(findDuplicates(it))
    }

    private fun load(post: (List<Medium>) -> Unit) {
        executor.execute { post(scan()) }
    }

    private fun scan(): List<Medium> {
        val roots = listOf(Environment.getExternalStorageDirectory().path) +
            StorageUtils.getConfig(ModuleBaseApp.context).includedFolders
        val files = LinkedHashMap<String, Medium>()
        for (root in roots) {
            File(root).walkTopDown().onEnter { !it.isHidden }
                .filter { it.isFile && !it.isHidden }
                .forEach { files[it.path] = Medium(it) }
        }
        return files.values.sortedByDescending { it.modified }
    }

    /**
     * Groups the files of the same size by their content's digest; two or more make a group. A
     * file that can't be read is in none.
     */
    private fun findDuplicates(files: List<Medium>): List<DuplicateFileGroup> {
        val groups = ArrayList<DuplicateFileGroup>()
        for (sameSize in files.filter { it.size > 0 }.groupBy { it.size }.values) {
            if (sameSize.size < 2) continue
            sameSize.groupBy { runCatching { digest(it.path) }.getOrNull() }
                .filter { it.key != null && it.value.size > 1 }
                .forEach { groups.add(DuplicateFileGroup(it.value.toMutableList())) }
        }
        return groups.sortedByDescending { it.size }
    }

    private fun digest(path: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        FileInputStream(path).use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                md5.update(buffer, 0, read)
            }
        }
        return md5.digest().joinToString("") { "%02x".format(it) }
    }

    companion object {
        /** From this size (10 MB) a file is a big file, whatever its kind. */
        const val BIG_FILE_SIZE = 10L * 1024 * 1024

        private val single by lazy { FileDataProvider() }

        @JvmStatic
        fun getInstance() = single
    }
}
