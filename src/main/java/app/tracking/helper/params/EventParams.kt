package app.tracking.helper.params

import org.json.JSONObject

/**
 * The properties of one tracked event, put one by one and handed to TrackHelper as JSON.
 */
class EventParams {
    val params = HashMap<String, Any?>()

    fun put(key: String, value: Any?): EventParams {
        params[key] = value
        return this
    }

    fun toJson(): JSONObject = JSONObject(params as Map<*, *>)

    fun build(): JSONObject = toJson()
}
