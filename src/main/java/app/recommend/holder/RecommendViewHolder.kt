/*
 * Binds one recommendation row (icon, title, content and button text) and routes taps on its
 * action button to a feature chosen by the row's type. bind stores the item in a field, and the
 * click listener, registered once in init, reads that field at tap time, so a tap always acts on
 * the item bound most recently. Each type branch logs a click event with location "finish_page".
 * It then either starts a feature page and finishes the host, shows a toast when a precondition
 * fails, or passes a numeric code to the host WifiRecommandActivity.
 */
package app.recommend.holder

import android.app.Activity
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.ash.WifiAshRemovalActivity
import com.fendelia.server.ctslink.module.clean.accelerate.WifiAccelerateActivity
import com.fendelia.server.ctslink.module.clean.accelerate.WifiHighAccelerateActivity
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.fendelia.server.ctslink.module.expand.WifiFuncPageActivity
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity
import com.fendelia.server.ctslink.module.power.WifiPowerSaveActivity
import com.fendelia.server.ctslink.module.wifidefense.WifiDefenseMainActivity
import com.fendelia.server.ctslink.module.wifispeed.WifiNetSpeedActivity
import app.ui.binding.TitleItemBinding
import app.common.util.system.apps.AppInstallChecker
import app.network.NetworkChecker
import com.jalritec.module_base.network.WifiInfoManager
import app.tracking.helper.TrackHelper

/**
 * Holders are reused by RecyclerView, so nothing in init may capture item data; all per-item state
 * goes through info.
 */
class RecommendViewHolder(private val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind; a tap on an unbound holder does nothing because the listener
     * checks for null first.
     */
    private var info: RecommendInfo? = null

    init {
        // Registered once per holder rather than per bind, which is why it reads info when the tap
        // happens instead of taking it as a parameter.
        binding.tvActionBut.setOnClickListener {
            // Copied to a local so the smart cast to non-null holds for the whole block, since the
            // field is a mutable var.
            val rInfo: RecommendInfo? = info
            if (rInfo != null) {
                val context = itemView.context
                // Types with no branch fall to the empty else, so the tap is ignored without
                // tracking or navigation.
                when (rInfo.type) {
                    CompleteRecommendType.SPEED_TEST -> {
                        //测速
                        TrackHelper.trackEvent("event_speed_test_click", "location", "finish_page")
                        // The speed test needs any working network, while the squatter check below
                        // needs Wi-Fi in particular; on failure the host stays open and only a
                        // toast appears.
                        if (NetworkChecker.isNetworkAvailable(it.context)) {
                            WifiNetSpeedActivity.start2(it.context, "finish_page")
                            finishActivity(context)
                        } else {
                            Toast.makeText(it.context,
                                it.context.resources.getString(R.string.no_network),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                    CompleteRecommendType.WIFI_SQUATTER -> {
                        //wifi蹭网
                        TrackHelper.trackEvent("event_network_devices_click", "location", "finish_page")
                        if (NetworkChecker.isWifiConnected(it.context)) {
                            WifiDefenseMainActivity.start(it.context, "finish_page")
                            finishActivity(context)
                        } else {
                            Toast.makeText(it.context,
                                it.context.resources.getString(R.string.wifi_not_connected),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                    CompleteRecommendType.NETWORK_OPTIMIZE -> {
                        //网络加速
                        TrackHelper.trackEvent("event_network_optimize_click", "location", "finish_page")
                        // When Wi-Fi is off, an empty ssid is passed on rather than querying the
                        // manager.
                        val ssid: String? = if (NetworkChecker.isWifiConnected(context)) {
                            WifiInfoManager.instance.currentSsid()
                        } else {
                            ""
                        }
                        // If currentSsid returns null, the optimize page is not started, but the
                        // host is still finished below.
                        if (ssid != null) {
                            WifiNetworkOptimizeActivity.start(it.context, ssid)
                        }
                        // Unlike the speed and squatter branches, this one finishes the host
                        // whether or not a page was started.
                        finishActivity(context)
                    }
                    CompleteRecommendType.HARDWARE_ACCELERATED -> {
                        //硬件加速
                        TrackHelper.trackEvent("event_speed_up_click", "location", "finish_page")
                        // HARDWARE_ACCELERATED and SECURITY_CHECK open the same page class, told
                        // apart only by this code, 1 here and 2 below.
                        WifiFuncPageActivity.start(it.context, 1, "finish_page")
                        finishActivity(context)
                    }
                    CompleteRecommendType.SECURITY_CHECK -> {
                        //安全检测
                        TrackHelper.trackEvent("event_security_check_click", "location", "finish_page")
                        WifiFuncPageActivity.start(it.context, 2, "finish_page")
                        finishActivity(context)
                    }
                    CompleteRecommendType.FLOW_MONITOR -> {
                        //流量监控
                        TrackHelper.trackEvent("event_network_monitor_click", "location", "finish_page")
                        // Only this code path checks the SDK level; on older versions it shows a
                        // toast and makes no call to the host.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The holder's context must be a WifiRecommandActivity, or this cast
                            // throws. These branches leave the host open and pass it a code (1 to
                            // 5) through checkPermissionAndOpen instead of starting a page here.
                            val activity: WifiRecommandActivity? = context as WifiRecommandActivity
                            if (activity != null) {
                                activity?.checkPermissionAndOpen(1)
                            }
                        } else {
                            Toast.makeText(context, "Your Android System Version is not Supported", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Unlike FLOW_MONITOR, this branch has no SDK check and calls the host
                    // directly with code 2.
                    CompleteRecommendType.GARBAGE_CLEAN -> {
                        //垃圾清理
                        TrackHelper.trackEvent("event_trash_clean_click", "location", "finish_page")
                        val activity: WifiRecommandActivity? = context as WifiRecommandActivity
                        if (activity != null) {
                            activity?.checkPermissionAndOpen(2)
                        }
                    }
                    CompleteRecommendType.HIGHLY_ACC -> {
                        //强力加速
                        TrackHelper.trackEvent("event_power_accelerate_click", "location", "finish_page")
                        WifiHighAccelerateActivity.start(context, "finish_page")
                        finishActivity(context)
                    }
                    CompleteRecommendType.ANTIVIRUS -> {
                        //杀毒专清
                        TrackHelper.trackEvent("event_antivirus_click", "location", "finish_page")
                        val activity: WifiRecommandActivity? = context as WifiRecommandActivity
                        if (activity != null) {
                            activity?.checkPermissionAndOpen(3)
                        }
                    }
                    CompleteRecommendType.WX_CLEAN -> {
                        //微信清理
                        TrackHelper.trackEvent("event_wechat_clean_click", "location", "finish_page")
                        // Checks by package name that the app this cleaner targets is installed;
                        // if not, only a toast appears and the host is not asked for anything.
                        if (!AppInstallChecker.isInstalled(context, "com.tencent.mm")) {
                            Toast.makeText(context, "您未安装微信", Toast.LENGTH_SHORT).show()
                        } else {
                            val activity: WifiRecommandActivity? = context as WifiRecommandActivity
                            if (activity != null) {
                                activity?.checkPermissionAndOpen(4)
                            }
                        }
                    }
                    CompleteRecommendType.VIDEO_CLEAN -> {
                        //视频专清
                        TrackHelper.trackEvent("event_video_clean_click", "location", "finish_page")
                        val activity: WifiRecommandActivity? = context as WifiRecommandActivity
                        if (activity != null) {
                            activity?.checkPermissionAndOpen(5)
                        }
                    }
                    CompleteRecommendType.ONE_KEY_BOOST -> {
                        //一键加速
                        TrackHelper.trackEvent("event_accelerate_click", "location", "finish_page")
                        // The 0L is passed as-is to WifiAccelerateActivity.start; its meaning is
                        // set by that method.
                        WifiAccelerateActivity.start(context, 0L, "finish_page")
                        finishActivity(context)
                    }
                    CompleteRecommendType.ASH_REMOVE -> {
                        //扫除尘灰
                        TrackHelper.trackEvent("event_clear_dust_click", "location", "finish_page")
                        WifiAshRemovalActivity.start(context, "finish_page")
                        finishActivity(context)
                    }
                    CompleteRecommendType.POWER_SAVE -> {
                        //省电
                        TrackHelper.trackEvent("event_battery_saving_click", "location", "finish_page")
                        // Calls start on a newly built Companion instance, unlike the other pages,
                        // which call start directly on the class.
                        WifiPowerSaveActivity.Companion().start(context, "finish_page")
                        finishActivity(context)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Finishes the context when it is an Activity.
     */
    fun finishActivity(context: Context) {
        // A context that is not an Activity, for example a wrapped context, makes this a no-op, so
        // the calling page stays open after the new page starts.
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * Must run before any tap can work, since it sets info as well as the views; each call
     * replaces the previous item.
     */
    fun bind(info: RecommendInfo) {
        this.info = info
        // iconRes must be a drawable resource id, because setImageResource resolves it through the
        // context's resources.
        binding.ivIcon.setImageResource(info.iconRes)
        binding.tvActionBut.text = info.actionText
        binding.tvContent.text = info.content
        binding.tvTitle.text = info.title
    }
}
