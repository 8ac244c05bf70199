/*
 * Shows the details of one Wi-Fi network chosen elsewhere, and lets the user connect to it,
 * disconnect from it or open follow-up pages. start() puts the network into ConfigHolder before
 * launching, and setupViews reads it back into the wifi field and binds it through bindWifiInfo.
 * The view model's Wi-Fi list is then observed: an entry whose SSID key matches ConfigHolder's
 * config is rebound and replaces that config. bindWifiInfo also closes the password dialog opened
 * by onClick, or flags it, depending on the refreshed entry's state. A native ad fills itemOne and
 * is released on dislike, close, replacement and destroy.
 */
package com.fendelia.server.ctslink.module.wifimanager

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.ads.core.AdCallback
import app.ads.core.AdEventCallback
import app.sdk.ads.AdManager
import app.ads.core.AdsHandle
import app.ads.core.AdsInstance
import app.tracking.helper.TrackHelper
import app.tracking.helper.params.EventParams
import app.common.wifi.AppListAdapter
import app.common.wifi.WifiSignal
import app.network.NetworkChecker
import app.wifi.core.SignalLevel
import app.wifi.core.model.SecurityType
import app.common.wifi.viewmodel.CleanItemBinder
import app.ads.page.PageAdManager
import app.wifi.dialog.ConfigHolder
import app.wifi.dialog.WifiPasswordDialog
import app.ui.binding.DetailGridBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.expand.WifiFuncPageActivity
import com.fendelia.server.ctslink.module.network.WifiNetworkOptimizeActivity
import app.base.utils.system.SystemInfo2
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsExtensions
import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.ui.base.BaseActivity

class WifiInfoActivity : BaseActivity<CleanItemBinder, DetailGridBinding>(), View.OnClickListener {
    /**
     * The native ad on screen, or null. onAdLoaded sets it and releaseAds recycles and clears it,
     * so at most one ad is held.
     */
    private var ads: AdsInstance? = null

    private val tag = "WifiInfoActivity"
    /**
     * Read once from ConfigHolder in setupViews. The observer never reassigns it, so onClick and
     * the password submit keep using the network as it was at setup.
     */
    private var wifi: SecurityType? = null
    /**
     * Set on each click on a secured, unsaved network. bindWifiInfo acts on it only while it is
     * showing.
     */
    private var passwordDialog: WifiPasswordDialog? = null


    /**
     * Logs the close event before default back handling. The back icon in setupViews routes here
     * too, so both exits log it.
     */
    override fun onBackPressed() {
        TrackHelper.logEvent("event_wifi_manage_information_page_close")
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_wifi_info
    }

    override fun getViewModelClass(): Class<CleanItemBinder> {
        return CleanItemBinder::class.java
    }

    override fun setupViews() {
        TrackHelper.logEvent("event_wifi_manage_information_page_show")
        viewModel.setAdapter(AppListAdapter.getAdapter())
        // If ConfigHolder has no instance or no config, wifi stays null: bindWifiInfo returns at
        // once and neither link nor disconnect reacts.
        wifi = ConfigHolder.getInstance()?.getConfig()
        binding.iconImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        bindWifiInfo(wifi)
        // The network's name links to it: onClick connects, or checks the connected one.
        binding.tvWifiName.setOnClickListener(this)

        // The disconnect button gets its listener only when a network was stored, so with no
        // network its clicks do nothing.
        if (wifi != null) {
            // 断开当前连接
            binding.textOne.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    TrackHelper.logEvent("event_wifi_disconnect_click")
                    val wifiManager =
                        ModuleBaseApp.context.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val connectionInfo =
                        wifiManager.getConnectionInfo()

                    // 获取当前连接的 WiFi SSID
                    val connectedSsid = connectionInfo.getSSID()
                    // Disconnects only when the connected SSID string equals this network's SSID
                    // key. The page closes either way, so tapping it while on another network just
                    // leaves the page.
                    if (connectedSsid == getWifi()?.getSsidKey()) {
                        wifiManager.disconnect()
                    }
                    finish()
                }
            })
        }
        // Matching uses ConfigHolder's current config rather than the wifi field. Because each
        // match rewrites that config, later emissions compare against the newest copy.
        viewModel.getWifiLiveData().observe(
            this,
            Observer { securityTypes ->

                Log.i(getTag(), "wifiLiveData observe:" + securityTypes?.size)
                // A null or empty list leaves the views as they are.
                if (securityTypes == null || securityTypes.size <= 0) {
                    return@Observer
                }
                for (securityType in securityTypes) {
                    Log.i(
                        getTag(),
                        "wifi ssid::" + securityType?.getSsidKey() + " Details ssid:" + ConfigHolder.getInstance()
                            ?.getConfig()?.getSsidKey()
                    )
                    // TextUtils.equals treats two nulls as equal, so an entry with a null key
                    // matches when the config or its key is also null. The first match wins and
                    // ends the loop.
                    if (TextUtils.equals(
                            securityType?.getSsidKey(),
                            ConfigHolder.getInstance()?.getConfig()?.getSsidKey()
                        )
                    ) {
                        bindWifiInfo(securityType)
                        ConfigHolder.getInstance()?.setConfig(securityType)
                        return@Observer
                    }
                }
            })
        loadNativeAd()
    }

    fun getTag(): String {
        return tag
    }


    /**
     * Runs only when the placement is enabled and a loader is returned. The width is the screen
     * width minus 40 dp: at 120 px for 40 dp, a 1080 px screen gives 960. The height of -1 is
     * passed through unchanged.
     */
    fun loadNativeAd() {
        if (PageAdManager.INSTANCE.isAdEnabled("wifi_manage_information_native_express")) {
            val loader = AdManager.getInstance()
                .createLoader<AdsInstance>("wifi_manage_information_native_express")

            if (loader != null) {
                loader.setSize(
                    (SystemInfo2.getScreenWidth(this)
                            - SystemInfo2.dpToPx(this, 40)), -1
                )
                // A dislike drops the ad and empties its container.
                loader.setExtension(UniAdsExtensions.NATIVE_EXPRESS_CALLBACK, object : UniAdsExtensions.NativeExpressCallback {
                    override fun getActivity(): FragmentActivity {
                        return this@WifiInfoActivity
                    }

                    override fun onDislike(reason: String) {
                        releaseAds()
                    }
                })
                loader.setCallback(object : AdCallback<AdsInstance> {
                    // On failure nothing changes, so any ad already shown stays.
                    override fun onAdFailed() {
                    }

                    override fun onAdLoaded(handle: AdsHandle<AdsInstance>) {
                        // The previous ad is recycled before the new one is stored, so a second
                        // load never leaves two ads alive.
                        releaseAds()
                        ads = handle.get()
                        val uniAds: UniAds? = ads
                        uniAds?.setEventCallback(object : AdEventCallback {
                            override fun onAdClosed(uniAds: UniAds) {
                                uniAds.recycle()
                                releaseAds()
                            }

                            override fun onAdShown(uniAds: UniAds) {
                            }

                            override fun onAdClicked(uniAds: UniAds) {
                            }
                        })
                        // The container is cleared first so only the new ad view is in it.
                        binding.itemOne.removeAllViews()
                        binding.itemOne.addView(ads?.view)
                    }
                })
                loader.load()
            }
        }
    }

    /**
     * Fills the detail rows and hides each one whose value is empty. Speed, band and MAC are read
     * only for a connected network, so for any other network those three rows are GONE.
     */
    fun bindWifiInfo(wifi: SecurityType?) {
        if (wifi == null) {
            return
        }

        val ssid = wifi.name()
        val level = SignalLevel.getDescription(wifi.level())
        // An empty encryption becomes "无", so the encryption row below is always visible.
        val encryption =
            if (!TextUtils.isEmpty(wifi.getEncryption())) wifi.getEncryption().toString() else "无"
        val ip = wifi.getIp()
        var speed: String? = null
        var band: String? = null
        var mac: String? = null
        // Link speed and frequency come from the system's current connection, not from the wifi
        // object. A link speed of 433 shows as "433Mbps".
        if (wifi.isConnected()) {
            val connectionInfo =
                ModuleBaseApp.context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (connectionInfo != null) {
                val wifiInfo =
                    connectionInfo.getConnectionInfo()
                speed = wifiInfo.getLinkSpeed().toString() + "Mbps"
                band = getFrequencyBand(wifiInfo.getFrequency())
            }
            // MAC of the wlan0 interface. A null or empty result hides the MAC row.
            mac = NetworkChecker.getMacAddress("wlan0")
        }

        // Reassigned on every bind. It opens the optimize page and closes this one.
        binding.itemEight.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    WifiNetworkOptimizeActivity.start(
                        this@WifiInfoActivity
                    )
                    finish()
                }
            })
        // 设置 TextView 的文本
        binding.tvWifiName.setText(if (wifi.isConnected()) ssid + "已连接" else ssid)
        // 如果信号为空则隐藏
        if (!TextUtils.isEmpty(level)) {
            binding.llWifiInfoSignal.visibility = View.VISIBLE
            binding.tvWifiInfoSignalExt.setText(level)
        } else {
            binding.llWifiInfoSignal.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(band)) {
            binding.llWifiInfoFrequency.visibility = View.VISIBLE
            binding.tvWifiInfoFrequencyExt.setText(band)
        } else {
            binding.llWifiInfoFrequency.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(encryption)) {
            binding.llWifiInfoEncrypt.visibility = View.VISIBLE
            binding.tvWifiInfoEncryptExt.setText(encryption)
        } else {
            binding.llWifiInfoEncrypt.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(speed)) {
            binding.llWifiInfoSpeed.visibility = View.VISIBLE
            binding.tvWifiInfoSpeedExt.setText(speed)
        } else {
            binding.llWifiInfoSpeed.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(ip)) {
            binding.llWifiInfoIp.visibility = View.VISIBLE
            binding.tvWifiInfoIpExt.setText(ip)
        } else {
            binding.llWifiInfoIp.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mac)) {
            binding.llWifiInfoMac.visibility = View.VISIBLE
            binding.tvWifiInfoMacExt.setText(mac)
        } else {
            binding.llWifiInfoMac.visibility = View.GONE
        }
        // When the refreshed entry is connected while the password dialog is up, the attempt is
        // tracked as a success and the dialog is dismissed. When it is not connected and its error
        // message is exactly "密码错误", the showing dialog is told about the wrong password instead.
        if (wifi.isConnected()) {
            if (passwordDialog != null) {
                if (passwordDialog!!.isShowing()) {
                    val params = EventParams()
                    params.put("result", "success")
                    params.put("reason", "success")
                    params.put("ssid", wifi.name())
                    params.put("security_type", wifi.getSecurityType())
                    TrackHelper.track(
                        "event_wifi_manage_password_information",
                        params.build()
                    )
                    passwordDialog!!.dismiss()
                }
            }
        } else if (!TextUtils.isEmpty(wifi.getErrorMessage()) && TextUtils.equals(
                wifi.getErrorMessage(),
                "密码错误"
            )
        ) {
            if (passwordDialog != null) {
                if (passwordDialog!!.isShowing()) {
                    passwordDialog!!.reportPasswordError(wifi.getSecurityType())
                }
            }
        }
    }

    /**
     * Maps a frequency in MHz to a band label, with inclusive bounds. For example 2437 gives
     * "2.4GHZ", 5180 gives "5GHz" and 5955 gives "6GHz". 5920 falls between ranges and returns
     * null, which hides the frequency row.
     */
    fun getFrequencyBand(frequency: Int): String? {
        if (2401 <= frequency && 2499 >= frequency) {
            return "2.4GHZ"
        }
        if (4900 <= frequency && 5900 >= frequency) {
            return "5GHz"
        }
        if (5945 <= frequency && 7105 >= frequency) {
            return "6GHz"
        }
        return null
    }

    /**
     * Does nothing when wifi is null. The checks run in order: connected, then saved, then secured,
     * then open, so a saved secured network reconnects without asking for a password.
     */
    override fun onClick(v: View?) {
        if (wifi == null) {
            return
        }
        TrackHelper.logEvent("event_wifi_manage_information_link_click")
        if (wifi!!.isConnected()) {
            // The page closes after opening the function page for the connected network.
            WifiFuncPageActivity.start(this, 2, "wifi_manage_information")
            finish()
        } else if (wifi!!.isSaved()) {
            AppListAdapter.getAdapter()?.connectSaved(wifi)
        } else if (wifi!!.isSecured()) {
            // A new dialog replaces the reference on each click. bindWifiInfo only ever sees the
            // latest one.
            passwordDialog = WifiPasswordDialog(this)
            val name = wifi!!.name()
            if (name != null) {
                passwordDialog!!.setDialogTitle(name)
            }
            passwordDialog!!.setWifi(wifi)
            passwordDialog!!.setListener(object : WifiPasswordDialog.PasswordListener {
                override fun onSubmit(password: String?) {
                    TrackHelper.logEvent("event_wifi_manage_password_confrim_click")
                    // A null or empty password connects nothing. It shows the "请输入密码" toast,
                    // posted through runOnUiThread.
                    if (!TextUtils.isEmpty(password)) {
                        // Uses getWifi(), the network read at setup, not ConfigHolder's refreshed
                        // copy.
                        AppListAdapter.getAdapter()
                            ?.connect(getWifi(), password)
                    } else {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                Toast.makeText(this@WifiInfoActivity, "请输入密码", Toast.LENGTH_LONG)
                                    .show()
                            }
                        })
                    }
                }
                // Removes the network under ConfigHolder's SSID key through the adapter's
                // WifiManager, but only when both the adapter and the key exist. The refresh then
                // runs whether or not anything was removed.
                override fun onTimeout() {
                    // 超时会话
                    val listener = AppListAdapter.getAdapter()
                    if (listener != null) {
                        val conf = ConfigHolder.getInstance()?.getConfig()
                        val ssidKey = conf?.getSsidKey()
                        if (ssidKey != null) {
                            WifiSignal.removeNetwork(listener.getWifiManager(), ssidKey)
                        }
                    }
                    AppListAdapter.getAdapter()?.refresh()
                }
            })
            // The page-show event is tracked before show(), tagged with this page as its source.
            val params = EventParams()
            params.put("source", "wifi_manage_information")
            TrackHelper.track(
                "event_wifi_manage_password_page_show",
                params.build()
            )
            passwordDialog!!.show()
        } else {
            AppListAdapter.getAdapter()
                ?.connectOpen(wifi)
        }
    }

    fun getWifi(): SecurityType? {
        return wifi
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycles any remaining ad and empties its container.
        releaseAds()
    }

    /**
     * Calling this with no ad only empties the container, because recycle is skipped when ads is
     * null.
     */
    private fun releaseAds() {
        binding.itemOne.removeAllViews()
        ads?.recycle()
        ads = null
    }

    companion object Navigator {
        /**
         * The network must be stored before startActivity, since setupViews reads it from
         * ConfigHolder rather than from the intent. FLAG_ACTIVITY_NEW_TASK lets a context that is
         * not an activity launch this page.
         */
        fun start(context: Context, wifi: SecurityType) {
            val intent = Intent(context, WifiInfoActivity::class.java)
            ConfigHolder.getInstance()?.setConfig(wifi)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
