/*
 * Shows the result of a network device scan. initData reads the "data" parcelable list from the
 * launching intent, puts an entry for this device at the head of the adapter data, and appends the
 * scanned devices after it. The back and close buttons both go through onBackPressed, which shares
 * its click debounce time with other screens through PowerSaveState.lastClickTime. The refresh
 * icon and the refresh text both relaunch DefenseMainActivity and finish this screen. onDestroy
 * relies on the adapter order that initData builds, with this device at index 0.
 */
package com.fendelia.server.ctslink.module.wifidefense

import android.content.Intent
import android.os.Build
import android.view.View
import com.ads.config.AdConfig
import com.ads.nativead.ScanItem
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.databinding.ActivityScanResultBinding
import com.jalritec.common.AppUtils
import com.jalritec.common.event.EventTracker
import com.jalritec.common.util.ExitAdHelper
import com.jalritec.common.util.PowerSaveState
import com.jalritec.mvvm.viewmodel.ScanResultViewModel
import com.jalritec.ui.base.BaseActivity
import com.jalritec.wifi_defense.engine.model.DevInfo
import com.wifitool.app.module.ad.FeatureFlags
import com.wifitool.app.module.defense.scan.ExitCallback
import com.wifitool.app.module.defense.scan.ScanResultAdapter
import com.wifitool.app.module.view.TouchAreaExpander
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.LinkedList
import kotlin.math.abs

class ScanResultActivity : BaseActivity<ScanResultViewModel, ActivityScanResultBinding>(),
    View.OnClickListener {

    /**
     * Holds only the scanned devices taken from the intent; the entry for this device is added to
     * adapter.data alone, never to this list.
     */
    var devices = ArrayList<DevInfo>()
    var adapter = ScanResultAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_result
    }

    override fun getViewModelClass(): Class<ScanResultViewModel> {
        return ScanResultViewModel::class.java
    }

    /**
     * super.onBackPressed is never called, so whether the screen closes depends on
     * FeatureFlags.logWithCallback and ExitCallback. PowerSaveState.lastClickTime is shared state,
     * so a click recorded elsewhere also blocks this press: last 10,000 and now 10,300 gives 300,
     * so the press returns without tracking.
     */
    override fun onBackPressed() {
        // ignore presses repeated within 500 ms
        val currentTime = System.currentTimeMillis()
        if (abs(currentTime - PowerSaveState.lastClickTime) > 500) {
            PowerSaveState.lastClickTime = currentTime
        } else {
            return
        }
        EventTracker.track("event_network_devices_finish_page_close")
        FeatureFlags.logWithCallback(this, "network_optimize_return_standalone", ExitCallback(this))
    }

    override fun initData() {

        intent.apply {
            // The extra is checked for null before the cast on the next line. If it is missing,
            // the adapter is never attached, nothing is listed and the title keeps its layout
            // text.
            if (this.hasExtra("data") && this.getParcelableArrayListExtra<DevInfo>("data") != null) {
                devices = getParcelableArrayListExtra<DevInfo>("data") as ArrayList<DevInfo>
                binding.scanList.adapter = adapter
                // Clearing first keeps this device at index 0 and stops earlier entries from being
                // shown twice.
                adapter.data.clear()

                val wlanAddress = AdConfig.localIp("wlan0")
                // pick a non-loopback IPv4 address of an active interface
                var localIp = ""
                try {
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    val addresses = LinkedList<InetAddress>()
                    while (networkInterfaces.hasMoreElements()) {
                        val ni = networkInterfaces.nextElement()
                        if (ni.isUp && !ni.isLoopback) {
                            val inetAddresses = ni.inetAddresses
                            while (inetAddresses.hasMoreElements()) {
                                // addFirst reverses the order, so addresses of the last interface
                                // enumerated are checked first. With interfaces A then B, B's
                                // addresses come before A's.
                                addresses.addFirst(inetAddresses.nextElement())
                            }
                        }
                    }
                    for (address in addresses) {
                        if (!address.isLoopbackAddress) {
                            val hostAddress = address.hostAddress
                            // A host address with no ':' is taken as IPv4, and the first such
                            // address ends the search.
                            if (hostAddress.indexOf(':') < 0) {
                                localIp = hostAddress
                                break
                            }
                        }
                    }
                } catch (e: SocketException) {
                    // On a SocketException, or when no IPv4 address is found, localIp keeps its
                    // initial value and the entry for this device is still added.
                    e.printStackTrace()
                }
                val devInfo = DevInfo(
                    wlanAddress,
                    localIp,
                    Build.MANUFACTURER,
                    1,
                    resources.getString(R.string.this_device)
                )
                // This device goes first, ahead of the scanned devices, so later code can count on
                // its index.
                adapter.data.add(devInfo)
                adapter.data.addAll(devices)
                adapter.notifyDataSetChanged()
                if (devices.isNotEmpty()) {
                    if (FeatureFlags.isEnabled("network_devices_after_standalone")) {
                        AdConfig.scaleCache!!
                    }
                }
                if (ExitAdHelper.shouldShow(this@ScanResultActivity)) {
                    if (FeatureFlags.isEnabled("network_devices_native_express")) {
                        AdConfig.scaleCache!!
                    }
                }

                // The +1 counts this device, so 4 scanned devices give a count of 5.
                binding.scanTitle.text =
                    resources.getString(R.string.scan_result_count, devices.size + 1)
            }
        }

        binding.courseBtn.setOnClickListener {
            EventTracker.track("event_network_devices_course_click", null, null)
            startActivity(Intent(this, TipActivity::class.java))
        }
        val refreshBtn = binding.icRefresh
        // The hit area is widened by 20 dp, converted to pixels. The expander is posted on the
        // parent's queue, so it runs after this setup code, and it is given the parent as well as
        // the button.
        val expandSize = ExitAdHelper.dp(refreshBtn.context, 20)
        val refreshParent = refreshBtn.parent as View
        refreshParent.post(TouchAreaExpander(refreshBtn, expandSize, refreshParent))
        refreshBtn.setOnClickListener(this@ScanResultActivity)
        binding.refreshText.setOnClickListener(this@ScanResultActivity)
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.closeBtn.setOnClickListener {
            onBackPressed()
        }

        EventTracker.track("event_network_devices_finish_page_show", null, null)
        FeatureFlags.log(this, "network_devices_return_standalone")
    }

    /**
     * finish() removes this result screen, so going back from the new scan screen does not return
     * to an old result.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ic_refresh || v?.id == R.id.refresh_text) {
            EventTracker.track("event_network_devices_refresh_click")
            AppUtils.prepareNavigation()
            this.startActivity(Intent(this, DefenseMainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Index 1 is the first entry after this device. The size check keeps that index in range
        // when only this device is listed, and a ScanItem found there is released before it is
        // removed.
        if (adapter.data.size > 1) {
            val entry = adapter.data[1]
            if (entry is ScanItem) {
                entry.release()
                adapter.data.remove(entry)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
