package app.module.home.page.file.task

/** A running scan of the device's files that a page can stop when it closes. */
interface ScanTask {
    fun cancel()
}
