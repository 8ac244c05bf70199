package app.core.base.log

import android.util.Log

/**
 * The app's environment (overseas or not, which picks its servers) and its log.
 */
class AppLogger {
    companion object {
        @JvmField
        val instance = AppLogger()
    }

    var isOverseas = false

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
