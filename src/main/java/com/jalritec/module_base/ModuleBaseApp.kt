/*
 * Sets up the application for its main process and for secondary processes. onAttachBaseContext
 * resolves the channel string into ModuleConfig.sdkVersion. The main-process path runs the
 * subclass hooks initCore, initNetwork and initStatistics, then policy fetching, tracking,
 * attribution, ads and finally initAfterStart. Other processes get only initCore, a separate
 * WebView data directory, crash reporting and the ads SDK. The companion object holds shared
 * static state (context, initConfig, userPolicy, CommonThreads), so context and initConfig must be
 * assigned before its helpers run, and policy changes arrive as an internal broadcast that
 * reapplies ads, Lazarus and blacklist settings.
 */
package com.jalritec.module_base

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.work.Configuration
import com.jalritec.module_base.attribute.policyGroup
import com.jalritec.module_base.attribute.policyVersion
import com.jalritec.module_base.init.ModuleInitManager
import com.jalritec.module_base.init.UserPermissionState
import com.jalritec.module_base.init.UserPermissionState.GRANT
import com.jalritec.module_base.network.WifiInfoManager
import app.base.BaseApp
import app.base.LogSink
import app.common.ads.UniAdsSdk
import app.common.attribution.AttributionHelper
import app.policy.manager.PolicyManagerImpl
import app.policy.prefs.PolicyCallback
import app.policy.prefs.PolicyManager
import app.policy.prefs.PolicyRequest
import app.common.util.BasicInfoUtils
import app.common.util.SystemPolicyUtils
import app.core.base.log.AppLogger
import app.service.core.SdkConfig
import app.module.core.PrivacyConfig
import app.action.PermissionActions
import app.module.core.channel.ChannelReader
import app.init.AttributionReporter
import app.init.ModuleConfig
import app.init.ModuleInitializer
import app.init.ProcessStateRegistrar
import app.module.core.model.UserPolicy
import app.module.core.permission.UserPermissionReceiver
import app.module.core.tracking.ThinkingHelper
import app.tracking.helper.params.EventParams
import app.tracking.helper.TrackHelper
import app.network.http.HttpClient
import app.base.utils.system.SystemInfo2
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/**
 * Subclasses supply initCore, initNetwork, initStatistics and initAfterStart, while this base
 * class fixes when each one runs; as a Configuration.Provider it also hands WorkManager its
 * configuration on demand.
 */
abstract class ModuleBaseApp(isInDebug: Boolean, isStrictMode: Boolean) : BaseApp(isInDebug, isStrictMode),
    Configuration.Provider {


    companion object {
        /**
         * Written only by initPauseLazarus from the key_is_verify policy preference, which
         * defaults to true when absent; it stays false until that method runs.
         */
        var verifyEnabled = false
            private set

        var userPolicy: UserPolicy? = null

        /**
         * The Application itself, assigned first in both onCreate paths; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Application

/**
         * The [AppLogger] instance
         */

        var logger: AppLogger? = null

        /**
         * Fixed pool of eight threads wrapped as a coroutine dispatcher, created only in
         * onCreateMainProcess, so secondary processes must not use it.
         */
        lateinit var CommonThreads: ExecutorCoroutineDispatcher
            private set

        /**
         * the module config
         */
        lateinit var initConfig: ModuleConfig

        var sdkConfigHolder: SdkConfig? = null

        /**
         * Sets up Bugly crash reporting on Dispatchers.IO, reading context and initConfig inside
         * the coroutine, so both must already be assigned. The server address goes through
         * HttpClient.resolve, and the channel reported is ModuleConfig.sdkVersion as loadChannel
         * left it.
         */
        fun initBugly() {
            GlobalScope.launch(Dispatchers.IO) {
                CrashReport.setServerUrl(HttpClient.resolve("https://android.bugly.qq.com/rqd/async"))
                CrashReport.initCrashReport(context, initConfig.buglyAppId, false)
                CrashReport.setUserId(SystemInfo2.getDeviceUniqueId(context))
                CrashReport.setAppChannel(context, ModuleConfig.sdkVersion)
            }
        }

        /**
         * Marks permission as granted, pushes that state into SystemPolicyUtils, and starts the
         * ads SDK only when reporting is enabled.
         */
        fun initByUserPermission() {
            Log.d("mars", "init by user permission")

            initConfig.userPermission = GRANT
            SystemPolicyUtils.applyUserPermission(context, initConfig.userPermission === GRANT)
            if (initConfig.isEnableReport) {
                UniAdsSdk.get()?.start()
            }
        }

        /**
         * Crash reporting starts only outside strict privacy mode; both process paths call this
         * after initCore.
         */
        fun initIfNotVerified() {
            if (!PrivacyConfig.isStrictMode) {
                initBugly()
            }
        }


        /**
         * While permission is still pending, broadcasts the grant action restricted to receivers
         * holding the grant permission; registerUserPermissionReceiver listens on that same
         * action.
         */
        fun requestUserPermission() {
            if (initConfig.userPermission !== GRANT) {
                context.sendBroadcast(
                    Intent().also {
                        it.action = PermissionActions.instance.grantAction
                    }, PermissionActions.instance.grantPermission
                )
            }
        }
    }

    /**
     * Registered by requestPolicy for action_policy_change. On each change it tracks the new
     * policy version and group, reapplies the ads configuration, refreshes the Lazarus state only
     * in the main process, and reloads the tracking blacklist.
     */
    private val policyChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val policyManager = PolicyManager.getInstance()
            val lastUpdate = policyManager.lastUpdate
            Log.d("PolicyManager", "Received Policy Change: $lastUpdate")
            val builder = EventParams()
            builder.put("policy_version", lastUpdate.policyVersion())
            builder.put("policy_group", lastUpdate.policyGroup())
            TrackHelper.track("event_policy_changed", builder.build())
            AppLogger.instance.log("mars", "receiver policy changed strict mode is ${PrivacyConfig.isStrictMode} disable androidid is ${PrivacyConfig.isAndroidIdDisabled()}")
            initAds()
            if (SystemInfo2.isMainProcess(this@ModuleBaseApp)) {
                initPauseLazarus()
            }
            TrackHelper.loadBlackList()
        }
    }

    /**
     * WorkManager logs only at INFO level and above.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
    }

    /**
     * Ignores level and extras and writes the same debug line for every call.
     */
    override fun provideLogSink(): LogSink {
        return LogSink { level: Int, extras: Map<Any, Any> ->
            Log.d(
                "mars",
                "do nothing"
            )
        }
    }

    /**
     * context is set first because initCore and initIfNotVerified read it; the WebView suffix must
     * be applied before any WebView is created in this process.
     */
    override fun onCreateProcess(processName: String) {
        context = this
        setWebViewDataDirectorySuffix(this)

        initCore(this)
        initIfNotVerified()
        if (initConfig.isEnableReport) {
            UniAdsSdk.init(this)
        }
    }

    abstract fun initCore(application: Application)

    abstract fun initAfterStart(application: Application)

    override fun onCreateMainProcess() {
        context = this
        // Eight worker threads, shared through CommonThreads.
        CommonThreads = Executors.newFixedThreadPool(8).asCoroutineDispatcher()
        initCore(this)
        initNetwork(this)
        initStatistics(this)
        // The grant receiver is registered only while permission is still outstanding.
        if (initConfig.userPermission !== GRANT) {
            registerUserPermissionReceiver()
        }
        // initCore must move userPermission off INIT; otherwise startup fails here, after the
        // receiver above is already registered.
        if (initConfig.userPermission === UserPermissionState.INIT) {
            throw Exception("user permission not set, you must set user permission state in the class which implements IAppInit")
        }
        // Applies the permission state and stores the channel resolved by loadChannel in
        // EXTRAINFO.
        initBasicInfo()
        // Starts PolicyManager, whose preferences initAds and initPauseLazarus read further down.
        requestPolicy(this)
        PrivacyConfig.init()
        TrackHelper.loadBlackList()
        val singleton = ThinkingHelper.Companion
        singleton.init(this)
        // Copies the tracking SDK's distinct id into the shared extras; it is null when the sdk is
        // null.
        BasicInfoUtils.EXTRAINFO["key_distinct_id"] = singleton.sdk?.distinctId
        initIfNotVerified()

        // Wi-Fi info is refreshed only outside strict mode.
        if (!PrivacyConfig.isStrictMode) {
            WifiInfoManager.instance?.refresh()
        }

        ModuleInitManager.instance.start(this)
        // Sets a suffix only when the process name differs from the package name.
        setWebViewDataDirectorySuffix(this)
        ProcessStateRegistrar.instance.register()
        AttributionReporter.instance.requestAttribution()

        // Runs whether or not reporting is enabled.
        initPauseLazarus()

        if (initConfig.isEnableReport) {
            ModuleInitializer.instance.init()
            initAds()
        }

        // The subclass hook runs last, after every base setup step.
        initAfterStart(this)

    }

    /**
     * Reads key_strict_ads_configuration in strict mode and key_ads_configuration otherwise, from
     * the page_ads_configuration policy page. If the page or the key is missing, setConfig is
     * skipped and the SDK keeps its current configuration.
     */
    fun initAds() {
        val preferences = PolicyManager.getInstance().getPreferences("page_ads_configuration")
        var adsConfiguration: ByteArray? = null
        if (preferences != null) {
            adsConfiguration = preferences.getByteArray(
                if (PrivacyConfig.isStrictMode) "key_strict_ads_configuration"
                else "key_ads_configuration", null
            )
        }
        if (adsConfiguration != null) {
            UniAdsSdk.get().setConfig(adsConfiguration)
        }
        Log.d(
            "LBE-Sec",
            "ad version : ${UniAdsSdk.get().version} verify mode : ${PrivacyConfig.isStrictMode}"
        )
    }

    /**
     * Both flags default to true, so before any policy arrives verifyEnabled becomes true and
     * pauseLazarus runs. The choice is tracked as a string, for example pauseLazarus=true.
     */
    fun initPauseLazarus() {
        verifyEnabled = PolicyManager.getInstance().getPreferences("page_default").getBoolean("key_is_verify", true)
        val isPauseLazarus = PolicyManager.getInstance().getPreferences("page_default").getBoolean("key_pause_lazarus", true)

        if (isPauseLazarus) {
            pauseLazarus()
        } else {
            resumeLazarus()
        }

        val builder = EventParams()
        builder.put("pauseLazarus", isPauseLazarus.toString())
        TrackHelper.track("key_pause_lazarus", builder.build())
    }

    /**
     * Tries ChannelReader first, then the first line of META-INF/app.channel.version inside the
     * installed APK, trimmed of spaces and control characters, e.g. "  v2 " becomes "v2".
     * Exceptions are printed and swallowed, and the finally block falls back to the existing
     * sdkVersion when both lookups give nothing.
     */
    private fun loadChannel(context: Context) {
        var version: String? = null
        try {
            version = ChannelReader.read(context)
            //获取不到渠道信息，从其他地方尝试获取
            if (TextUtils.isEmpty(version)) {
                // The APK is opened as a zip, and use closes it even if reading fails.
                val zipFile = ZipFile(context.applicationInfo.sourceDir)
                zipFile.use {
                    val entry = zipFile.getEntry("META-INF/app.channel.version")
                    if (entry != null) {
                        val inputStream = zipFile.getInputStream(entry)
                        val br = BufferedReader(InputStreamReader(inputStream))
                        val line = br.use { it.readLine() }
                        if (!TextUtils.isEmpty(line)) {
                            version = line.trim { it <= ' ' }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (TextUtils.isEmpty(version)) {
                version = ModuleConfig.sdkVersion
            }
            ModuleConfig.sdkVersion = version!!
        }
    }

    private fun initBasicInfo() {
        SystemPolicyUtils.applyUserPermission(this, initConfig.userPermission === GRANT)
        BasicInfoUtils.EXTRAINFO["key_channel"] = ModuleConfig.sdkVersion
    }

    /**
     * Adds the grant receiver through PolicyManagerImpl's internal registration.
     */
    private fun registerUserPermissionReceiver() {
        userPermissionReceiver = UserPermissionReceiver()
        val filter = IntentFilter(PermissionActions.instance.grantAction)
        PolicyManagerImpl.registerInternalReceiver(this, userPermissionReceiver, filter, null)
    }

    abstract fun initStatistics(application: Application)

    /**
     * A null process name leaves the directory unchanged. Any failure, such as a WebView already
     * being in use, is printed and ignored.
     */
    private fun setWebViewDataDirectorySuffix(context: Context) {
        // setDataDirectorySuffix exists from API 28; other processes get their own WebView data directory
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName: String? = SystemInfo2.getCurrentProcessName(context) // 获取进程名
                val packageName: String = context.packageName
                if (processName != null && packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    abstract fun initNetwork(application: Application)

    /**
     * Resolves the channel into ModuleConfig.sdkVersion, which initBasicInfo and initBugly read
     * later.
     */
    override fun onAttachBaseContext(base: Context) {
        loadChannel(this)
    }

    /**
     * Builds the policy request with a forced refresh only when the logger reports overseas, a
     * cache age of zero, offline use only in strict mode, and a 20-second (20000 ms) timeout.
     * Loaded policy events are tracked only when they carry params, and attribution data, when
     * present, adds seven install and ad headers next to pkgName.
     */
    fun requestPolicy(application: Application) {
        // Register the BroadcastReceiver
        val filter = IntentFilter("action_policy_change")
        // The receiver is registered before PolicyManager.initialize, so a change broadcast sent
        // during initialization is not missed.
        PolicyManagerImpl.registerInternalReceiver(application, policyChangeReceiver, filter, null)
        val builder = PolicyRequest.PolicyRequestBuilder()
        builder.setUrl(if (AppLogger.instance.isOverseas) "https://test.policy.example/cm/get-policy" else "https://api.policy.example/cm/get-policy")
        builder.addHeader("pkgName", application.packageName)
        builder.setForceRefresh(AppLogger.instance.isOverseas)
        builder.setCacheMaxAge(0L)
        builder.setOfflineAllowed(initConfig.strictMode)
        builder.setTimeoutMillis(TimeUnit.SECONDS.toMillis(20))
        builder.setCallback(object : PolicyCallback {
            override fun onPolicyLoaded(eventName: String, params: JSONObject?) {
                if (params != null) {
                    TrackHelper.track(eventName, params)
                }
            }
        })
        builder.setPolicyManager(initConfig.defaultPolicy)

        // attribution
        val attribution = AttributionHelper.read(application)
        if (attribution != null) {
            builder.addHeader("media_source", attribution.mediaSource)
            builder.addHeader("install_time", attribution.installTime)
            builder.addHeader("click_time", attribution.clickTime)
            builder.addHeader("ad_site_id", attribution.adSiteId)
            builder.addHeader("ad_plan_id", attribution.adPlanId)
            builder.addHeader("ad_campaign_id", attribution.adCampaignId)
            builder.addHeader("ad_creative_id", attribution.adCreativeId)
        }
        PolicyManager.initialize(application, builder.build())
    }

    /**
     * Assigned only by registerUserPermissionReceiver, so reading it in a process that never
     * registered the receiver throws.
     */
    lateinit var userPermissionReceiver: UserPermissionReceiver
}
