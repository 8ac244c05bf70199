package app.wifi.dialog

import app.wifi.core.model.SecurityType

/**
 * The WiFi network that the info page and its password dialog work on: set before the page opens.
 */
class ConfigHolder private constructor() {
    private var network: SecurityType? = null

    fun getConfig(): SecurityType? = network

    fun setConfig(config: SecurityType?) {
        network = config
    }

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic
        fun getInstance(): ConfigHolder? = instance
    }
}
