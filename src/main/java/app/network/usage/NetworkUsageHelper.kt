/*
 * Reads the device's network traffic totals from NetworkStatsManager for today or for the current
 * calendar month, split into mobile and Wi-Fi, each summing sent and received bytes. init must
 * supply the Application, and networkStatsManager must be assigned before use, since both are
 * lateinit. In the query methods, any exception, including an uninitialized property, yields -1.
 * hasUsageAccess checks the usage-stats app-op. Mobile queries pass the subscriber ID that
 * getSubscriberId2 returns for slot 0.
 */
package app.network.usage

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

import java.util.Calendar

@SuppressLint("StaticFieldLeak")
object NetworkUsageHelper {

    private lateinit var mApp: Application
    lateinit var networkStatsManager: NetworkStatsManager

    /**
     * Returns local midnight at the start of the current day in the default time zone; the date
     * fields stay as they are.
     */
    fun getDayStartMillis(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }


    /**
     * Below Android M it returns true without checking; otherwise only MODE_ALLOWED gives true. It
     * reads mApp, so init must run first.
     */
    fun hasUsageAccess(): Boolean {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        } else {
            val appOps = mApp.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), mApp.packageName
            )
            return (mode == AppOpsManager.MODE_ALLOWED)
        }
    }

    /**
     * 获取当日移动数据流量使用数 单位Byte
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileBytesToday(context: Context): Long {
        return try {
            // Covers local midnight to now. Any failure, such as a missing permission, is caught
            // and reported as -1.
            val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE, getSubscriberId2(context, 0),
                getDayStartMillis(), System.currentTimeMillis()
            )
            // 上行流量加下行流量 = 总流量
            (bucket.txBytes + bucket.rxBytes)
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 获取当日wifi数据流量使用数 单位Byte
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiBytesToday(): Long {
        return try {
            // Wi-Fi summaries here pass an empty string as the subscriber ID.
            val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI, "",
                getDayStartMillis(), System.currentTimeMillis()
            )
            // 上行流量加下行流量 = 总流量
            (bucket.txBytes + bucket.rxBytes)

        } catch (e: Exception) {
            -1
        }
    }

    // 获取subscriberId2
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSubscriberId2(context: Context, slot: Int): String? {
        // Starts as an empty string, so any slot other than 0 returns "" rather than null. Slot 0
        // returns whatever TelephonyManager reports.
        var subscriberId: String? = ""
        if (slot == 0) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            subscriberId = tm.subscriberId
        }
        return subscriberId
    }

    /**
     * 获取当月wifi数据流量使用数 单位Byte
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiBytesThisMonth(): Long {
        return try {

            // Uses the window from the start of the month, as computed by getMonthStartMillis, up
            // to now.
            val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI, "",
                getMonthStartMillis(), System.currentTimeMillis()
            )
            // 下行流量 + 上行流量
            (bucket.rxBytes + bucket.txBytes)

        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * Must run before hasUsageAccess or getMobileBytesThisMonth, both of which read mApp.
     */
    fun init(application: Application) {
        mApp = application
    }

    /**
     * 获取开始时间
     */
    fun getMonthStartMillis(): Long {
        val instance = Calendar.getInstance()
        // Keeps year, month and day and zeroes hour, minute, second and milliseconds.
        // Called at 14:30:05.123 on the 17th, this yields 00:00:00.000 on the 1st.
        instance[instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DATE], 0, 0] =
            0
        instance[Calendar.MILLISECOND] = 0
        // getActualMinimum(DATE) is 1 in the Gregorian calendar, so this moves the midnight set
        // above to the first day of the month.
        instance[Calendar.DATE] = instance.getActualMinimum(Calendar.DATE)
        return instance.timeInMillis
    }

    /**
     * 获取当月移动数据流量使用数 单位Byte
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileBytesThisMonth(): Long {
        return try {
            // Unlike getMobileBytesToday, it uses the stored Application rather than a passed
            // Context, so init is required.
            val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE, getSubscriberId2(mApp, 0),
                getMonthStartMillis(), System.currentTimeMillis()
            )
            // 下行 + 上行
            (bucket.rxBytes + bucket.txBytes)
        } catch (e: Exception) {
            return -1
        }
    }

}
