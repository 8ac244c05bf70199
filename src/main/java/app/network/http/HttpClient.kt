package app.network.http

import android.content.Context
import com.google.protobuf.nano.MessageNano
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's one way to its servers. The setting [SERVER_URL] (a system property, e.g.
 * "http://127.0.0.1:8080") points every server URL at that address instead.
 */
object HttpClient {
    const val SERVER_URL = "app.server.url"

    private val client = OkHttpClient()

    @JvmStatic
    fun resolve(url: String): String {
        val server = System.getProperty(SERVER_URL)?.toHttpUrl() ?: return url
        return url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    /**
     * POSTs the body with the headers and gives back the answer's bytes; an answer other than 2xx
     * throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun post(url: String, headers: Map<String, String>, body: ByteArray, timeoutMillis: Long): ByteArray {
        val request = Request.Builder().url(resolve(url)).post(body.toRequestBody())
        headers.forEach { (name, value) -> request.header(name, value) }
        client.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
            .newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
                return response.body!!.bytes()
            }
    }

    /**
     * An answer of [sendProto]: the server's message.
     */
    class ProtoResponse<T : MessageNano>(val payload: T)

    /**
     * POSTs the serialized [request] and parses the answer's bytes as a [responseClass] message; an
     * answer other than 2xx throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <T : MessageNano> sendProto(context: Context, url: String, request: MessageNano, responseClass: Class<T>): ProtoResponse<T> {
        val bytes = post(url, mapOf("pkgName" to context.packageName), MessageNano.toByteArray(request), TimeUnit.SECONDS.toMillis(20))
        return ProtoResponse(MessageNano.mergeFrom(responseClass.newInstance(), bytes))
    }
}
