/*
 * Runs a scan and then a clean in the background. startScan posts the apps PowerRepository reports
 * to appList and their number to appCountData. startClean stops the apps appList holds when it is
 * called, then posts cleanDone. Values arrive through postValue, so observers see them later, on
 * the main thread.
 */
package com.torsavio.library.function.memory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.data.power.PowerItem
import app.core.data.power.PowerRepository
import com.torsavio.library.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The deep boost: lists the apps running in the background and stops them all.
 */
class MemoryAccelerateViewModel : ViewModel() {
    val appList = MutableLiveData<List<PowerItem>>()
    val appCountData = MutableLiveData<Int>()
    val cleanDone = MutableLiveData<Boolean>()
    private var cleanedCount = 0

    fun startScan() {
        GlobalScope.launch(Dispatchers.IO) {
            val apps = PowerRepository.refresh(ContextHolder.context())
            appList.postValue(apps)
            appCountData.postValue(apps.size)
        }
    }

    fun startClean() {
        // The list is read before the coroutine starts. A clean started before the scan has posted
        // stops nothing and sets cleanedCount to 0.
        val apps = appList.value.orEmpty()
        GlobalScope.launch(Dispatchers.IO) {
            apps.forEach { PowerRepository.stop(ContextHolder.context(), it) }
            cleanedCount = apps.size
            cleanDone.postValue(true)
        }
    }

    fun getCleanedCount() = cleanedCount
}
