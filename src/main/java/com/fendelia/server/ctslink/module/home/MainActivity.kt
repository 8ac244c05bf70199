/*
 * Hosts the four-tab home screen: a ViewPager of fragments driven by a bottom menu bar, plus a
 * timed standalone ad, a first-run guide overlay, a one-time permission welcome dialog and a GDT
 * open-or-install dialog. setupViews builds the pages and wires the menu and pager to each other.
 * After that, page selection checks the matching menu item, fires tab-switch banner placements and
 * starts or stops the ad timer. onStart and onStop turn on and off a self-reposting Runnable that
 * loads the "stay_home_standalone" ad with this activity as its callback. onAdLoaded, onResume,
 * onAdClosed and onDestroy share the uniAds and resumed fields so that an ad is shown only while
 * resumed and is recycled afterward; guideShowing, set by the overlay and cleared by resetGuide,
 * blocks tab taps and the GDT dialog while the overlay is up.
 */
package com.fendelia.server.ctslink.module.home

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.exit.AppExitAdActivity
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity
import com.zenralix.uniads.UniAds
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.jalritec.module_base.utils.ReportKeyEventUtils
import com.jalritec.module_base.network.WifiInfoManager
import com.jalritec.ui.base.BaseActivity
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.comm.managers.GDTAdSdk
import java.util.concurrent.TimeUnit
import app.ads.core.AdCallback
import app.ads.core.AdEventCallback
import app.sdk.ads.AdManager
import app.ads.core.AdsHandle
import app.ads.core.AdsSource
import app.ui.binding.MainPagerBinding2
import app.ui.binding.HollowBinding
import app.ui.binding.BaseHollowButtonBinding
import app.ads.page.PageAdManager
import app.base.vm.BaseViewModel
import app.policy.prefs.PolicyManager
import app.permission.PermissionHelper
import app.common.wifi.AppListAdapter
import app.network.NetworkChecker
import app.module.base.util.ConfigStore
import app.tracking.helper.params.EventParams
import pub.devrel.easypermissions.EasyPermissions
import app.tracking.helper.TrackHelper
import app.lockscreen.permission.WelcomeDialog
import app.cleaner.home.CleanerFragment
import app.clean.viewmodel.WifiSpeedFragment
import app.cleaner.home.GuideFragment
import app.cleaner.home.NewsTabFragment
import app.cleaner.home.SettingsFragment

class MainActivity: BaseActivity<BaseViewModel, MainPagerBinding2>(), AdCallback<AdsSource>,
    AdEventCallback {
    /**
     * Created on first access by the lazy delegate; it fills the third page only when
     * isKeyVerified() is true, otherwise newsFragment takes that slot.
     */
    private val foundFragment by lazy { GuideFragment() }
    private val newsFragment by lazy { NewsTabFragment() }
    private var checkedMenuItem: MenuItem? = null
    private lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Time of the last back press that only showed the toast; starting at 0 puts the first press
     * outside the exit window.
     */
    private var lastBackPressTime = 0L
    /**
     * Ad most recently delivered by onAdLoaded and not yet closed or destroyed; while it is
     * non-null and not recycled, the refresh runnable skips loading another.
     */
    private var uniAds: AdsSource? = null
    /**
     * Mirrors onResume/onPause so onAdLoaded knows whether it may show an ad at once.
     */
    private var resumed = false
    /**
     * Passed to ActivityCompat.requestPermissions; onRequestPermissionsResult does not compare it,
     * so every request code gets the same handling.
     */
    private val permissionRequestCode = 0x1000


    override fun getLayoutId(): Int = R.layout.lbesec_activity_main

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Back first steps back inside the found tab's web view when that tab is showing and has
     * history; otherwise it falls through to the double-press exit.
     */
    override fun onBackPressed() {
        val isLimit = binding.mainPager.currentItem == pagerAdapter.indexOf(foundFragment)
        if(isLimit && foundFragment.canGoBackInWebView()){
            foundFragment.goBackInWebView()
            return
        }
        handleBackExit()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
        // An ad that loaded while paused is held here and shown on the next resume, unless it
        // has been recycled.
        uniAds?.let {
            if (!it.isRecycled){
                it.show(this)
            }
        }
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases an ad still held when the activity ends, such as one loaded while paused and
        // never shown.
        uniAds?.recycle()
        uniAds = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result retries the GDT dialog, reloads file data once storage access is
        // held, and refreshes the WiFi list once fine location is held.
        showGdtAppDialog()
        if (PermissionHelper.hasStoragePermission()) {
            FileDataProvider.getInstance().refresh()
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The WiFi list (the connect tab watches it) needs the location permission.
            AppListAdapter.getAdapter()?.refresh()
        }
    }

    override fun onAdLoaded(handle: AdsHandle<AdsSource>?) {
        // A null handle is ignored; otherwise the ad is kept in uniAds and shown now only if
        // resumed, and if not, onResume shows it later.
        handle ?: return
        uniAds = handle.get()
        if (resumed){
            uniAds?.show(this)
        }
    }

    override fun onAdFailed() {
    }

    override fun onAdShown(ads: UniAds?) {
    }

    override fun onAdClosed(ads: UniAds?) {
        // Recycling and clearing the field lets the next run of adRefreshRunnable load a fresh ad.
        ads?.recycle()
        uniAds = null
    }

    override fun onAdClicked(ads: UniAds?) {
    }

    override fun onStart() {
        // The welcome dialog is offered only when targeting API 23 or later, where runtime
        // permissions apply; requestFirstPermissions returns at once after the first time.
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
            requestFirstPermissions()
        }
        super.onStart()
        // Restarts the ad timer each time the activity becomes visible; onStop cancels it, so no
        // loads are scheduled while stopped.
        scheduleAdRefresh(true)
    }

    override fun onStop() {
        super.onStop()
        scheduleAdRefresh(false)
    }

    /**
     * Window, in milliseconds, in which a second back press exits.
     */
    private val exitIntervalMs = 2000

    private fun handleBackExit() {
        val now = System.currentTimeMillis()

        // Example: a press at 10000 ms after one at 8500 ms gives 1500 < 2000, so the exit ad
        // activity starts and this one finishes; a press 2500 ms later only shows the toast and
        // restarts the window.
        if (now - lastBackPressTime < exitIntervalMs) {
            showExitAd()
            super.onBackPressed()
            return
        }

        lastBackPressTime = System.currentTimeMillis()

        Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_LONG).show()
    }

    private fun showExitAd() {
        startActivity(Intent(this, AppExitAdActivity::class.java))
    }

    /**
     * True while the guide overlay is on screen; showGuideOverlay sets it and resetGuide clears
     * it.
     */
    private var guideShowing = false


    private fun isGuideShowing(): Boolean {
        return guideShowing
    }

    override fun setupViews() {
        TrackHelper.logEvent("event_home_show")
        // The menu resource and the third page follow the same isKeyVerified() check, so the menu
        // items and pages line up.
        if(isKeyVerified()){
            binding.menuBar.inflateMenu(R.menu.bottom_navigation_items_without_news)
        }else {
            binding.menuBar.inflateMenu(R.menu.bottom_navigation_items_had_news)
        }
        binding.menuBar.setItemTextColor(resources.getColorStateList(R.color.arg))
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(WifiSpeedFragment.newInstance(null))
        pagerAdapter.addFragment(CleanerFragment.Companion().newInstance(null))
        if (isKeyVerified()){
            pagerAdapter.addFragment(foundFragment)
        }else pagerAdapter.addFragment(newsFragment)
        pagerAdapter.addFragment(SettingsFragment.factory.newInstance(null))
        // A limit equal to the page count keeps all four fragments alive instead of recreating
        // them when swiping.
        binding.mainPager.offscreenPageLimit = pagerAdapter.count
        binding.mainPager.adapter = pagerAdapter


        binding.menuBar.setOnNavigationItemSelectedListener { item ->
            if (!isGuideShowing()) {
                when (item.itemId) {
                    R.id.action_connect -> {
                        binding.mainPager.setCurrentItem(0, false)
                        TrackHelper.logEvent("event_home_tab_click")
                    }
                    R.id.action_tools -> {
                        binding.mainPager.setCurrentItem(1, false)
                        TrackHelper.logEvent("event_cleaner_tab_click")
                    }
                    R.id.action_found -> {
                        binding.mainPager.setCurrentItem(2, false)
                    }
                    R.id.action_about -> {
                        binding.mainPager.setCurrentItem(3, false)
                        TrackHelper.logEvent("event_me_tab_click")
                    }
                }
            }
            // Returning false leaves the item unselected by the menu itself; the check mark is set
            // in onPageSelected instead.
            false
        }
        binding.mainPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Any user drag of the pager dismisses the guide overlay.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    resetGuide()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                Log.d("Main", "onPageScrolled $position")
            }

            override fun onPageSelected(position: Int) {
                if(checkedMenuItem != null) {
                    checkedMenuItem?.isChecked = false
                } else {
                    binding.menuBar.menu.getItem(position).isChecked = false
                }
                // Checks the menu item at the same index as the page, which relies on the menu
                // order matching the page order.
                binding.menuBar.menu.getItem(position).isChecked = true
                // The last page (index 3, the about tab) triggers the switch_tab_standalone
                // banner; other pages trigger switch_clean_tab_standalone only while the tools
                // item is selected.
                if (position == pagerAdapter.count - 1) {
                    switchTabStandalone()
                } else {
                    if (isToolsTabSelected()) {
                        switchCleanTab()
                    }
                }
                // When not verified, page 2 holds newsFragment and the stay-home ad timer is
                // stopped there; leaving it restarts the timer with a fresh 30 to 89 second delay.
                if(!isKeyVerified()) {
                    if (position != 2) {
                        scheduleAdRefresh(true)
                    }else {
                        scheduleAdRefresh(false)
                    }
                }

            }
        })
        showFirstGuideIfNeeded()
        // Reports key event "2" when the home screen is set up; the welcome dialog's confirm
        // reports "3".
        ReportKeyEventUtils.reportKeyEvent(2.toString(), this)
        showGdtAppDialog()
    }

    private fun switchTabStandalone() {
        val placement = "switch_tab_standalone"
        if (TextUtils.isEmpty(placement)) {
            return
        }
        // When the placement is enabled, its interval is reset and a banner is shown;
        // switchCleanTab runs the same steps for its own placement.
        if (PageAdManager.INSTANCE.isAdEnabled(placement)) {
            PageAdManager.INSTANCE.resetInterval(placement)
            PageAdManager.INSTANCE.showBannerAd(this, placement)
        }
    }

    private fun switchCleanTab() {
        val placement = "switch_clean_tab_standalone"
        if (TextUtils.isEmpty(placement)) {
            return
        }
        if (PageAdManager.INSTANCE.isAdEnabled(placement)) {
            PageAdManager.INSTANCE.resetInterval(placement)
            PageAdManager.INSTANCE.showBannerAd(this, placement)
        }
    }

    /**
     * Return value of showOpenOrInstallAppDialog: 0 is logged as no dialog, and putDialogType maps
     * 1 to Install and 2 to Open for tracking.
     */
    private var gdtDialogType = 0
    private fun showGdtAppDialog() {
        // This dialog is tried only while permissions are missing and the optimize guide is not
        // over the tabs.
        if (!PermissionHelper.hasAllPermissions()) {
            // The optimize guide is the first-run guide (showFirstGuideIfNeeded).
            if (!isGuideShowing()) {
                gdtDialogType =
                    GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(object : GDTAppDialogClickListener {
                        override fun onButtonClick(type: Int) {
                            // Button type 1 is tracked as Confirm and 2 as Cancel, any other type
                            // by its number; each event also carries the dialog kind from
                            // gdtDialogType.
                            when (type) {
                                1 -> {
                                    val params: EventParams = EventParams().apply {
                                        put("buttonType", "Confirm")
                                    }
                                    putDialogType(params)
                                    TrackHelper.track("showOpenOrInstallAppDialog", params.toJson())
                                }

                                2 -> {
                                    val params: EventParams = EventParams().apply {
                                        put("buttonType", "Cancel")
                                    }
                                    putDialogType(params)
                                    TrackHelper.track("showOpenOrInstallAppDialog", params.toJson())
                                }

                                else -> {
                                    val params: EventParams = EventParams().apply {
                                        put("buttonType", type.toString())
                                    }
                                    putDialogType(params)
                                    TrackHelper.track("showOpenOrInstallAppDialog", params.toJson())
                                }
                            }
                        }
                    })

                if (gdtDialogType == 0) {
                    Log.d("MainActivity", "showOpenOrInstallAppDialog() GDTAppDialogClickListener.NO_DLG")
                }
            }
        }
    }

    private fun putDialogType(params: EventParams) {
        // Any stored value other than 1 or 2, including 0, adds no dialogType.
        if (gdtDialogType == 2) {
            params.put("dialogType", "Open")
        } else if (gdtDialogType == 1) {
            params.put("dialogType", "Install")
        }
    }

    private fun isToolsTabSelected(): Boolean {
        return binding.menuBar.selectedItemId == R.id.action_tools
    }

    /**
     * While the overlay is up, only one of these is non-null, chosen by network availability;
     * resetGuide checks them to know whether there are views to remove.
     */
    private var connectedGuideBinding: ViewDataBinding? = null
    private var unconnectedGuideBinding: ViewDataBinding? = null

    private fun showGuideOverlay() {
        // The flag and setIntercept(true) together keep the menu bar from switching tabs, and
        // bringToFront lays the overlay container above the pager.
        guideShowing = true
        TrackHelper.logEvent("event_guide_show")
        binding.menuBar.setIntercept(true)
        binding.frameLayout.bringToFront()

        // With a network, the connected layout opens the optimizer for the current SSID; without
        // one, the unconnected layout offers two targets that both open it with no SSID. Inflation
        // attaches the layout straight to frameLayout.
        if (NetworkChecker.isNetworkAvailable(this)) {
            connectedGuideBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.lbesec_new_guide_connected_layout,
                binding.frameLayout,
                true
            )
            (connectedGuideBinding as HollowBinding).iconImage.setOnClickListener {
                resetGuide()
                TrackHelper.logEvent("event_guide_close")
            }
            (connectedGuideBinding as HollowBinding).hollowLayout.setOnClickListener {
                resetGuide()
                val ssid = WifiInfoManager.instance.currentSsid() + ""
                WifiNetworkOptimizeActivity.start(this, ssid)
                TrackHelper.logEvent("event_guide_click")
                val params = EventParams().apply {
                    put("location", "guide")
                }
                TrackHelper.track("network_optimize_page_click", params.toJson())
            }
        } else {
            unconnectedGuideBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.lbesec_new_guide_unconnect_layout,
                binding.frameLayout,
                true
            )
            (unconnectedGuideBinding as BaseHollowButtonBinding).imageView.setOnClickListener {
                resetGuide()
                TrackHelper.logEvent("event_guide_close")
            }
            (unconnectedGuideBinding as BaseHollowButtonBinding).hollowLayout.setOnClickListener {
                TrackHelper.logEvent("event_guide_click")
                val params = EventParams().apply {
                    put("location", "guide")
                }
                TrackHelper.track("network_optimize_page_click", params.toJson())
                resetGuide()
                WifiNetworkOptimizeActivity.start(this)
            }
            (unconnectedGuideBinding as BaseHollowButtonBinding).actionButton.setOnClickListener {
                TrackHelper.logEvent("event_guide_click")
                val params = EventParams().apply {
                    put("location", "guide")
                }
                TrackHelper.track("network_optimize_page_click", params.toJson())
                resetGuide()
                WifiNetworkOptimizeActivity.start(this)
            }
        }
    }

    /**
     * When no overlay was inflated, only the intercept and flag are cleared, so it can run on
     * every pager drag.
     */
    private fun resetGuide() {
        binding.menuBar.setIntercept(false)
        guideShowing = false
        // Inside run the receiver is the old binding, so nulling the field does not stop the block
        // from removing the views.
        connectedGuideBinding?.run {
            connectedGuideBinding = null
            binding.frameLayout.removeAllViews()
        }
        unconnectedGuideBinding?.run {
            unconnectedGuideBinding = null
            binding.frameLayout.removeAllViews()
        }
    }

    /**
     * Runtime permission
     */

    private fun requestFirstPermissions() {
        val sp = ConfigStore
        // The flag is written right after the dialog is shown, so the dialog appears only once
        // while the flag stays stored, even if it is dismissed without confirming.
        if (sp.getBoolean("first_perm_requested", false)){
            return
        }
        val dialog = WelcomeDialog(this@MainActivity)
        dialog.setPrimaryListener {
            ReportKeyEventUtils.reportKeyEvent(3.toString(), this@MainActivity)
            TrackHelper.logEvent("authority_dialog_confirm")
            requestRuntimePermissions()
            dialog.dismiss()
        }
        dialog.show()
        sp.putBoolean("first_perm_requested", true)
    }

    private fun requestRuntimePermissions() {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // If any of the three is missing, the system request is made and its result arrives in
        // onRequestPermissionsResult; if all are held, the GDT dialog is tried directly.
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
        } else {
            showGdtAppDialog()
        }
    }

    /**
     * Reads key_is_verify from the page_default preferences, defaulting to true, so a missing
     * value gives the layout without the news tab.
     */
    private fun isKeyVerified() = PolicyManager.getInstance().getPreferences("page_default")
        .getBoolean("key_is_verify", true)

    private fun showFirstGuideIfNeeded() {
        val sp = ConfigStore
        // The flag is set before the overlay is shown, so the guide appears at most once while the
        // flag stays stored.
        if (!sp.getBoolean("show_first_guide", false)) {
            sp.putBoolean("show_first_guide", true)
            showGuideOverlay()
        }
    }

    /**
     * Reposts itself after every run, so once scheduled it keeps running every 30 to 89 seconds
     * until scheduleAdRefresh removes it.
     */
    private val adRefreshRunnable = object : Runnable {
        override fun run() {
            var needRefresh = true
            uniAds?.let {
                // A held ad that is not recycled blocks a new load. A null or recycled reference
                // allows one.
                if (!it.isRecycled){
                    needRefresh = false
                }
            }
            if (needRefresh) {
                // A new loader is made for each load; it gets this activity if it has none and
                // reports results and ad events back to this activity.
                if (PageAdManager.INSTANCE.isAdEnabled("stay_home_standalone")) {
                    val loader =
                        AdManager.getInstance().createLoader<AdsSource>("stay_home_standalone")
                    if (loader != null) {
                        if (!loader.hasActivity()) {
                            loader.setActivity(this@MainActivity)
                        }
                        loader.setCallback(this@MainActivity)
                        loader.setEventCallback(this@MainActivity)
                        loader.load()
                    }
                }
            }

            val interval = (30 + Math.random() * 60).toInt() // 30 to 89 seconds
            // Removing first keeps at most one pending copy in the queue.
            handler.removeCallbacks(this)
            handler.postDelayed(this, TimeUnit.SECONDS.toMillis(interval.toLong()))
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, and the !! throws if that
     * thread has none; adRefreshRunnable uses it only when run, after this field is set.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private fun scheduleAdRefresh(enable: Boolean) {
        // Always cancels the pending run first, so false just stops the timer and true restarts it
        // with a new delay.
        handler.removeCallbacks(adRefreshRunnable)
        if (enable) {
            // This equals "verified, or not on page 2". For example, a random value of 0.5 gives
            // 60 s, which is 60000 ms.
            if ((!isKeyVerified() && binding.mainPager.currentItem != 2) || isKeyVerified()) {
                val interval = (30 + Math.random() * 60).toInt() // 30 to 89 seconds
                handler.removeCallbacks(adRefreshRunnable)
                handler.postDelayed(
                    adRefreshRunnable,
                    TimeUnit.SECONDS.toMillis(interval.toLong())
                )
            }
        }
    }
}
