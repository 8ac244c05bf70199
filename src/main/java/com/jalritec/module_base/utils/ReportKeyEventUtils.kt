package com.jalritec.module_base.utils

import android.content.Context
import app.module.base.util.ConfigStore
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams

/**
 * Reports the app's key events (policy accepted, first use of a feature, …) by their number. A key
 * event may wait for the install's attribution: it is kept as [keyEventId] until
 * AttributionReporter reports it.
 */
object ReportKeyEventUtils {
    private const val KEY_EVENT_ID = "key_event_id"

    var keyEventId: Int
        get() = ConfigStore.getLong(KEY_EVENT_ID, -1L).toInt()
        set(value) = ConfigStore.putLong(KEY_EVENT_ID, value.toLong())

    fun reportKeyEvent(eventId: String, context: Context) {
        TrackHelper.track("event_key_event", EventParams().put("key_event_id", eventId).put("package", context.packageName).toJson())
    }

    /**
     * Keeps the event until the attribution arrives.
     */
    fun reportEvent(eventId: Int) {
        keyEventId = eventId
    }
}
