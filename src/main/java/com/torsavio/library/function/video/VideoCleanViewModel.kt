package com.torsavio.library.function.video

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.library.core.base.util.ClearCallback
import app.function.file.data.model.entity.FileItem
import app.library.core.function.garbage.model.GarbageScanResult
import com.torsavio.library.function.filemanager.models.Medium
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The videos on the shared storage, grouped by folder, and the deleting of the chosen ones. Each
 * clean type keeps its own result.
 */
class VideoCleanViewModel : ViewModel() {

    private val results = HashMap<Int, GarbageScanResult>()

    val scanResult = MutableLiveData<GarbageScanResult>()

    fun startLoad(type: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            val root = Environment.getExternalStorageDirectory()
            val result = GarbageScanResult()
            // Hidden folders and the apps' private folders hold no videos of the user's.
            root.walkTopDown().onEnter { !it.name.startsWith(".") && it != File(root, "Android") }
                .filter { it.isFile && Medium.typeOf(it.name) == Medium.TYPE_VIDEO }
                .forEach { result.add(it.parentFile!!.name, FileItem(Medium(it))) }
            synchronized(results) { results[type] = result }
            scanResult.postValue(result)
        }
    }

    fun rescan(type: Int) {
        synchronized(results) { results.remove(type) }
        startLoad(type)
    }

    fun hasSelectedItems(type: Int) = synchronized(results) {
        results[type]?.groups?.values?.any { items -> items.any { it.isSelected } } == true
    }

    /** Deletes the chosen videos, then calls back on the main thread with how many went. */
    fun startClean(type: Int, callback: ClearCallback<Int>) {
        GlobalScope.launch(Dispatchers.IO) {
            var count = 0
            synchronized(results) {
                results[type]?.groups?.values?.forEach { items ->
                    val deleted = items.filter { it.isSelected && File(it.file.path).delete() }
                    items.removeAll(deleted)
                    count += deleted.size
                }
            }
            withContext(Dispatchers.Main) { callback.onResult(count) }
        }
    }
}
