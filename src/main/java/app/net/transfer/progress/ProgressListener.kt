package app.net.transfer.progress

/**
 * Follows one transfer: [ProgressBodies] reports each chunk through [update], which keeps the bytes
 * moved and the time since [startTime] and hands them to [onProgress].
 */
abstract class ProgressListener {
    /** When the transfer started: this listener is made just before its call. */
    var startTime: Long = System.currentTimeMillis()
    var isCancelled = false
    var bytesTransferred = 0L
        private set
    var elapsedMillis = 0L
        private set
    internal var intervalMillis = 0L

    /** How long the transfer is measured before it is stopped. */
    fun updateIntervalMillis(): Long = intervalMillis

    abstract fun onProgress(bytesRead: Long, contentLength: Long, progress: Float, timeIntervalSinceStart: Float)

    fun update(bytesRead: Long, contentLength: Long) {
        bytesTransferred = bytesRead
        elapsedMillis = System.currentTimeMillis() - startTime
        val progress = if (contentLength > 0) bytesRead.toFloat() / contentLength else -1f
        onProgress(bytesRead, contentLength, progress, elapsedMillis / 1000f)
    }
}
