package app.base

/**
 * Where the app's log records go: a level and the record's fields.
 */
fun interface LogSink {
    fun log(level: Int, extras: Map<Any, Any>)
}
