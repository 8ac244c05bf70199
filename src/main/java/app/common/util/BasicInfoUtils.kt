package app.common.util

/**
 * Basic facts about this install (channel, analytics id, …) gathered at start for the app's
 * reports.
 */
object BasicInfoUtils {
    @JvmField
    val EXTRAINFO = HashMap<String, Any?>()
}
