package app.clean.result

/** A task the power saving page starts once the settings permission is granted. */
interface ScanTask {
    fun start()
}
