/*
 * Runs the device scan screen. setupViews observes three LiveData values of DefenseViewModel:
 * activityRec is only logged, ipList drives a text animation that rotates through IP strings in
 * funcDesc, and scanDevices ends the scan. When the scan ends, the dialog and both animations are
 * stopped, WifiScanResultActivity is opened with the list under "data", and this screen finishes.
 * textAnimator, ipTexts, textIndex and dialog are shared between the observers, the lifecycle
 * methods and the network callback, so resetAnimation and dismissDialog are the single places that
 * tear them down.
 */
package com.fendelia.server.ctslink.module.wifidefense

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.animation.LinearInterpolator
import com.fendelia.server.ctslink.R
import androidx.lifecycle.Observer
import app.ads.page.PageAdManager
import app.lockscreen.permission.ConfirmStopDialog
import app.lockscreen.permission.PresenceStopDialog
import app.ui.binding.ScanAnimBaseBinding
import app.tracking.helper.TrackHelper
import com.jalritec.common.network.NetWorkStateListener
import com.jalritec.common.network.NetWorkStateManager
import app.base.utils.system.SystemInfo2
import com.jalritec.module_base.network.NetWorkState
import com.jalritec.ui.base.BaseActivity
import com.jalritec.wifi_defense.engine.NbScanEngine
import com.jalritec.wifi_defense.viewmodel.DefenseViewModel
import app.wifi.scan.data.model.EquipInfo
import com.wifitool.app.module.defense.scan.AnimEndListener
import com.wifitool.app.module.defense.scan.DefenceAnimUpdater
import com.wifitool.app.module.defense.scan.DialogCloseListener
import com.wifitool.app.module.defense.scan.NetworkRetryListener
import kotlin.jvm.internal.Ref

/**
 * Scan screen: plays the animation while NbScanEngine scans, is a network listener only between
 * onStart and onStop, and hands the scan result to WifiScanResultActivity.
 */
class WifiDefenseMainActivity :
    BaseActivity<DefenseViewModel, ScanAnimBaseBinding>(), NetWorkStateListener {

    companion object {
        /**
         * showCurrentIp falls back to this index when ipTexts is empty or textIndex has run past
         * its end.
         */
        const val DEFAULT_TXT_IDX = 0

        /**
         * The caller's label is stored under the "source" extra.
         */
        fun start(context: Context, source: String) {
            val intent = Intent(context, WifiDefenseMainActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    val TAG = "DefenseMain"

    var textAnimator: ValueAnimator? = null
    /**
     * Position in ipTexts shown by showCurrentIp; it is clamped there and never here.
     */
    var textIndex: Int = 0

    var dialog: ConfirmStopDialog? = null
    /**
     * Replaced as a whole by each non-empty ipList value, never merged with the old list.
     */
    var ipTexts: ArrayList<String> = ArrayList()

    /**
     * Back never calls super, so it does not close this screen by itself. A new stop dialog is
     * built on each press and kept in dialog so onStop can dismiss it. It is shown only when
     * SystemInfo2.isActivityAlive is true.
     */
    override fun onBackPressed() {
        ConfirmStopDialog(this).also {
            dialog = it
            it.setSource("network_devices_page")
            it.setConfirmListener(DialogCloseListener(it, this))
            if (SystemInfo2.isActivityAlive(this)){
                it.show()
            }
        }
    }

    /**
     * Runs after super.onDestroy and still uses binding to stop the text animator and the scan
     * animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetAnimation()
        binding.defenceAnim.apply {
            if (this.isAnimating) {
                binding.defenceAnim.cancelAnimation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The contains check keeps the listener list from holding this activity twice, which would
        // deliver every state change twice.
        if (!NetWorkStateManager.listeners.contains(this)) {
            NetWorkStateManager.listeners.add(this)
        }
    }

    override fun onStop() {
        super.onStop()
        NetWorkStateManager.listeners.remove(this)
        // Dismissing here keeps a stop dialog from staying open over a hidden screen.
        dismissDialog()
    }

    /**
     * Listeners are removed before cancel(), so the cancel does not reach AnimEndListener or
     * DefenceAnimUpdater. An animator that is not started is left alone, textAnimator keeps its
     * reference, and funcDesc is always cleared.
     */
    fun resetAnimation() {
        textAnimator?.apply {
            if (isStarted) {
                removeAllListeners()
                removeAllUpdateListeners()
                cancel()
            }
        }
        binding.funcDesc.text = ""
    }

    fun dismissDialog() {
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * With three texts and textIndex 3, the index is reset to 0 and ipTexts[0] is shown. With an
     * empty list only the index is reset and the text stays as it is.
     */
    fun showCurrentIp() {
        if (ipTexts.isEmpty()) {
            textIndex = DEFAULT_TXT_IDX
            return
        }
        if (textIndex >= ipTexts.size) {
            textIndex = DEFAULT_TXT_IDX
        }
        binding.funcDesc.text = ipTexts[textIndex]
    }

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_defense_main
    }

    override fun getViewModelClass(): Class<DefenseViewModel> {
        return DefenseViewModel::class.java
    }

    override fun setupViews() {

        viewModel.run {
            activityRec.observe(this@WifiDefenseMainActivity,
                object : Observer<Any> {
                    override fun onChanged(value: Any) {
                        value as EquipInfo
                        Log.d(TAG, "activity rec one " + value.toString())
                    }
                })

            ipList.observe(this@WifiDefenseMainActivity,
                object : Observer<Any> {
                    override fun onChanged(value: Any) {
                        value as ArrayList<String>
                        // An empty list is ignored, so any running animator keeps cycling the
                        // previous texts.
                        if (value.isNotEmpty()) {
                            Log.d(TAG, "getIpList rec one " + value.size)
                            ipTexts = value
                            binding.apply {
                                funcDesc.let {
                                    // A started animator is cancelled before a new one is built,
                                    // so only one animator drives funcDesc. Here cancel() runs
                                    // before the listeners are removed, so they still receive the
                                    // cancel and end callbacks.
                                    textAnimator?.let {
                                        if (it.isStarted) {
                                            it.cancel()
                                            it.removeAllListeners()
                                            it.removeAllUpdateListeners()
                                            textAnimator = null
                                        }
                                    }
                                    // A height of 0 means the view has not been laid out yet, so
                                    // 30 dp in pixels is used instead. The IntRef box is handed to
                                    // DefenceAnimUpdater.
                                    val descHeight = Ref.IntRef()
                                    descHeight.element = it.height
                                    if (descHeight.element == 0) {
                                        descHeight.element = SystemInfo2.dpToPx(this@WifiDefenseMainActivity, 30)
                                    }
                                    showCurrentIp()
                                    // With 1200 ms and a linear interpolator, the value reaches 0
                                    // at 600 ms and -1 at 1200 ms, then restarts from 1 without
                                    // end.
                                    textAnimator = ValueAnimator.ofFloat(1.0f, 0.0f, -1.0f)
                                    textAnimator?.addUpdateListener(DefenceAnimUpdater(it, descHeight))
                                    textAnimator!!.repeatCount = ValueAnimator.INFINITE
                                    textAnimator?.repeatMode = ValueAnimator.RESTART
                                    textAnimator?.interpolator = LinearInterpolator()
                                    textAnimator?.duration = 1200

                                    textAnimator?.addListener(AnimEndListener(this@WifiDefenseMainActivity))
                                    textAnimator?.start()
                                }
                            }

                        }
                    }
                })

            scanDevices.observe(this@WifiDefenseMainActivity,
                object : Observer<Any> {
                    override fun onChanged(value: Any) {
                        value as ArrayList<EquipInfo>
                        // The dialog and both animations are stopped before the list leaves under
                        // "data".
                        dismissDialog()
                        resetAnimation()
                        binding.defenceAnim.cancelAnimation()
                        this@WifiDefenseMainActivity.startActivity(Intent(
                            this@WifiDefenseMainActivity, WifiScanResultActivity::class.java
                        ).apply {
                            putParcelableArrayListExtra("data", value)
                        })
                        // Finishing keeps back on the result screen from returning to a finished
                        // scan.
                        finish()
                    }
                })
        }

        binding.apply {
            backBtn.setOnClickListener {
                onBackPressed()
            }
            closeBtn.setOnClickListener {
                onBackPressed()
            }

            // The animation and the scan start 500 ms after setupViews. repeatCount -1 loops the
            // animation forever.
            funcDesc.postDelayed({
                defenceAnim.setAnimation("anim/defence_anim.json")
                defenceAnim.repeatCount = -1
                defenceAnim.repeatMode = ValueAnimator.RESTART
                defenceAnim.playAnimation()
                NbScanEngine.instance.apply {
                    // Set before restartScan so the engine's results reach this activity's
                    // LiveData observers.
                    setListener(this@WifiDefenseMainActivity.viewModel)
                    restartScan()
                }
            }, 500)
        }
        TrackHelper.trackEvent("event_network_devices_page_show")
        PageAdManager.INSTANCE.showBannerAdInApp(this, "network_devices_after_standalone")
    }

    /**
     * Views may only be changed on the main thread, so the work is posted there.
     */
    override fun onNetworkStateChanged(state: NetWorkState) {
        runOnUiThread {
            // state ordinal 2 interrupts the scan and offers a retry
            when (state.ordinal) {
                // The ordinal follows the declaration order of NetWorkState, so reordering its
                // constants changes which state triggers this branch. Every other state does
                // nothing.
                2 -> {
                    resetAnimation()
                    binding.defenceAnim.apply {
                        if (isAnimating){
                            cancelAnimation()
                        }
                    }
                    // This dialog is not stored in dialog, so dismissDialog in onStop does not
                    // close it.
                    PresenceStopDialog(this@WifiDefenseMainActivity)
                        .apply {
                            setPrimaryListener(NetworkRetryListener(this@WifiDefenseMainActivity, this))
                            show()
                        }
                }
                else -> {
                }
            }
        }
    }
}
