package app.library.core.common.util

import android.app.ActivityManager
import android.content.Context
import com.torsavio.library.ContextHolder
import java.util.Locale

/**
 * Sizes as the clean screens show them: number and unit apart or joined, and the device's memory.
 */
object AppInstallChecker {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * The number and the unit of [bytes], base 1024: 1536 gives ["1.5", "KB"]; [short] keeps one
     * decimal, else two.
     */
    @JvmStatic
    fun formatSizeParts(bytes: Long, short: Boolean): Array<String> {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) bytes.toString() else String.format(Locale.US, if (short) "%.1f" else "%.2f", value)
        return arrayOf(number, UNITS[unit])
    }

    @JvmStatic
    fun formatSize(bytes: Long, short: Boolean): String = formatSizeParts(bytes, short).joinToString("")

    /** The device's total memory, in kB. */
    @JvmStatic
    fun totalBytes(): Long {
        val info = ActivityManager.MemoryInfo()
        (ContextHolder.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem / 1024
    }
}
