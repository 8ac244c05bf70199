/*
 * Runs PellaNiaManager's scan and clean on GlobalScope with the IO dispatcher and posts the
 * results to LiveData for the view. During a scan it posts the path being scanned; afterwards it
 * posts the clean items, the total size and the selected size. Work launched in GlobalScope is not
 * tied to the ViewModel, so it keeps running after the ViewModel is cleared.
 */
package app.pellania.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.library.core.base.util.ClearCallback
import app.library.core.data.garbage.item.CleanItem
import com.torsavio.library.ContextHolder
import com.torsavio.library.function.clean.PellaNiaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Relays the WeChat scan and clean of [PellaNiaManager] into LiveData.
 */
class PellaNiaViewModel : ViewModel() {
    private val manager = PellaNiaManager.instance
    private val items = MutableLiveData<List<CleanItem>>()
    private val path = MutableLiveData<String>()
    private val selectedSize = MutableLiveData<Long>()
    private val totalSize = MutableLiveData<Long>()

    fun cleanItems(): LiveData<List<CleanItem>> = items

    fun scanPath(): LiveData<String> = path

    fun getSelectedSize(): LiveData<Long> = selectedSize

    /** The size of all WeChat files found, shown as number and unit. */
    fun sizeParts(): LiveData<Long> = totalSize

    fun hasWechatData() = manager.hasData()

    fun startScan() {
        GlobalScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread. Paths posted faster than
            // the main thread handles them can be dropped, with only the latest one shown.
            manager.scan { path.postValue(it) }
            // Items and sizes are posted only after the scan call returns, so they describe the
            // finished scan.
            items.postValue(manager.cleanItems(ContextHolder.context()))
            totalSize.postValue(manager.totalSize())
            selectedSize.postValue(manager.selectedSize())
        }
    }

    fun toggleSelection(item: CleanItem) {
        item.isSelected = !item.isSelected
        // This sets value rather than posting it, so it must be called on the main thread. The
        // selected size is read back from the manager after the item's flag has flipped.
        selectedSize.value = manager.selectedSize()
    }

    /** Deletes the chosen kinds, then calls back on the main thread. */
    fun startClean(callback: ClearCallback<Boolean>) {
        GlobalScope.launch(Dispatchers.IO) {
            manager.clean()
            // The callback gets true once clean returns; an exception from clean ends the
            // coroutine without reaching the callback.
            withContext(Dispatchers.Main) { callback.onResult(true) }
        }
    }

    fun reset() = manager.reset()
}
