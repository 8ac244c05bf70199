package com.torsavio.library.function.antivirus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.ArrayRes
import app.antivirus.ui.AppScanner
import app.antivirus.ui.VirusProto
import app.core.common.feature.scan.AppListAdapter
import app.core.common.feature.scan.CleanItemBinder
import app.function.file.data.model.entity.FileItem
import com.jalritec.module_base.ModuleBaseApp
import com.torsavio.library.function.filemanager.models.Medium
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * The antivirus: a scan asks the check service about the installed apps (AppScanner) and walks
 * through the scan's steps, telling its listeners the percent; [getVirusNames] gives what the
 * service flagged. Once a scan has flagged apps, the next [startScan] cleans them: it asks the
 * system to uninstall each one, telling the listeners that are also [CleanItemBinder]s.
 */
class AntiVirusManager private constructor() {

    /** [isReady]: the service's answer for the current scan has come. */
    class Config {
        @Volatile
        var isReady = false
    }

    private val config = Config()
    private val listeners = CopyOnWriteArrayList<AppListAdapter>()

    @Volatile
    private var scanItems: List<FileItem> = emptyList()

    @Volatile
    private var risks: List<VirusProto.VirusInfo> = emptyList()

    @Volatile
    private var cleaned = false

    @Volatile
    private var scanThread: Thread? = null

    fun addListener(listener: AppListAdapter) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AppListAdapter) {
        listeners.remove(listener)
    }

    /** Begins a new scan: its steps, one for each entry of the string array. */
    fun loadVirusNames(context: Context, @ArrayRes arrayRes: Int) {
        scanItems = context.resources.getStringArray(arrayRes).map { FileItem(Medium(it, "", "", 0, 0, Medium.TYPE_OTHER)) }
        risks = emptyList()
    }

    fun getVirusNames(): List<String> = risks.map { it.virusName }

    fun startScan() {
        val found = risks
        val clean = found.isNotEmpty() && !cleaned
        scanThread?.interrupt()
        scanThread = thread(name = "anti-virus") {
            try {
                if (clean) clean(found) else scan()
            } catch (e: InterruptedException) {
                // stopped: the screen closed
            }
        }
    }

    private fun scan() {
        config.isReady = false
        val response = try {
            AppScanner.requestVirusScan()
        } catch (e: IOException) {
            Log.w("AntiVirusManager", "virus check failed", e)
            return
        }
        risks = response.viruses.toList()
        cleaned = false
        config.isReady = true
        val items = scanItems
        items.forEach { it.isSelected = false }
        items.forEachIndexed { index, item ->
            Thread.sleep(STEP_MILLIS)
            item.isSelected = true
            listeners.forEach {
                it.updateScanItemList(items)
                it.onScanProgress((index + 1) * 100 / items.size)
            }
        }
        if (items.isEmpty()) listeners.forEach { it.onScanProgress(100) }
    }

    private fun clean(found: List<VirusProto.VirusInfo>) {
        val context = ModuleBaseApp.context
        found.forEachIndexed { index, virus ->
            Thread.sleep(STEP_MILLIS)
            context.startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:" + virus.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            listeners.forEach {
                if (it is CleanItemBinder) {
                    it.onCleanRiskItem(virus.virusName)
                    it.updateCleanRiskPercent((index + 1) * 100 / found.size)
                }
            }
        }
        cleaned = true
    }

    companion object {
        /** How long each step of a scan or a clean-up shows. */
        private const val STEP_MILLIS = 300L

        private val single by lazy { AntiVirusManager() }

        @JvmStatic
        fun getInstance() = single

        @JvmStatic
        fun getConfig() = single.config

        /** Stops a running scan or clean-up. */
        @JvmStatic
        fun stop() {
            single.scanThread?.interrupt()
        }
    }
}
