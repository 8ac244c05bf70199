package app.module.core

import app.common.util.SystemPolicyUtils
import app.module.base.util.ConfigStore
import com.jalritec.module_base.ModuleBaseApp

/**
 * The privacy state: until the user accepts the privacy policy the app runs in strict mode (no
 * crash reports, the strict ads configuration); the policy's switches turn off the Android ID and
 * turn on strict verification.
 */
object PrivacyConfig {
    private const val KEY_POLICY_ACCEPTED = "key_privacy_policy_accepted"

    var isStrictMode = true
        private set

    fun init() {
        isStrictMode = !ConfigStore.getBoolean(KEY_POLICY_ACCEPTED, false)
    }

    fun acceptPolicy() {
        ConfigStore.putBoolean(KEY_POLICY_ACCEPTED, true)
        isStrictMode = false
    }

    fun isAndroidIdDisabled(): Boolean = SystemPolicyUtils.isAndroidIdDisabled(ModuleBaseApp.context)

    fun isStrictVerifyMode(): Boolean = SystemPolicyUtils.isStrictVerifyMode(ModuleBaseApp.context)
}
