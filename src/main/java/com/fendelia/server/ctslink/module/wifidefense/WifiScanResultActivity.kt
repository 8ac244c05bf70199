/*
 * Shows the devices found by a Wi-Fi scan, with this phone's own entry first, and places ads
 * around the page. Another screen opens it through start and passes the device list as the "data"
 * extra. setupViews reads that list back, fills the adapter, shows a full-screen ad when other
 * devices were found, and loads a native ad that goes after the first row. The native ad is held
 * in uniAds, and destroyAds removes it on dislike, before a newer ad is stored, and in onDestroy.
 * Back passes finish to the return-ad call, while refresh reopens the scan screen and closes this
 * one.
 */
package com.fendelia.server.ctslink.module.wifidefense

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.ads.page.PageAdManager
import app.home.list.HomeAdapter
import app.tracking.helper.TrackHelper
import app.ui.binding.ScanResultBindingBase
import com.fendelia.server.ctslink.R
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsExtensions
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.ui.base.BaseActivity
import app.ads.core.AdCallback
import app.ads.core.AdEventCallback
import app.sdk.ads.AdManager
import app.ads.core.AdsHandle
import app.ads.core.AdsInstance
import app.ads.core.AdsSource
import app.feature.wifi.page.util.FileItem
import app.base.vm.BaseViewModel
import app.wifi.scan.data.model.EquipInfo
import app.network.NetworkChecker
import app.base.utils.system.SystemInfo2
import app.base.util.click.ClickGuard

class WifiScanResultActivity : BaseActivity<BaseViewModel, ScanResultBindingBase>(), View.OnClickListener {


    private var uniAds: AdsInstance? = null

    companion object {
        /**
         * Builds the entry for the running phone from the wlan0 interface's MAC address, an IP
         * address and the maker name, labelled with the this_device string.
         */
        fun createThisDevice(context: Context): EquipInfo {
            val mac = NetworkChecker.getMacAddress("wlan0")
            val ip = NetworkChecker.getIpAddress(true)
            return EquipInfo(mac, ip, Build.MANUFACTURER, 1, context.resources.getString(R.string.this_device))
        }

        fun start(context: Context, devInfo: ArrayList<EquipInfo>) {
            val intent = Intent(context, WifiScanResultActivity::class.java)
            // The key must match the "data" extra that setupViews reads.
            intent.putParcelableArrayListExtra("data", devInfo)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back, including the title icon and text that call this method, does nothing when it comes
        // within 500 ms of the last one.
        if (!ClickGuard.isAllowed())
            return
        TrackHelper.logEvent("event_network_devices_finish_page_close")
        // Finishing is left to showReturnAdThenFinish, so the page stays open until the ad call
        // runs its finish runnable.
        showReturnAdThenFinish()
    }
    override fun onClick(view: View?) {
        // Only views with the two refresh ids act here; any other view, or a null one, does
        // nothing.
        if (view?.id ==  R.id.ic_refresh  || view?.id ==  R.id.refresh_text ) {

            TrackHelper.logEvent("event_network_devices_refresh_click")
            WifiDefenseMainActivity.start(this, "network_devices_finish_page")
            // Finishing after starting the scan screen replaces this result page instead of
            // leaving it under the new one.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyAds()
    }

    /**
     * Holds only the scanned devices; this phone's own entry is never stored here, only in the
     * adapter.
     */
    private var devInfoList = ArrayList<EquipInfo>()
    private var adapter = HomeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_scan_result
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


    override fun setupViews() {
        // Everything in this block depends on the extra. Without it the list stays empty, no
        // after-ad or native ad loads, and the count text is not set, but the listeners below are
        // still attached.
        if (intent.hasExtra("data") && intent.getParcelableArrayListExtra<EquipInfo>("data") != null) {
            devInfoList = intent.getParcelableArrayListExtra<EquipInfo>("data") as ArrayList<EquipInfo>
            binding.list.adapter = adapter
            adapter.getItems().clear()

            // Row 0 is always this phone, followed by the scanned devices in their given order;
            // the native ad later relies on this by going in at index 1.
            adapter.getItems().add(createThisDevice(this))
            adapter.getItems().addAll(devInfoList)
            adapter.notifyDataSetChanged()
            // The full-screen ad appears only when the scan found at least one other device.
            if (devInfoList.isNotEmpty())
                showAfterAd(this)
            loadNativeExpressAd()
            // The count adds one for this phone, so three scanned devices show as 4.
            binding.fourthText.setText(resources.getString(R.string.scan_result_count, devInfoList.size + 1))
        }
        binding.firstText.setOnClickListener {
            TrackHelper.logEvent("event_network_devices_course_click")
            WifiTipActivity.Companion().start(this)
        }
        FileItem.setupIcon(binding.secondIcon)
        binding.secondIcon.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)

        binding.firstIcon.setOnClickListener {
            onBackPressed()
        }
        binding.secondText.setOnClickListener {
            onBackPressed()
        }
        TrackHelper.logEvent("event_network_devices_finish_page_show")
        PageAdManager.INSTANCE.showBannerAdInApp(this,"network_devices_return_standalone")

    }


    private fun loadNativeExpressAd() {
        // Stops early when the page is no longer alive, so no loader is created for it.
        if (!SystemInfo2.isActivityAlive(this)) {
            return
        }

        if (PageAdManager.INSTANCE.isAdEnabled("network_devices_native_express")) {
            val loader = AdManager.getInstance().createLoader<AdsInstance>("network_devices_native_express")
            if (loader != null) {
                // The width is the screen width less 32 dp; a 1080 px screen at 3x density gives
                // 1080 - 96 = 984 px.
                loader.setSize(SystemInfo2.getScreenWidth(this) - SystemInfo2.dpToPx(
                    ModuleBaseApp.context, 32), 0)

                loader.setExtension(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK, object: UniAdsExtensions.NativeExpressCallback {
                    override fun getActivity(): Activity {
                        return this@WifiScanResultActivity
                    }

                    override fun onDislike(reason: String) {
                        // A dislike removes the ad row and recycles the ad.
                        destroyAds()
                    }
                })
                loader.setCallback(object: AdCallback<AdsInstance> {
                    override fun onAdLoaded(ads: AdsHandle<AdsInstance>) {
                        // The alive check is repeated because the load finishes later, possibly
                        // after the page has closed.
                        if (ads.get() != null && SystemInfo2.isActivityAlive(this@WifiScanResultActivity)) {

                            // Any earlier ad is removed and recycled first, so at most one native
                            // ad is held and listed.
                            destroyAds()
                            uniAds = ads.get()
                            // Insert the ad right after this device's entry
                            uniAds?.let {
                                adapter.addAd(1, it)
                            }
                        }
                    }

                    override fun onAdFailed() {
                    }
                })
                loader.load()
            }
        }
    }

    private fun showReturnAdThenFinish() {
        PageAdManager.INSTANCE.showAdWithTimeout(this, "network_devices_return_standalone", Runnable { finish() })
    }

    fun showAfterAd(activity: Activity) {
        if (PageAdManager.INSTANCE.isAdEnabled("network_devices_after_standalone")) {
            val loader = AdManager.getInstance().createLoader<AdsSource>("network_devices_after_standalone")
            if (loader != null) {
                loader.setSize(SystemInfo2.getScreenWidth(activity) - SystemInfo2.dpToPx(activity, 32), -1)
                if (!loader.hasActivity()) {
                    loader.setActivity(activity)
                }
                loader.setCallback(object: AdCallback<AdsSource> {
                    override fun onAdLoaded(ads: AdsHandle<AdsSource>?) {
                        // A finishing page does not show the ad and recycles it at once; a shown
                        // ad is recycled when it closes.
                        if (!activity.isFinishing) {
                            val source = ads!!.get()
                            source.setEventCallback(object: AdEventCallback {
                                override fun onAdShown(ads: UniAds?) {}

                                override fun onAdClicked(ads: UniAds?) {}

                                override fun onAdClosed(ads: UniAds?) {
                                    ads?.recycle()
                                }
                            })
                            source.show(activity)
                        } else {
                            ads?.get()?.recycle()
                        }
                    }

                    override fun onAdFailed() {
                    }
                })
                loader.load()
            }
        }
    }

    private fun destroyAds() {
        // Can run more than once: with no ad held, only the adapter call runs and uniAds stays
        // null.
        adapter?.removeSecondAd()
        uniAds?.recycle()
        uniAds = null
    }
}
