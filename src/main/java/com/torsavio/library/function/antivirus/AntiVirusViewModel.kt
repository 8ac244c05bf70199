/*
 * Connects the singleton AntiVirusManager to the screen through LiveData. A scan registers this
 * view model as a listener, and each callback posts the manager's figures into holders that the UI
 * observes through the get* methods. postValue lets these callbacks run on any thread. The view
 * model unregisters itself before loading virus names and again when cleared.
 */
package com.torsavio.library.function.antivirus

import androidx.annotation.ArrayRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalritec.module_base.ModuleBaseApp
import app.core.common.feature.scan.AppListAdapter
import app.core.common.feature.scan.CleanItemBinder
import app.function.file.data.model.entity.FileItem

class AntiVirusViewModel : ViewModel(), AppListAdapter, CleanItemBinder {

    /**
     * Each holder is created on first access and holds no value until its first post, so observers
     * get nothing before then.
     */
    private val scanPercent: MutableLiveData<Int> by lazy { MutableLiveData() }
    private val cleanRiskPercent: MutableLiveData<Int> by lazy { MutableLiveData() }
    private val virusAppCount: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * Renames the generated getter, whose JVM signature would otherwise clash with
     * getCleanRiskItem() below; the same applies to selectVirusList.
     */
    @get:JvmName("cleanRiskItemLazy")
    private val cleanRiskItem: MutableLiveData<String> by lazy { MutableLiveData() }
    private val scanItemList: MutableLiveData<List<FileItem>> by lazy { MutableLiveData() }
    @get:JvmName("selectVirusListLazy")
    private val selectVirusList: MutableLiveData<List<String>> by lazy { MutableLiveData() }

    fun startScan() {
        val manager = AntiVirusManager.getInstance()
        // The listener is added before the scan starts, so no early progress callback is lost.
        manager.addListener(this)
        manager.startScan()
    }

    override fun onScanProgress(progress: Int) {
        val manager = AntiVirusManager.getInstance()
        scanPercentData().postValue(progress)
        // The name list is fetched twice, so the list and the count come from separate calls.
        selectVirusListData().postValue(manager.getVirusNames())
        virusAppCountData().postValue(manager.getVirusNames().size)
    }

    override fun updateScanItemList(privacyItems: List<FileItem>) {
        scanItemListData().postValue(privacyItems)
    }

    override fun updateCleanRiskPercent(percent: Int) {
        cleanRiskPercentData().postValue(percent)
    }

    override fun onCleanRiskItem(itemRisk: String) {
        cleanRiskItemData().postValue(itemRisk)
    }

    fun loadVirusNames(@ArrayRes arrayRes: Int) {
        val manager = AntiVirusManager.getInstance()
        // Detaches before loading; only a later startScan re-adds the listener.
        manager.removeListener(this)
        manager.loadVirusNames(ModuleBaseApp.context, arrayRes)
    }

    override fun onCleared() {
        AntiVirusManager.getInstance().removeListener(this)
        super.onCleared()
    }

    fun getScanPercent(): LiveData<Int> {
        return scanPercentData()
    }

    fun getVirusAppCount(): LiveData<Int> {
        return virusAppCountData()
    }

    fun getCleanRiskPercent(): LiveData<Int> {
        return cleanRiskPercentData()
    }

    /**
     * This getter and getSelectVirusList hand out the mutable holder, so callers can set values
     * directly.
     */
    fun getCleanRiskItem(): MutableLiveData<String> {
        return cleanRiskItemData()
    }

    fun getScanItemList(): LiveData<List<FileItem>> {
        return scanItemListData()
    }

    fun getSelectVirusList(): MutableLiveData<List<String>> {
        return selectVirusListData()
    }

    /**
     * The public *Data accessors expose the same holders that the callbacks post into.
     */
    fun scanPercentData(): MutableLiveData<Int> {
        return scanPercent
    }

    fun virusAppCountData(): MutableLiveData<Int> {
        return virusAppCount
    }

    fun cleanRiskPercentData(): MutableLiveData<Int> {
        return cleanRiskPercent
    }

    fun cleanRiskItemData(): MutableLiveData<String> {
        return cleanRiskItem
    }

    fun scanItemListData(): MutableLiveData<List<FileItem>> {
        return scanItemList
    }

    fun selectVirusListData(): MutableLiveData<List<String>> {
        return selectVirusList
    }
}
