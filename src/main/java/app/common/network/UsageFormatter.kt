package app.common.network

import app.base.utils.system.SystemInfo2

/**
 * Data usage as text: bytes in B, KB, MB, GB or TB (steps of 1024, one decimal past B), e.g.
 * "12.5MB"; "-" for an unknown amount (below 0).
 */
object UsageFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(bytes: Long, withUnit: Boolean): String {
        if (bytes < 0) return "-"
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) bytes.toString() else SystemInfo2.formatFloat(value.toFloat(), 1)
        return if (withUnit) number + units[unit] else number
    }
}
