/*
 * Sends analytics events and user properties to the ThinkingAnalytics SDK, and keeps a periodic
 * "event_active" keep-alive report running. The first access to the object starts a "tracker"
 * HandlerThread whose handler reposts itself, so scheduleReport and reportKeepAlive run there
 * roughly every two hours. It also arms a 30-minute repeating alarm toward ActiveMobileReceiver.
 * Property setters pass values through filterChangedProperties, which caches values in
 * SharedPreferences so that only new or changed values reach the SDK. track and trackEvent add a
 * shared set of device, privacy and Wi-Fi fields to each event.
 */
package app.tracking.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.core.content.PermissionChecker

import cn.thinkingdata.android.ThinkingAnalyticsSDK

import com.appsflyer.AppsFlyerLib
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.module_base.network.WifiInfoManager
import com.jalritec.module_base.track.ActiveMobileReceiver

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.json.JSONException
import org.json.JSONObject

import app.init.ModuleConfig
import app.base.utils.system.SystemInfo2
import app.common.util.SystemPolicyUtils
import app.policy.prefs.PolicyManager
import app.module.core.PrivacyConfig
import app.module.core.tracking.ThinkingHelper
import app.tracking.helper.params.EventParams
import app.module.base.util.ConfigStore
import app.module.base.util.UserRestrictionChecker
import app.network.usage.NetworkUsageHelper

@Suppress("MemberVisibilityCanBePrivate")
object TrackHelper {
    @JvmStatic
    val reportAction = "${ModuleBaseApp.initConfig.appId}.action.report"
    val thread = HandlerThread("tracker")
    lateinit var handler: Handler
    /**
     * Event names dropped by track. It is filled only by loadBlackList and is empty until that
     * runs.
     */
    val blackList = HashSet<String>()

    init {
        // Runs on the first access to the object. A HandlerThread can only be started once, so
        // init() must not run a second time.
        init()
    }

    fun init() {
        thread.start()
        // Every message, whatever its what, runs scheduleReport, and scheduleReport posts the next
        // message. This keeps the keep-alive loop going on the tracker thread with no further
        // callers.
        handler = Handler(thread.looper, Handler.Callback {
            scheduleReport()
            true
        })
        // Starts the loop at once, so the first keep-alive check happens right after
        // initialization.
        handler.sendEmptyMessage(0)
        // The alarm first fires immediately, because its trigger time is the current
        // elapsedRealtime, and then every 30 minutes.
        startRepeatingAlarm(
            ModuleBaseApp.context,
            TimeUnit.MINUTES.toMillis(30),
            ActiveMobileReceiver::class.java,
            reportAction
        )
    }

    private fun scheduleReport() {
        if (ModuleBaseApp.context == null) return
        reportKeepAlive()
        val lastReportTime = ConfigStore.getLong("latest_report_build_config_time", 0)
        // Both calls read the same timestamp, and reportKeepAlive has just refreshed it if it
        // reported. With the 2-hour interval (7,200,000 ms) and a report 30 minutes ago, delayMs
        // is 7,200,000 − 1,800,000 = 5,400,000 ms. If the stored time lies in the future, delayMs
        // exceeds two hours.
        val delayMs = getReportIntervalMillis() - (System.currentTimeMillis() - lastReportTime)
        // 延时2小时后才会再一次汇报keepAlive
        val triggerTime = if (delayMs > 0) delayMs else 1000
        handler.sendEmptyMessageDelayed(0, triggerTime)
    }

    @JvmStatic
    fun initSuperProperties() {
        val sp = HashMap<String, Any>()
        sp["pub_type"] = "release"
        sp["pub_version_name"] = ModuleBaseApp.initConfig.versionName
        sp["pub_version_code"] = "${ModuleBaseApp.initConfig.versionCode}"
        sp["pub_target_sdk"] = "${ModuleBaseApp.initConfig.targetSdkVersion}"
        sp["pub_channel"] = ModuleConfig.getFirstChannel()
        // getFirstOpenTime stores the current time on its first call, so this value is fixed from
        // then on.
        sp["first_use_timestamp"] = Date(getFirstOpenTime())
        // getFirstInstallTime returns 0 on failure, which would show here as the epoch date.
        sp["first_install_timestamp"] = Date(getFirstInstallTime(ModuleBaseApp.context))
        val uniqueId0 = SystemPolicyUtils.getUniqueId(ModuleBaseApp.context)
        sp["unique_id"] = uniqueId0
        if (!PrivacyConfig.isAndroidIdDisabled()) {
            val secureId = SystemInfo2.getAndroidId(ModuleBaseApp.context)
            if (secureId != null) {
                sp["#device_id"] = secureId
            }
        }
        // The "super" cache keeps only the keys whose value changed since the last call. An
        // unchanged launch therefore leaves the SDK's super properties as they are.
        val props = filterChangedProperties(sp, "super")
        if (props.length() > 0) {
            getSdk()!!.superProperties = props
        }
    }

    fun getFirstInstallTime(context: Context): Long {
        // Stays 0 if the package lookup throws.
        var time: Long = 0
        try {
            val packageName = context.packageName
            val firstInfo = context.packageManager.getPackageInfo(packageName, 0)
            time = firstInfo.firstInstallTime
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return time
    }

    @JvmStatic
    fun getFirstOpenTime(): Long {
        // A stored value of 0 or less counts as unset. The first call records the current time,
        // and every later call returns that same value.
        if (ConfigStore.getLong(KEY_FIRST_APP_OPEN_TIME, 0) <= 0) {
            ConfigStore
                .putLong(KEY_FIRST_APP_OPEN_TIME, System.currentTimeMillis())
        }
        return ConfigStore.getLong(KEY_FIRST_APP_OPEN_TIME, 0)
    }

    /**
     * Returns only the entries of sp that differ from the last value cached for that key in the
     * preference file "sp_user_properties_<type>". Each type ("super", "normal", "once") has its
     * own cache, so the same key is tracked separately per type. For example, passing pub_channel
     * "x" twice returns {pub_channel:"x"} the first time and {} the second. The cache is written
     * as each entry is collected, before the caller hands the result to the SDK.
     */
    fun filterChangedProperties(sp: Map<String, Any?>, type: String): JSONObject {
        @SuppressLint("WrongConstant") val preferences =
            ModuleBaseApp.context.getSharedPreferences("sp_user_properties_$type", Context.MODE_PRIVATE)
        val target = JSONObject()
        try {
            // 遍历
            for (key in sp.keys) {
                // A null value is skipped: it neither clears the cached value nor gets sent.
                val value = sp[key] ?: continue
                @Suppress("LiftReturnOrAssignment")
                if (value is Int) {
                    if (preferences.contains(key)) {
                        val cachedValue = preferences.getInt(key, 0)
                        if (cachedValue == value) {
                            continue
                        }
                    }
                    // update
                    target.putOpt(key, value)
                    preferences.edit().putInt(key, value).apply()
                } else if (value is Boolean) {
                    if (preferences.contains(key)) {
                        val cachedValue = preferences.getBoolean(key, false)
                        if (cachedValue == value) {
                            continue
                        }
                    }
                    // update
                    target.putOpt(key, value)
                    preferences.edit().putBoolean(key, value).apply()
                } else if (value is Long) {
                    if (preferences.contains(key)) {
                        val cachedValue = preferences.getLong(key, 0)
                        if (cachedValue == value) {
                            continue
                        }
                    }
                    // update
                    target.putOpt(key, value)
                    preferences.edit().putLong(key, value).apply()
                } else if (value is String) {
                    if (preferences.contains(key)) {
                        val cachedValue = preferences.getString(key, "")
                        if (TextUtils.equals(cachedValue, value)) {
                            continue
                        }
                    }
                    // update
                    target.putOpt(key, value)
                    preferences.edit().putString(key, value).apply()
                } else if (value is Float) {
                    if (preferences.contains(key)) {
                        val cachedValue = preferences.getFloat(key, 0f)
                        if (cachedValue == value) {
                            continue
                        }
                    }
                    // update
                    target.putOpt(key, value)
                    preferences.edit().putFloat(key, value).apply()
                } else if (value is Date) {
                    if (preferences.contains(key)) {
                        val cachedValue = preferences.getLong(key, 0L)
                        if (cachedValue == value.time) {
                            continue
                        }
                    }
                    // update
                    target.putOpt(key, value)
                    preferences.edit().putLong(key, value.time).apply()
                } else {
                    // Other types, such as Double, are logged and left out of the result.
                    Log.e("TDTrackHelper", "invalid user property type $key $value")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return target
    }

    @JvmStatic
    fun setUserProperty(key: String, value: Any) {
        val params = HashMap<String, Any>()
        params[key] = value
        setUserProperties(params)
    }

    @JvmStatic
    fun setUserProperties(sp: Map<String, Any?>?) {
        // A null or empty map returns before the SDK is touched.
        if (sp == null || sp.size <= 0) return
        val sdk = getSdk()!!
        val props = filterChangedProperties(sp, "normal")
        if (props.length() > 0) {
            // The "normal" cache means repeated calls with identical values send nothing.
            sdk.user_set(props)
        }
    }

    @JvmStatic
    fun setDeviceProperties() {
        val sp = HashMap<String, Any?>()
        if (!PrivacyConfig.isAndroidIdDisabled()) {
            // The Android-ID-derived values are gated by the same privacy switch that guards
            // #device_id in initSuperProperties.
            sp["android_id"] = SystemInfo2.getDeviceUniqueId(ModuleBaseApp.context)
            sp["user_group_id"] = SystemInfo2.getRandomBucket(ModuleBaseApp.context)
        }
        
        // The IMEI is collected only when strict verify mode is off. The same flag gates the Wi-Fi
        // and SIM fields in track.
        if (!PrivacyConfig.isStrictVerifyMode()) {
            sp["imei"] = SystemInfo2.getImei(ModuleBaseApp.context)
        }
        val appsFlyer = AppsFlyerLib.getInstance()
        sp["af_user_id"] = appsFlyer.getAppsFlyerUID(ModuleBaseApp.context)
        sp["security_patch"] = SystemInfo2.getSecurityPatchLevel()
        sp["canDrawOverlays"] = SystemInfo2.canDrawOverlays(ModuleBaseApp.context)
        sp["hasPIPFeature"] = SystemInfo2.hasPictureInPictureFeature(ModuleBaseApp.context)
        sp["hasPIPPermission"] = SystemInfo2.isPictureInPictureAllowed(ModuleBaseApp.context)
        sp["apiLevel"] = Build.VERSION.SDK_INT
        sp["buildDisplayId"] = Build.DISPLAY
        sp["buildProduct"] = Build.PRODUCT
        sp["buildDevice"] = Build.DEVICE
        sp["buildFingerprint"] = Build.FINGERPRINT
        // This is a comma-joined string, so any change to the set of granted permissions counts as
        // a changed value and gets resent.
        sp["grantedPermissions"] = getGrantedPermissions()
        sp["unique_id"] = SystemPolicyUtils.getUniqueId(ModuleBaseApp.context)
        setUserProperties(sp)
    }

    @JvmStatic
    fun enableAutoTrack() {
        val eventList: MutableList<ThinkingAnalyticsSDK.AutoTrackEventType> = ArrayList()
        // APP_INSTALL is the only automatic event enabled.
        eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)

        getSdk()!!.enableAutoTrack(eventList)
    }

    fun getReportIntervalMillis(): Long {
        return TimeUnit.HOURS.toMillis(2)
    }

    @JvmStatic
    fun track(eventName: String, eventProperties: JSONObject) {
        // the build type is fixed to release, so events are always sent
        if ("debug" != "release") {
            // A blacklisted event is dropped before any property is added.
            if (blackList.contains(eventName)) return
            try {
                // These keys overwrite any field with the same name in the caller's
                // eventProperties. The object is modified in place, so the caller sees the added
                // fields.
                eventProperties.put("is_verify", ModuleBaseApp.verifyEnabled)
                eventProperties.put("pid", Process.myPid())
                eventProperties.put("strict_verify_mode", PrivacyConfig.isStrictVerifyMode())
                eventProperties.put("user_allowed", !UserRestrictionChecker.isUserRestricted(ModuleBaseApp.context))
                eventProperties.put("disable_androidid", PrivacyConfig.isAndroidIdDisabled())
                if (!PrivacyConfig.isStrictVerifyMode()) {
                    eventProperties.put("bssid", WifiInfoManager.getInstance().bssid)
                    eventProperties.put("ssid", WifiInfoManager.getInstance().ssid)
                    eventProperties.put("station_id", WifiInfoManager.getInstance().stationId)
                    eventProperties.put("telphone_status", SystemInfo2.getTelephonyStatus())
                    eventProperties.put("sim_status", SystemInfo2.getSimStatus())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (getSdk() != null) {
                getSdk()!!.track(eventName, eventProperties)
            }
        }
    }

    fun trackEvent(eventName: String, key: String? = null, value: String? = null) {
        // the build type is fixed to release, so events are always sent
        if ("debug" != "release") {
            // A fresh object is built for each call, so the caller gets nothing back. A key/value
            // pair given here is added last and can override a common field such as "pid".
            val eventProperties = JSONObject()
            try {
                eventProperties.put("is_verify", ModuleBaseApp.verifyEnabled)
                eventProperties.put("pid", Process.myPid())
                eventProperties.put("strict_verify_mode", PrivacyConfig.isStrictVerifyMode())
                eventProperties.put("user_allowed", !UserRestrictionChecker.isUserRestricted(ModuleBaseApp.context))
                eventProperties.put("disable_androidid", PrivacyConfig.isAndroidIdDisabled())
                if (!PrivacyConfig.isStrictVerifyMode()) {
                    eventProperties.put("bssid", WifiInfoManager.getInstance().bssid)
                    eventProperties.put("ssid", WifiInfoManager.getInstance().ssid)
                    eventProperties.put("station_id", WifiInfoManager.getInstance().stationId)
                    eventProperties.put("telphone_status", SystemInfo2.getTelephonyStatus())
                    eventProperties.put("sim_status", SystemInfo2.getSimStatus())
                }
                if (key != null && value != null) {
                    eventProperties.put(key, value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (getSdk() != null) {
                getSdk()!!.track(eventName, eventProperties)
            }
        }
    }

    /**
     * The short call form of [trackEvent].
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, key: String? = null, value: String? = null) = trackEvent(eventName, key, value)

    @JvmStatic
    fun reportKeepAlive() {
        if (ModuleBaseApp.context == null) return
        val lastReportBuildConfigTime = ConfigStore.getLong("latest_report_build_config_time", 0)
        val timeMillis = System.currentTimeMillis()
        // abs makes a stored time more than two hours in the future also trigger a report, so a
        // clock moved backwards cannot hold off reporting indefinitely.
        val timeDiff: Long = abs(timeMillis - lastReportBuildConfigTime)
        if (timeDiff > getReportIntervalMillis()) {
            val builder: EventParams = EventParams()
            // Milliseconds since the first recorded open. A first open three days ago gives
            // 259,200,000.
            builder.put("keep_alive_time", System.currentTimeMillis() - getFirstOpenTime())
            track("event_active", builder.toJson())
            // The timestamp is stored only after a report. scheduleReport uses it to work out the
            // next delay.
            ConfigStore
                .putLong("latest_report_build_config_time", timeMillis)
        }
    }

    fun getSdk(): ThinkingAnalyticsSDK? {
        return ThinkingHelper.sdk
    }

    @JvmStatic
    fun reportFirstChannel() {
        val params = HashMap<String, Any>()
        params["first_channel"] = ModuleConfig.getFirstChannel()
        params["first_use_timestamp"] = Date(getFirstOpenTime())

        // The "once" cache is separate from "super", so first_use_timestamp is sent here once even
        // though initSuperProperties also sends it.
        val userSet = filterChangedProperties(params, "once")
        if (userSet.length() > 0) {
            getSdk()!!.user_setOnce(userSet)
        }
    }


    fun hasPermission(permission: String): Boolean {
        // Below API 23, permissions are granted at install time, so the check reports them as
        // held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionChecker.checkSelfPermission(
                ModuleBaseApp.context,
                permission
            ) == PermissionChecker.PERMISSION_GRANTED
        } else true
    }

    fun canRequestInstall(context: Context): Boolean {
        // Below API 26 there is no per-app install-sources switch, so the check returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else
            true
    }

    /**
     * Builds a comma-separated list of the permissions that are held, for example
     * "android.permission.READ_PHONE_STATE,floatWindowPermission". It returns an empty string if
     * none are held.
     */
    fun getGrantedPermissions(): String {
        val permissions = mutableListOf<String>()
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (SystemInfo2.canDrawOverlays(ModuleBaseApp.context)) {
            permissions.add("floatWindowPermission")
        }
        if (NetworkUsageHelper.hasUsageAccess()) {
            permissions.add(Manifest.permission.PACKAGE_USAGE_STATS)
        }
        if (canRequestInstall(ModuleBaseApp.context)) {
            permissions.add(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        }
        return permissions.joinToString(",") { it }
    }

    fun startRepeatingAlarm(context: Context, intervalMillis: Long, receiver: Class<*>, action: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, receiver)
        intent.action = action
        // A fixed request code of 1 with FLAG_UPDATE_CURRENT makes later calls reuse the same
        // PendingIntent, which replaces the earlier alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime(),
            intervalMillis,
            pendingIntent
        )
    }

    fun loadBlackList() {
        val preferences = PolicyManager.getInstance().getPreferences("page_default")
        try {
            // The set is cleared first. If reading the preference then throws, the blacklist stays
            // empty and no event is filtered.
            blackList.clear()
            val stringSet = preferences.getStringSet(
                "key_event_black_list",
                HashSet()
            )!!
            blackList.addAll(stringSet)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private const val KEY_FIRST_APP_OPEN_TIME = "user_first_open_time"
}
