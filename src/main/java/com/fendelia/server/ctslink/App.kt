package com.fendelia.server.ctslink

import android.app.Application
import app.init.ModuleConfig
import app.lockscreen.screensaver.LockScreenActivity
import app.module.core.PrivacyConfig
import app.network.usage.NetworkUsageHelper
import app.page.model.PolicyData
import com.fendelia.server.ctslink.module.outside.AppInstallReceiver
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.module_base.init.UserPermissionState

/**
 * The app: its module config (its services start once the user accepts the privacy policy; the
 * default policy is empty, so every value falls back to the code's own default) and the consent's
 * hand-over.
 */
class App : ModuleBaseApp(false, false) {
    companion object {
        @JvmStatic
        fun getInstance(): App = context as App
    }

    override fun initCore(application: Application) {
        PrivacyConfig.init()
        val info = packageManager.getPackageInfo(packageName, 0)
        initConfig = ModuleConfig.ModuleConfigBuilder().setAppId(packageName).setTaAppId(packageName)
            .setBuglyAppId("").setModuleArray(arrayOf("com.jalritec.module_wifi_speed.WifiSpeedModule")).setVersionName(info.versionName ?: "")
            .setUserPermission(if (PrivacyConfig.isStrictMode) UserPermissionState.DENY else UserPermissionState.GRANT)
            .setDefaultPolicy(PolicyData()).build()
        initConfig.versionCode = info.versionCode
        initConfig.targetSdkVersion = applicationInfo.targetSdkVersion
    }

    override fun initNetwork(application: Application) = NetworkUsageHelper.init(application)

    override fun initStatistics(application: Application) {}

    /** The lock screen and the install popup start once the privacy policy is accepted. */
    override fun initAfterStart(application: Application) {
        if (!PrivacyConfig.isStrictMode) registerReceivers()
    }

    /**
     * The user accepted the privacy policy: the app's services start.
     */
    fun init() {
        requestUserPermission()
        registerReceivers()
    }

    private fun registerReceivers() {
        LockScreenActivity.register(this)
        AppInstallReceiver.register(this)
    }
}
