package app.service.core

import android.content.Context
import app.core.base.log.AppLogger
import app.policy.prefs.PolicyManager

/**
 * Starts the app's service side with its policy, and the settings and logger it is given.
 */
object SdkBootstrap {
    var context: Context? = null
        private set
    var policyManager: PolicyManager? = null
        private set
    var config: SdkConfig? = null
        private set
    var logger: AppLogger? = null
        private set

    @JvmStatic
    fun init(context: Context, policyManager: PolicyManager) {
        this.context = context.applicationContext
        this.policyManager = policyManager
    }

    @JvmStatic
    fun applyConfig(config: SdkConfig) {
        this.config = config
    }

    @JvmStatic
    fun applyLogger(logger: AppLogger) {
        this.logger = logger
    }
}
