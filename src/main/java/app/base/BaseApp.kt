package app.base

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.base.utils.system.SystemInfo2

/**
 * The Application base: hands the start on to the main process or to the app's other processes,
 * and holds the process-revival (Lazarus) switch that the policy turns.
 */
abstract class BaseApp(val isInDebug: Boolean, val isStrictMode: Boolean) : Application() {

    lateinit var logSink: LogSink

    var isLazarusPaused = false
        private set

    abstract fun provideLogSink(): LogSink

    abstract fun onAttachBaseContext(base: Context)

    abstract fun onCreateMainProcess()

    abstract fun onCreateProcess(processName: String)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        onAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        logSink = provideLogSink()
        val processName = SystemInfo2.getCurrentProcessName(this)
        if (processName == null || TextUtils.equals(processName, packageName)) {
            onCreateMainProcess()
        } else {
            onCreateProcess(processName)
        }
    }

    fun pauseLazarus() {
        isLazarusPaused = true
    }

    fun resumeLazarus() {
        isLazarusPaused = false
    }
}
