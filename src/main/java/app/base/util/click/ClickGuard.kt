package app.base.util.click

import android.os.SystemClock

/**
 * Lets one tap through per half second, so a quick second tap does not act twice.
 */
object ClickGuard {
    private const val INTERVAL_MILLIS = 500L
    private var lastAllowedTime = -INTERVAL_MILLIS

    @JvmStatic
    fun isAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastAllowedTime in 0 until INTERVAL_MILLIS) return false
        lastAllowedTime = now
        return true
    }
}
