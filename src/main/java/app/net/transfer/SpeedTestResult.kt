package app.net.transfer

/**
 * One transfer of the speed test: the speed in MB/s as text ("" when nothing was measured), how
 * long the transfer ran in ms, and how it ended (1 read or sent to the end, 2 stopped at its time
 * limit, 3 failed).
 */
data class SpeedTestResult(var speed: String, var elapsedMs: Long, var status: Int = 0)
