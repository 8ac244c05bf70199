package app.net.transfer

/**
 * The speed test's timing, in ms: how long a download or an upload is measured before it is
 * stopped (below FileTransfer's 10 s call timeout), the time a test is given (one that ends sooner
 * is shown until then) and the shortest wait worth making.
 */
object AppListAdapter {
    private var downloadInterval = 8000L
    private var uploadInterval = 8000L

    fun setDownloadInterval(millis: Long) {
        downloadInterval = millis
    }

    fun setUploadInterval(millis: Long) {
        uploadInterval = millis
    }

    fun getDownloadInterval(): Long = downloadInterval

    fun getUploadInterval(): Long = uploadInterval

    fun currentTimeMillis(): Long = maxOf(downloadInterval, uploadInterval)

    fun getMinInterval(): Long = 500
}
