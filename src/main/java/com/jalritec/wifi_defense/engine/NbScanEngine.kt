/*
 * Keeps one process-wide scanner that runs at most one NbScanTask at a time. restartScan stops the
 * current task, then starts a new one with the stored listener attached, so a listener set later
 * reaches only the next restarted task.
 */
package com.jalritec.wifi_defense.engine

import wifi.scan.engine.listener.NbScanListener

class NbScanEngine private constructor() {

    private var listener: NbScanListener? = null
    private var currentTask: NbScanTask? = null

    fun restartScan() {
        currentTask?.stop()
        currentTask = NbScanTask().apply {
            attach(listener)
        }
        currentTask?.start()
    }

    fun stopScan() {
        currentTask?.stop()
    }

    fun setListener(listener: NbScanListener?) {
        this.listener = listener
    }

    companion object {
        val instance: NbScanEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NbScanEngine()
        }
    }

}
