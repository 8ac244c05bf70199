/*
 * Collects device, process and UI helpers as stateless companion functions that share a few call
 * paths. Overlay checks run through canDrawOverlays, which on vivo devices first asks
 * getIqooFloatWindowMode (itself falling back to getVivoFloatWindowMode) before a reflective
 * Settings call. Number formatting goes from formatFloat through floatToDouble into formatNumber,
 * which reconfigures a per-thread DecimalFormat on every call. Identifier helpers chain
 * getAndroidId into getDeviceUniqueId and getRandomBucket, and status bar sizing flows from
 * getStatusBarHeight through the compat wrapper into the margin helpers.
 */
package app.base.utils.system

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.jalritec.module_base.ModuleBaseApp

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class SystemInfo2 {
    companion object {

        /**
         * One DecimalFormat per thread, because DecimalFormat is not thread-safe; each instance is
         * reused and keeps whatever settings the last formatNumber call on that thread left.
         */
        private val DF_THREAD_LOCAL = object : ThreadLocal<DecimalFormat>() {
            override fun initialValue(): DecimalFormat {
                // Uses the default-locale number format, so grouping and decimal separators follow
                // the device locale.
                return NumberFormat.getInstance() as DecimalFormat
            }
        }

        fun getDecimalFormat(): DecimalFormat {
            return DF_THREAD_LOCAL.get()
        }

        fun applyStatusBarMargin(view: View) {
            // Passing false replaces the top margin rather than adding to it, so repeated calls
            // leave the same margin.
            setViewTopMargin(view, false)
        }

        fun isMainThread(): Boolean {
            val mainLooper = Looper.getMainLooper()
            // Compares thread identity, so this is true only on the thread that owns the main
            // looper.
            return mainLooper.thread === Thread.currentThread()
        }

        fun getStatusBarHeightCompat(context: Context?): Int {
            // Below KitKat the height is reported as 0, so the margin helpers apply no offset
            // there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) getStatusBarHeight(context) else 0
        }

        fun getProcessNameCompat(context: Context?): String? {
            // From API 28 the name comes straight from Application; older releases scan running
            // processes by pid.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                getCurrentProcessName(context)
            }
        }

        /**
         * 获取 iqoo 悬浮窗权限模式，查询不到时改用 vivo 的查询
         */
        fun getIqooFloatWindowMode(context: Context?): Int {
            // A null context returns -1 without querying; canDrawOverlays treats any negative
            // value as unknown and falls back to the Settings check.
            if (context == null) return -1

            val packageName = context.packageName
            val uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")
            val selection = "pkgname = ?"
            val selectionArgs = arrayOf(packageName)
            var cursor: android.database.Cursor? = null
            return try {
                // Looks up this package's row in the iqoo provider; a null cursor, an empty result
                // or any exception all defer to the vivo provider query.
                cursor = context.contentResolver?.query(uri, null, selection, selectionArgs, null)
                if (cursor != null) {
                    val columnNames = cursor.columnNames
                    if (cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndex("currentlmode"))
                    } else {
                        getVivoFloatWindowMode(context)
                    }
                } else {
                    getVivoFloatWindowMode(context)
                }
            } catch (e: Exception) {
                getVivoFloatWindowMode(context)
            } finally {
                // Runs after any vivo fallback in the try or catch has returned, so this cursor
                // stays open until that second query is done.
                cursor?.apply {
                    if (!isClosed) close()
                }
            }

        }



        /**
         * 通过 BigDecimal 高精度地将 float 转为 double
         */
        fun floatToDouble(value: Float): Double {
            // Going through the float's decimal string keeps its short form: 0.1f becomes 0.1
            // instead of the 0.10000000149011612 a direct widening gives.
            return BigDecimal(value.toString()).toDouble()
        }


        fun hasPictureInPictureFeature(context: Context): Boolean {
            // The picture-in-picture feature flag exists only from API 24, so older releases
            // report false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return false
            }
            val packageManager = context.packageManager
            return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        }


        fun canDrawOverlays(context: Context?): Boolean {
            // Below API 23 no runtime check is made and true is returned.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //部分品牌需要额外适配 调整悬浮窗权限
                val lowercase = Build.MANUFACTURER.lowercase(Locale.getDefault())
                // On vivo the vendor mode decides first: 0 means allowed, any other non-negative
                // mode means denied (mode 1 gives false), and -1 falls through to the Settings
                // check.
                if (lowercase == "vivo"){
                    val iqooFloatWindowMode = getIqooFloatWindowMode(context)
                    when {
                        iqooFloatWindowMode >= 0 -> {
                            iqooFloatWindowMode == 0
                        }

                        else -> {
                            try {
                                // 通过反射调用 canDrawOverlays
                                val canDrawOverlaysField: Method = Settings::class.java.getDeclaredMethod(
                                    "canDrawOverlays",
                                    Context::class.java
                                )
                                // Settings.canDrawOverlays is static, so it is invoked
                                // reflectively with a null receiver; any failure is treated as
                                // permission granted.
                                val result: Any = canDrawOverlaysField.invoke(null, context)
                                result as Boolean
                            }  catch (e: Exception) {
                                e.printStackTrace()
                                true
                            }
                        }
                    }
                }else{
                    // Other manufacturers go straight to the same reflective check, where an
                    // exception also yields true.
                    try {
                        // 通过反射调用 canDrawOverlays
                        val canDrawOverlaysField: Method = Settings::class.java.getDeclaredMethod(
                            "canDrawOverlays",
                            Context::class.java
                        )
                        val result: Any = canDrawOverlaysField.invoke(null, context)
                        result as Boolean
                    }  catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }
                }
            } else {
                true
            }
        }


        fun isPictureInPictureAllowed(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            // The version test comes first in the && so checkOpNoThrow runs only on API 26 and
            // above, although the AppOpsManager lookup above runs on every version.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    appOps.checkOpNoThrow(
                        android.app.AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        context.applicationInfo.uid, context.packageName
                    ) ==
                    android.app.AppOpsManager.MODE_ALLOWED
        }


        fun getTelephonyStatus(): Int {
            try {
                // Returns 1 when the device declares the telephony feature and 2 when it does not.
                val pm: PackageManager = ModuleBaseApp.context.packageManager
                val hadTel = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                Log.i("SystemInfo", "hadTel:$hadTel")
                return if (hadTel) {
                    1
                } else {
                    2
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the feature query throws, finding a TelephonyManager service gives 1;
                // otherwise 2 is returned below.
                val telMgr = ModuleBaseApp.context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (telMgr != null) {
                    return 1
                }
            }
            return 2
        }

        fun getSimStatus(): Int {
            val mTelephonyMgr = ModuleBaseApp.context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (mTelephonyMgr != null) {
                // Any SIM state other than ABSENT, including UNKNOWN or PIN_REQUIRED, counts as
                // present and gives 1; only ABSENT gives 2.
                val iccState = mTelephonyMgr.simState
                Log.i("SystemInfo", "simStatus:$iccState")
                return if (iccState != TelephonyManager.SIM_STATE_ABSENT) {
                    1
                } else {
                    2
                }
            } else {
                Log.i("SystemInfo", "TelephonyManager is null")
            }
            return 2
        }

        fun dpToPx(context: Context, dp: Int): Int {
            val dpState = context.resources
            val scale = dpState.displayMetrics.density
            // Adding 0.5 before truncating rounds to nearest: 25 dp at density 2.75 is 68.75, plus
            // 0.5 is 69.25, so 69 px.
            return (dp * scale + 0.5f).toInt()
        }

        /**
         * vivo 悬浮窗权限模式 0:允许，查询失败返回 -1
         */
        fun getVivoFloatWindowMode(context: Context?): Int {
            // -1 means no mode could be read; 0 means the overlay is allowed.
            if (context == null){
                return -1
            }
            val packageName = context.packageName
            val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
            val selection = "pkgname = ?"
            val selectionArgs = arrayOf(packageName)
            var cursor: Cursor? = null
            try {
                // Query exceptions are swallowed and end in -1; only a row for this package yields
                // a mode.
                cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex("currentmode"))
                }
            } catch (e: java.lang.Exception) {
            } finally {
                // Closes the cursor on every path, including the early return of the mode.
                if (null != cursor && !cursor.isClosed) {
                    cursor.close()
                }
            }
            return -1
        }

        /**
         * 网络是否可用
         *
         * @param context 上下文
         * @return 是否可用的状态
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // A network that is still connecting also counts as available; a missing service
                // or any exception gives false.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    return true
                }
            } catch (e: Exception) {
            }
            return false
        }


        /**
         * 格式化数字 不做单位转换
         */
        fun formatNumber(
            value: Double,
            groupingUsed: Boolean,
            minIntegerDigits: Int,
            maxFractionDigits: Int,
            halfUp: Boolean
        ): String {
            // The per-thread instance is shared, so every property that affects output is set here
            // before each format.
            val nf = getDecimalFormat()
            nf.isGroupingUsed = groupingUsed
            // DOWN truncates: with 2 fraction digits, 1.239 formats as 1.23 with DOWN and 1.24
            // with HALF_UP.
            nf.roundingMode = if (halfUp) RoundingMode.HALF_UP else RoundingMode.DOWN
            nf.minimumIntegerDigits = minIntegerDigits
            // Minimum and maximum fraction digits are equal, so output is padded: 1.5 with 2
            // digits gives 1.50.
            nf.minimumFractionDigits = maxFractionDigits
            nf.maximumFractionDigits = maxFractionDigits
            return nf.format(value)
        }

        fun getScreenWidth(context: Context): Int {
            val windowManager: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val outPoint = android.graphics.Point()
            // getSize reports the area available to the app, which may exclude system decorations
            // such as a navigation bar.
            windowManager.defaultDisplay.getSize(outPoint)
            return outPoint.x
        }

        fun isValidIpAddress(ipAddress: String): Boolean {
            if (ipAddress.length < 7 || ipAddress.length > 15) {
                return false
            }
            // Kotlin's split keeps empty parts, so "10..20.30" yields four parts, one of them
            // empty.
            var array = ipAddress.split(Regex("\\."))

            if (array.size != 4) {
                return false
            }
            for (i in 0..3) {
                // isNumeric accepts an empty string, so the isEmpty check is what rejects an empty
                // part before parseInt runs; a part such as "256" fails the range check.
                if (!isNumeric(array[i]) || array[i].isEmpty() || Integer.parseInt(array[i]) > 255 || Integer.parseInt(
                        array[i]
                    ) < 0
                ) {
                    return false
                }
            }
            return true
        }

        fun isNumeric(text: String): Boolean {
            // The * lets an empty string match, so "" returns true, while signs and decimal points
            // never match.
            val pattern = Pattern.compile("[0-9]*")
            return pattern.matcher(text).matches()
        }


        fun getSecurityPatchLevel(): String? {
            val targetLevel= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the patch level is a public Build field; older releases read the
                // system property and default to "unknown".
                Build.VERSION.SECURITY_PATCH
            } else {
                getSystemProperty("ro.build.version.security_patch", "unknown")
            }
            return targetLevel
        }

        fun getSystemProperty(key: String, defaultValue: String): String {
            return try {
                // SystemProperties is reached by reflection; any failure, including the class
                // being absent, returns the given default.
                val spClz = Class.forName("android.os.SystemProperties")
                val method = spClz.getMethod("get", String::class.java, String::class.java)
                method.invoke(spClz, key, defaultValue) as String
            } catch (e: Exception) {
                defaultValue
            }
        }


        /**
         * 获取Application对应的进程名
         *
         * @return 进程名
         */
        fun getCurrentProcessName(context: Context?): String? {
            // Returns null for a null context, a null or empty process list, or when no entry
            // carries this process's pid.
            context?.also {
                val manager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.also {runningProcesses ->
                    if (runningProcesses.size > 0) {
                        for (info in runningProcesses) {
                            if (info.pid == android.os.Process.myPid()) {
                                return info.processName
                            }
                        }
                    }
                }
            }
            return null
        }


        fun formatFloat(value: Float, precision: Int): String {
            return formatNumber(floatToDouble(value), false, 1, precision, true)
        }


        fun setLightStatusBar(activity: Activity, darkColor: Boolean) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val decorView = activity.window.decorView
                    // The flags are assigned, not combined, so other visibility flags set earlier
                    // are cleared; true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status bar
                    // icons, false uses a stable layout instead.
                    decorView.systemUiVisibility = if (darkColor) {
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }

            } catch (ignored: Exception) {
            }
        }

        fun isMainProcess(application: Application): Boolean {
            // The main process is named after the package while extra processes carry a suffix
            // such as ":remote", so only the main one matches exactly.
            return application.baseContext.packageName == getProcessNameCompat(application)
        }

        fun setViewTopMargin(view: View, isAbosute: Boolean) {
            val height = getStatusBarHeightCompat(view.context)
            // The view must already hold margin-capable layout params, typically from being added
            // to a parent; otherwise the cast throws.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            if (isAbosute) {
                // The true mode adds to the existing margin, so repeated calls stack the height;
                // the false mode overwrites it.
                params.topMargin += height
            } else {
                params.topMargin = height
            }
            // Reassigning the params requests a new layout so the margin change takes effect.
            view.layoutParams = params
        }


        /**
         * 获取android_id  若未获取到 则获取硬件Serial
         * 没有默认值 getAndroidId 经常为空
         */
        fun getAndroidId(context: Context): String? {
            // Settings lookups can return null, so after all three attempts the result may be null
            // as well as empty.
            var androidId: String? = ""
            try {
                androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
            }
            if (TextUtils.isEmpty(androidId)) {
                try {
                    // The second attempt reads the same key from the System table instead of
                    // Secure.
                    androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (e: Exception) {
                }
            }
            if (androidId.isNullOrEmpty()) {
                try {
                    // The last attempt reads Build.SERIAL reflectively; a failure leaves the
                    // previous value unchanged.
                    val field: Field = Build::class.java.getDeclaredField("SERIAL")
                    field.isAccessible = true
                    androidId = field.get(null) as String
                } catch (e: Exception) {
                }
            }
            Log.v("systemInfo", "get android id is $androidId")
            return androidId
        }

        /**
         * 设备唯一标识  获取AndroidId 若获取不到获取 UUID
         */
        fun getDeviceUniqueId(context: Context?): String? {
            // The generated UUID is not stored, so each call that finds no Android ID returns a
            // different value.
            var id = getAndroidId(context!!)!!
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString()
            }
            Log.d("barry", "  android id : $id ")
            return id
        }


        fun isActivityAlive(activity: Activity?): Boolean {
            if (activity == null || activity.isFinishing) {
                return false
            }

            // isDestroyed exists only from API 17, so older releases rely on the isFinishing check
            // alone.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                true
            } else !activity.isDestroyed
        }

        fun getRandomBucket(context: Context): Int {
            // Key order is the Android ID, then a value kept in system settings under the package
            // name plus ".random_id", then a new 130-bit random number in base 32 written there so
            // later calls get the same bucket; the bucket is the absolute hash modulo 100, so hash
            // -1234 gives 34.
            var key: String? = getAndroidId(context)
            if (TextUtils.isEmpty(key)) {
                key = Settings.System.getString(context.contentResolver,
                    ModuleBaseApp.context.packageName + ".random_id")
                if (TextUtils.isEmpty(key)) {
                    key = BigInteger(130, SecureRandom()).toString(32)
                    Settings.System.putString(
                        context.contentResolver,
                        ModuleBaseApp.context.packageName + ".random_id", key
                    );
                }
            }
            // hashcode may be negative.
            return Math.abs(key.hashCode()) % 100
        }

        fun safeDivide(a: Long, b: Int): Double {
            // A negative numerator returns -1.0 without dividing; a zero divisor follows double
            // rules, giving Infinity for positive a and NaN for zero.
            return if (a < 0) {
                -1.0
            } else a.toDouble() / b
        }

        /** 获取当前手机 IMEI
         * 26 之后获取 IMEI，否则获取 deviceId
         * 结果为空且在 23 及以上时 通过 getDeviceId(0) 获取
         */

        fun getImei(appContext: Context): String {
            // Any exception, such as a SecurityException when the phone state permission is
            // missing, leaves the empty string as the result.
            var imei: String = ""
            try {
                val manager = appContext.getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager?
                imei = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    // The test is strictly above API 26, so API 26 itself still uses deviceId.
                    manager!!.imei
                } else {
                    manager!!.deviceId
                }
                if (TextUtils.isEmpty(imei) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above an empty result is retried with slot 0.
                    imei = manager.getDeviceId(0)
                }
            } catch (e: java.lang.Exception) {
            }
            return imei
        }

        /**
         * 获取状态栏高度 获取不到时按 25dp 计算
         * @param context 为空时使用 ModuleBaseApp.context
         */
        fun getStatusBarHeight(context: Context?): Int {
            // A null context falls back to ModuleBaseApp.context for both the resources and the dp
            // conversion.
            var myContext = context ?: ModuleBaseApp.context
            val resources = context?.resources ?: myContext.resources
            val resourceId = resources!!.getIdentifier("status_bar_height", "dimen", "android")
            var height = 0
            // getIdentifier returns 0 when the platform has no status_bar_height dimension,
            // leaving height at 0.
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId)
            }
            return if (height == 0) {
                // A zero height is replaced by 25 dp, converted with the chosen context's density.
                dpToPx(myContext, 25)
            } else {
                height
            }
        }


    }
}
