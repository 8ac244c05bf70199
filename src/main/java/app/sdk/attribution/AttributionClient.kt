/*
 * Holds the app id and service URL set by configure. Each fetch starts a new thread that POSTs an
 * empty body, with the package name, app id, source and unique id sent as headers. The answer is
 * parsed as a JSON object, saved through AttributionHelper and handed to the callback in three
 * calls. Any failure before parsing finishes goes to onFailure instead.
 */
package app.sdk.attribution

import android.content.Context
import app.common.attribution.AttributionHelper
import app.common.util.SystemPolicyUtils
import app.network.http.HttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Asks the attribution service where this install came from, keeps the answer and hands it on.
 */
object AttributionClient {
    /**
     * These stay empty until configure runs; fetch reads whatever they hold at that time.
     */
    private var appId = ""
    private var domain = ""

    @JvmStatic
    fun configure(appId: String, domain: String) {
        this.appId = appId
        this.domain = domain
    }

    /**
     * Runs off the caller's thread; the callback hears the answer there.
     */
    @JvmStatic
    fun fetch(context: Context, source: String, callback: AttributionCallback) {
        Thread {
            val json = try {
                val headers = mapOf(
                    "pkgName" to context.packageName, "app_id" to appId, "source" to source,
                    "unique_id" to SystemPolicyUtils.getUniqueId(context)
                )
                // HttpClient.post throws on a non-2xx answer, and JSONObject throws on text that
                // is not an object, so both cases end in onFailure.
                JSONObject(String(HttpClient.post(domain, headers, ByteArray(0), TimeUnit.SECONDS.toMillis(20))))
            } catch (e: Exception) {
                callback.onFailure()
                return@Thread
            }
            AttributionHelper.save(context, json)
            val params = HashMap<String, String>()
            val extra = HashMap<String, Any>()
            for (key in json.keys()) {
                val value = json.get(key)
                // Top-level values are split: strings go to params, and everything else goes to
                // extra. For example, {"a":"x","b":1} gives params a=x and extra b=1.
                if (value is String) params[key] = value else extra[key] = value
            }
            // The callbacks arrive in the order onParams, onExtra, onSuccess, all on the worker
            // thread; exceptions from save, parse or the callbacks are not caught here.
            callback.onParams(params)
            callback.onExtra(extra)
            callback.onSuccess(AttributionHelper.parse(json))
        }.start()
    }
}
