package com.torsavio.library.function.antivirus

import android.content.Context
import android.util.Log
import androidx.annotation.ArrayRes
import app.antivirus.ui.AppScanner
import app.antivirus.ui.VirusProto
import app.core.common.feature.scan.AppListAdapter
import app.function.file.data.model.entity.FileItem
import com.torsavio.library.function.filemanager.models.Medium
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * The antivirus scan: asks the check service about the installed apps (AppScanner), then walks
 * through the scan's steps, telling its listeners the percent; [getVirusNames] gives what the
 * service flagged.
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
    private var virusNames: List<String> = emptyList()

    @Volatile
    private var scanThread: Thread? = null

    fun addListener(listener: AppListAdapter) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AppListAdapter) {
        listeners.remove(listener)
    }

    /** The steps the scan shows, one for each entry of the string array. */
    fun loadVirusNames(context: Context, @ArrayRes arrayRes: Int) {
        scanItems = context.resources.getStringArray(arrayRes).map { FileItem(Medium(it, "", "", 0, 0, Medium.TYPE_OTHER)) }
    }

    fun getVirusNames(): List<String> = virusNames

    fun startScan() {
        scanThread?.interrupt()
        config.isReady = false
        virusNames = emptyList()
        scanThread = thread(name = "anti-virus-scan") {
            val response = try {
                AppScanner.requestVirusScan()
            } catch (e: IOException) {
                Log.w("AntiVirusManager", "virus check failed", e)
                VirusProto.Response()
            }
            virusNames = response.viruses.map { it.virusName }
            config.isReady = true
            val items = scanItems
            items.forEach { it.isSelected = false }
            try {
                items.forEachIndexed { index, item ->
                    Thread.sleep(STEP_MILLIS)
                    item.isSelected = true
                    listeners.forEach {
                        it.updateScanItemList(items)
                        it.onScanProgress((index + 1) * 100 / items.size)
                    }
                }
                if (items.isEmpty()) listeners.forEach { it.onScanProgress(100) }
            } catch (e: InterruptedException) {
                // stopped: the screen closed
            }
        }
    }

    companion object {
        /** How long each of the scan's steps shows. */
        private const val STEP_MILLIS = 300L

        private val single by lazy { AntiVirusManager() }

        @JvmStatic
        fun getInstance() = single

        @JvmStatic
        fun getConfig() = single.config

        /** Stops a running scan. */
        @JvmStatic
        fun stop() {
            single.scanThread?.interrupt()
        }
    }
}
