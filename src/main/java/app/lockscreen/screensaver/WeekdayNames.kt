package app.lockscreen.screensaver

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's weekday ("星期一" …) as the lock screen's date line shows it.
 */
class WeekdayNames private constructor() {
    val weekdayName: String
        get() = SimpleDateFormat("EEEE", Locale.CHINESE).format(Date())

    companion object {
        @JvmStatic
        val instance = WeekdayNames()
    }
}
