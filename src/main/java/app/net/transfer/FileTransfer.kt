/*
 * Measures transfer speed by downloading a URL to a file, or by uploading a file as multipart form
 * data, through one shared OkHttp client. Each transfer wraps its body with a progress listener
 * that cancels the request once the time since the listener's startTime exceeds
 * updateIntervalMillis(). Both methods return a SpeedTestResult with status 1 when the call
 * completes, 2 when an IOException follows a listener cancellation, and 3 for any other
 * IOException. The speed comes from formatSpeed, using bytes and elapsed milliseconds. cancelByTag
 * matches running calls by the tag each request builder sets.
 */
package app.net.transfer

import android.app.Application
import android.util.Log

import app.net.transfer.progress.ProgressBodies
import app.net.transfer.progress.ProgressListener
import app.base.utils.system.SystemInfo2
import app.network.http.HttpClient

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.internal.closeQuietly

import okio.buffer
import okio.sink

/**
 * 文件传输
 */
object FileTransfer {

    /**
     * Both directions use this one client. The 10-second call timeout caps a whole transfer, so a
     * call can fail before the listener cancels it, and then it reports status 3.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .callTimeout(10, TimeUnit.SECONDS)
        .build();

    lateinit var mApp: Application

    var baseUrl: String = ""

    /**
     * Resolves downloadUrl through HttpClient.resolve, streams the response into savePath, and
     * reports the speed reached.
     */
    fun download(savePath: String, downloadUrl: String): SpeedTestResult {
        val request: Request =
            Request.Builder().tag("download").url(HttpClient.resolve(downloadUrl)).get().build()
        val call = httpClient.newCall(request)
        val result = SpeedTestResult("", 0)
        val saveFile = File(savePath)
        var downloadBytesTransferred: Long = 0
        // The listener cancels the call itself and records bytesRead only at that moment. For any
        // earlier failure, downloadBytesTransferred stays 0.
        var listener: ProgressListener = object : ProgressListener() {
            override fun onProgress(
                bytesRead: Long,
                contentLength: Long,
                progress: Float,
                timeIntervalSinceStart: Float
            ) {
                // Once cancelled, later callbacks return at once, so the byte count captured at
                // cancellation is kept.
                if (isCancelled) {
                    return
                }
                if ((System.currentTimeMillis() - startTime > updateIntervalMillis())) {
                    call.cancel()
                    downloadBytesTransferred = bytesRead
                    isCancelled = true
                }
            }
        }
        try {
            val response = call.execute()
            Log.d("SpeedModuleTAG", " exe download response code : " + response.code)
            val body = response.body
            // Reading through the wrapped body is what drives onProgress, so the file copy below
            // is also the measurement.
            val progressResponseBody = ProgressBodies.wrapResponse(body, listener)
            val source = progressResponseBody.source()
            try {
                // readAll pulls the whole response into the file. Cancelling the call makes the
                // read fail with an IOException, which leads to the catch block.
                saveFile.sink().buffer().use { bufferedSink ->
                    source.readAll(bufferedSink)
                    bufferedSink.flush()
                }
            } finally {
                // Closes both the source and the body even when the copy throws, before the catch
                // block computes the partial speed.
                source.closeQuietly()
                progressResponseBody.closeQuietly()
            }
            // On normal completion the speed comes from the listener's own byte and time counters,
            // not from the local variable.
            result.speed = FileTransfer.formatSpeed(
                listener.bytesTransferred,
                listener.elapsedMillis
            )
            result.elapsedMs = listener.elapsedMillis
            result.status = 1
        } catch (ioException: IOException) {
            Log.e("SpeedModuleTAG", "==IOException== ")
            Log.e("SpeedModuleTAG", "  downloadedBytes :" + downloadBytesTransferred + " ")
            result.speed = FileTransfer.formatSpeed(
                downloadBytesTransferred,
                listener.elapsedMillis
            )
            result.elapsedMs = listener.elapsedMillis
            // A failure after the listener's timed cancel is reported as 2; every other I/O
            // failure is reported as 3.
            result.status = if (listener.isCancelled) 2 else 3
        }
        return result
    }

    /**
     * Sends the file as form part "upload_file" to uploadUrl and reports speed and status the same
     * way download does.
     */
    fun upload(file: File, uploadUrl: String): SpeedTestResult {
        val result = SpeedTestResult("", 0)
        val multipartBody = MultipartBody.Builder()
            .addFormDataPart(
                "upload_file",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            .build()
        var uploadBytesTransferred: Long = 0
        var progressListener: ProgressListener = object : ProgressListener() {
            override fun onProgress(
                bytesRead: Long,
                contentLength: Long,
                progress: Float,
                timeIntervalSinceStart: Float
            ) {
                if (isCancelled) {
                    return
                }
                val elapsedTime = System.currentTimeMillis() - startTime
                // Unlike download, bytes are recorded on every callback, so a failure at any point
                // keeps the last reported count.
                uploadBytesTransferred = bytesRead
                if (elapsedTime > updateIntervalMillis()) {
                    // Cancels by tag through the dispatcher, because the call object is created
                    // only after this listener; the request below carries the matching "upload"
                    // tag.
                    FileTransfer.cancelByTag("upload")
                    isCancelled = true
                }
            }
        }
        val progressRequestBody: RequestBody =
            ProgressBodies.wrapRequest(multipartBody, progressListener)
        val request = Request.Builder()
            .url(HttpClient.resolve(uploadUrl))
            .tag("upload")
            .post(progressRequestBody)
            .build()
        val call = httpClient.newCall(request)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                Log.d("SpeedModuleTAG", " exe doUpload success")
            }
            // The response content is not read; only its body is closed.
            val responseBody = response.body
            if (responseBody != null) {
                responseBody.closeQuietly()
            }
            result.speed = FileTransfer.formatSpeed(
                progressListener.bytesTransferred,
                progressListener.elapsedMillis
            )
            result.elapsedMs = progressListener.elapsedMillis
            result.status = 1
        } catch (ioException: IOException) {
            Log.e("SpeedModuleTAG", "==upload IOException==")
            Log.e("SpeedModuleTAG", "  uploadedBytes :" + uploadBytesTransferred + " ")
            result.speed = FileTransfer.formatSpeed(
                uploadBytesTransferred,
                progressListener.elapsedMillis
            )
            result.elapsedMs = progressListener.elapsedMillis
            result.status = if (progressListener.isCancelled) 2 else 3
        }
        return result
    }

    /**
     * Walks the client's running calls and cancels each one whose request tag equals tag. Queued
     * calls that have not started are not in this list.
     */
    fun cancelByTag(tag: String) {
        for (call in httpClient.dispatcher.runningCalls()) {
            if (call.request().tag()!! == tag) {
                Log.d("SpeedModuleTAG", "  tag call canceled:  " + tag)
                call.cancel()
            }
        }
    }

    /**
     * Converts to megabytes per second. For example, 10485760 bytes over 4000 ms gives 10 / 4.0 =
     * 2.5 before formatting by SystemInfo2.formatFloat with argument 1. Returns an empty string
     * when either input is zero or negative.
     */
    fun formatSpeed(bytesTransferred: Long, elapsedTime: Long): String {
        if ((bytesTransferred > 0) && (elapsedTime > 0)) {
            val bytes = SystemInfo2.safeDivide(bytesTransferred, (1024 * 1024)).toFloat()
            val seconds = elapsedTime / 1000.0f
            return SystemInfo2.formatFloat(bytes / seconds, 1)
        }
        return ""
    }


}
