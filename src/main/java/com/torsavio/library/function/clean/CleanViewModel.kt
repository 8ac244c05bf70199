package com.torsavio.library.function.clean

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.library.core.data.garbage.group.GarbageCategory
import app.library.core.data.garbage.group.GarbageGroup
import com.torsavio.library.ContextHolder
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Relays the garbage scan and clean of [GarbageCleanManager] into LiveData. The manager keeps the
 * result, so every screen of the flow sees the same groups and selection.
 */
class CleanViewModel : ViewModel() {
    private val manager = GarbageCleanManager.instance()
    private var job: Job? = null

    /** The groups found, one list per category, in the categories' order. */
    val groups = MutableLiveData<List<List<GarbageGroup>>>()
    val categories = MutableLiveData<List<GarbageCategory>>()
    val totalSize = MutableLiveData<Long>()
    /** The path being looked at. */
    val fileState = MutableLiveData<String>()
    val selectedSize = MutableLiveData(manager.selectedSize())
    /** The bytes freed so far by [loadResult]. */
    val cleanedSize = MutableLiveData<Long>()
    val cleanFinished = MutableLiveData<Boolean>()
    val mCacheJunkLiveData = MutableLiveData<List<GarbageGroup>>()
    val mResidualJunkLiveData = MutableLiveData<List<GarbageGroup>>()
    val mEndScanLiveData = MutableLiveData<Boolean>()

    fun startScan() {
        job = GlobalScope.launch(Dispatchers.IO) {
            manager.scan(ContextHolder.context()) { path, size ->
                if (!isActive) throw CancellationException()
                fileState.postValue(path)
                totalSize.postValue(size)
            }
            publish()
        }
    }

    /** Shows the kept result of an earlier scan without scanning again. */
    fun unColorScan() = publish()

    private fun publish() {
        val found = manager.categories()
        categories.postValue(found)
        totalSize.postValue(manager.totalSize())
        selectedSize.postValue(manager.selectedSize())
        mCacheJunkLiveData.postValue(found[GarbageCategory.CACHE].groups)
        mResidualJunkLiveData.postValue(found[GarbageCategory.RESIDUAL].groups)
        mEndScanLiveData.postValue(true)
        groups.postValue(found.map { it.groups })
    }

    /** Deletes the chosen groups. */
    fun loadResult() {
        job = GlobalScope.launch(Dispatchers.IO) {
            cleanedSize.postValue(manager.clean { cleanedSize.postValue(it) })
            cleanFinished.postValue(true)
        }
    }

    fun release() {
        job?.cancel()
    }

    override fun onCleared() = release()
}
