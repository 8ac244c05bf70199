/*
 * Wraps OkHttp bodies so that each chunk read from a download, or written for an upload, adds to a
 * running byte count. That count is passed, together with the body's content length, to
 * ProgressListener.update. Before wrapping, each method sets the listener's intervalMillis to
 * AppListAdapter's download or upload interval, so one listener should follow one transfer. The
 * count lives in the forwarding source or sink. It therefore starts at zero for each wrapped
 * response and for each writeTo call.
 */
package app.net.transfer.progress

import app.net.transfer.AppListAdapter
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ForwardingSink
import okio.ForwardingSource
import okio.buffer

/**
 * Bodies that report the bytes moved to a [ProgressListener]: a download's response body (measured
 * for the download interval) and an upload's request body (for the upload interval).
 */
object ProgressBodies {

    fun wrapResponse(body: ResponseBody?, listener: ProgressListener): ResponseBody {
        // A null body becomes an IOException at once rather than being handed on.
        val delegate = body ?: throw IOException("response without a body")
        listener.intervalMillis = AppListAdapter.getDownloadInterval()
        return object : ResponseBody() {
            private val source = object : ForwardingSource(delegate.source()) {
                private var total = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // End of stream returns -1, and only positive reads add to the total. The
                    // listener is still updated with the unchanged total, so it also hears the
                    // final read.
                    if (read > 0) total += read
                    listener.update(total, delegate.contentLength())
                    return read
                }
            }.buffer()

            override fun contentType(): MediaType? = delegate.contentType()

            override fun contentLength(): Long = delegate.contentLength()

            override fun source(): BufferedSource = source
        }
    }

    fun wrapRequest(body: RequestBody, listener: ProgressListener): RequestBody {
        listener.intervalMillis = AppListAdapter.getUploadInterval()
        return object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()

            override fun contentLength(): Long = body.contentLength()

            override fun writeTo(sink: BufferedSink) {
                val counting = object : ForwardingSink(sink) {
                    private var total = 0L

                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        // byteCount is counted only after the delegate write returns, so a write
                        // that throws adds nothing.
                        total += byteCount
                        listener.update(total, contentLength())
                    }
                }.buffer()
                body.writeTo(counting)
                // The buffered counting sink holds bytes until it is flushed. Flushing here pushes
                // the rest through write to the real sink, so the last chunk is counted before
                // writeTo returns.
                counting.flush()
            }
        }
    }
}
