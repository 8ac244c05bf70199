/*
 * Shows a network-usage screen: once usage access is granted, it reads mobile and Wi-Fi byte
 * totals for today and this month, formats them, and plays an animation. Ten seconds later the
 * totals go as JSON to a recommendation page and the activity finishes. onResume drives the flow:
 * without access it shows a permission dialog, and with access it calls showStats, which starts
 * the timer. A message on the main-thread handler carries that timer, and onStop clears it. Back
 * and the icon open a stop-confirm dialog, and confirming shows an ad before finishing.
 */
package com.fendelia.server.ctslink.module.flowmonitor

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import app.base.vm.BaseViewModel
import app.tracking.helper.TrackHelper
import app.base.utils.system.SystemInfo2
import app.network.usage.NetworkUsageHelper
import app.common.network.UsageFormatter
import app.ads.page.PageAdManager
import app.lockscreen.permission.ConfirmStopDialog
import app.lockscreen.permission.OpenPermissionDialog
import app.ui.binding.AnimationBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import org.json.JSONObject

@RequiresApi(Build.VERSION_CODES.M)
class WifiFlowMonitorActivity : BaseActivity<BaseViewModel, AnimationBinding>() {
    private val TAG = "FlowMonitorActivity"
    /**
     * Formatted totals sent in the JSON to the recommendation page; they keep "0MB" until
     * showStats overwrites them.
     */
    private var mobileMonth = "0MB"
    private var mobileDay = "0MB"
    private var wifiMonth = "0MB"
    private var wifiDay = "0MB"
    private var pageSource = "home"
    private var popupDialog: OpenPermissionDialog? = null
    var monitorDialog: ConfirmStopDialog? = null
    /**
     * Handles message 1, posted 10 s after showStats. It closes an open stop dialog so it does not
     * outlive the activity, then opens the recommendation page. Returning false tells Handler to
     * still pass the message to its own handleMessage.
     */
    private  val handlerCallback = Handler.Callback { msg ->
        if (msg.what == 1) {
            binding.lottieView.cancelAnimation()
            if (monitorDialog?.isShowing == true) {
                monitorDialog?.onClose()
            }
            openRecommendPage()
            finish()
        }
        false
    }

    /**
     * Bound to the main looper so the callback can touch views.
     */
    private val handler = Handler(Looper.getMainLooper(), handlerCallback)


    /**
     * Does not call super, so back never closes the page directly; leaving goes through the
     * dialog's confirm or the timer.
     */
    override fun onBackPressed() {
        setupMonitorDialog()
    }

    override fun onResume() {
        super.onResume()
        checkAndShowPopup()
    }

    /**
     * Drops the pending message 1 so the recommendation page is not opened while stopped; the next
     * onResume with access calls showStats, which posts it again with a full 10 s delay.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds a new dialog on each call and shows it only while the activity is still alive, so a
     * back press during teardown shows nothing.
     */
    private fun setupMonitorDialog() {
        monitorDialog = ConfirmStopDialog(this).apply {
            setSource("network_monitor_page")
            setConfirmListener {
                onClose()
                exitAfterStandalone()
            }

            if (SystemInfo2.isActivityAlive(this@WifiFlowMonitorActivity)) {
                show()
            }
        }
    }

    override fun getLayoutId() = R.layout.lbesec_activity_flow_monitor

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun setupViews() {
        binding.lottieView.setAnimation("anim/flow_monitor.json")
        // The system stats service is handed to NetworkUsageHelper before any byte totals are
        // read.
        val manager = getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        NetworkUsageHelper.networkStatsManager = manager
        // The icon shares the back path, so it also opens the stop dialog.
        binding.iconImage.setOnClickListener {
            this.onBackPressed()
        }
        // A missing "source" extra keeps the default "home".
        pageSource = intent.getStringExtra("source") ?: pageSource
        TrackHelper.logEvent("event_network_monitor_page_show", "source", pageSource)
        PageAdManager.INSTANCE.showBannerAdInApp(this, "network_monitor_after_standalone")
    }


    private fun showStats() {
        binding.lottieView.playAnimation()
        // Schedules the 10000 ms hand-off to the recommendation page.
        handler.sendEmptyMessageDelayed(1, 10000)
        binding.funcDesc.visibility = View.VISIBLE
        val mobileMonthBytes =
            NetworkUsageHelper.getMobileBytesThisMonth()
        val mobileDayBytes: Long =
            NetworkUsageHelper.getMobileBytesToday(this)
        mobileMonth = UsageFormatter.format(mobileMonthBytes, true)
        mobileDay = UsageFormatter.format(mobileDayBytes, true)
        val wifiMonthBytes =
            NetworkUsageHelper.getWifiBytesThisMonth()
        val wifiDayBytes: Long =
            NetworkUsageHelper.getWifiBytesToday()
        wifiMonth = UsageFormatter.format(wifiMonthBytes, true)
        wifiDay = UsageFormatter.format(wifiDayBytes, true)
        Log.d(TAG, "  mobileMonth :" + mobileMonth + ", mobileDay:" + mobileDay + ", wifiMonth:" + wifiMonth + ", wifiDay:" + wifiDay)
    }

    private fun exitAfterStandalone() {
        // finish is the callback, so the page closes only after the ad step ends.
        PageAdManager.INSTANCE.showAdWithTimeout(this, "network_monitor_after_standalone") {
            finish()
        }
    }

    private fun checkAndShowPopup() {
        if (!NetworkUsageHelper.hasUsageAccess()) {
            // Repeated resumes while the dialog is up return here instead of stacking dialogs.
            if (popupDialog?.isShowing == true) return
            popupDialog = OpenPermissionDialog(this).apply {
                // Opens the system usage-access settings; when the user comes back, onResume
                // checks the access again.
                setPrimaryListener {
                    TrackHelper.logEvent("event_network_monito_open_page_click")
                    openUsageAccessSettings(this@WifiFlowMonitorActivity)
                    popupDialog?.onClose()
                }
                // Declining the permission closes the whole page.
                setSecondaryListener {
                    popupDialog?.onClose()
                    finish()
                }
                show()
            }
            TrackHelper.logEvent("event_network_monito_open_page_show")
        } else {
            showStats()

        }
    }

    private fun openUsageAccessSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    private fun openRecommendPage() {
        // Packs the four current totals into the stats JSON passed to the recommendation page
        // along with the page title.
        val stats: String = FlowStatsHelper.buildStatsJson(mobileMonth, mobileDay, wifiMonth, wifiDay)
        WifiRecommandActivity.Companion.startRecommendPage(this,
            resources.getString(R.string.flow_monitor), stats,
            "", CompleteRecommendType.FLOW_MONITOR, null,
            "event_finish_page_show", "network_monitor_page", null,
            "need")
        // Finishes 500 ms after starting the next page.
        binding.iconImage.postDelayed({ finish() }, 500)
    }

    /**
     * Example: buildStatsJson("1MB","2MB","3MB","4MB") gives an object with mobile_month "1MB",
     * mobile_day "2MB", wifi_month "3MB", wifi_day "4MB".
     */
    companion object FlowStatsHelper {
        fun buildStatsJson(
            mobileMonth: String, mobileDay: String,
            wifiMonth: String, wifiDay: String
        ): String {
            val jsOjb = JSONObject()
            jsOjb.put("mobile_month", mobileMonth)
            jsOjb.put("mobile_day", mobileDay)
            jsOjb.put("wifi_month", wifiMonth)
            jsOjb.put("wifi_day", wifiDay)
            return jsOjb.toString()
        }

        /**
         * Sets the "source" extra that setupViews reads for the show event.
         */
        fun launch(context: Context, source: String) {
            context.startActivity(
                Intent(context, WifiFlowMonitorActivity::class.java).putExtra("source", source)
            )
        }
    }
}
