/*
 * Runs the network speed test page. initObserver reads the launch source, records the current
 * network state and attaches observer objects to the view model's delay, download, upload and
 * state data, then calls load() and wires the root view, share button and start button.
 * startTesting disables the start button, starts the loading animators and asks the view model to
 * ping and run the speed test. handleSpeedResult checks each result and either runs the caller's
 * success callback or shows an ErrorDialog that closes the page. networkState is shared by
 * initObserver, onStateChanged (which only receives changes between onStart and onStop) and
 * handleSpeedResult's choice of error text.
 */
package com.fendelia.server.ctslink.module.wifispeed

import android.animation.Animator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import com.fendelia.server.ctslink.R
import com.jalritec.module_base.network.NetWorkState
import com.jalritec.module_wifi_speed.SpeedTestViewModel
import com.jalritec.ui.base.BaseActivity

import kotlin.random.Random

import core.common.speed.SpeedResult
import core.common.util.event.EventTracker
import core.common.util.helper.AnimationHelper
import core.common.util.helper.ExitAdHelper
import core.common.util.network.NetWorkStateListener
import core.common.util.network.NetWorkStateManager
import core.common.util.network.getCurrentNetWorkState
import core.feature.app.module.config.FeatureFlags
import core.feature.app.module.ui.dialog.CleanConfirmDialog
import core.feature.app.module.ui.dialog.ErrorDialog
import core.feature.app.module.ui.speed.DelayObserver
import core.feature.app.module.ui.speed.DownloadObserver
import core.feature.app.module.ui.speed.ExitClickListener
import core.feature.app.module.ui.speed.NetStateObserver
import core.feature.app.module.ui.speed.TestingAnimListener
import core.feature.app.module.ui.speed.UploadObserver
import core.layout.app.module.databinding.NetSpeedBinding

class NetSpeedActivity : BaseActivity<SpeedTestViewModel, NetSpeedBinding>(), NetWorkStateListener {

    /**
     * Loading animators for the three result rows; startTesting creates them and onDestroy cancels
     * only those already started.
     */
    private var delayAnimator: Animator? = null
    private var uploadAnimator: Animator? = null
    private var downloadAnimator: Animator? = null
    private var cleanDialog: CleanConfirmDialog? = null
    /**
     * Result strings that start as "0" and are read by UploadReportAction to build its report
     * JSON.
     */
    var delay: String = "0"
    var download: String = "0"
    var upload: String = "0"
    private var source: String = "home"
    /**
     * Last known network state; initObserver and onStateChanged set it, and handleSpeedResult uses
     * it to pick the error text.
     */
    private var networkState: NetWorkState = NetWorkState.NONE

    override fun getLayoutId(): Int {
        return R.layout.activity_net_speed
    }

    /**
     * The dialog is built on every press but shown only when ExitAdHelper allows; otherwise back
     * finishes the page.
     */
    override fun onBackPressed() {
        cleanDialog = CleanConfirmDialog(this).apply {
            setPage("speed_test_page")
            setOnExit(ExitClickListener(this, this@NetSpeedActivity))
            if (ExitAdHelper.shouldShow(this@NetSpeedActivity)) {
                show()
            } else {
                this@NetSpeedActivity.finish()
            }
        }
    }


    override fun initObserver() {
        intent?.let {
            source = it.getStringExtra("source").toString()
        }
        networkState = getCurrentNetWorkState(this)
        FeatureFlags.setFlag(this, "speed_test_after_standalone")
        viewModel().delayData.observe(this, DelayObserver(this))
        viewModel().downloadData.observe(this, DownloadObserver(this))
        viewModel().uploadData.observe(this, UploadObserver(this))
        viewModel().stateData.observe(this, NetStateObserver)
        viewModel().load()

        // Loads the initial animation to play once, without starting it; startTesting reloads the
        // same file and plays it.
        binding().testingAnim.apply {
            setAnimation("anim/speed_init.json")
            repeatCount = 0
        }
        // An empty value is shown as "-" by speedText and delayText, so the page opens with
        // placeholders.
        binding().uploadVal.text = speedText("")
        binding().downloadVal.text = speedText("")
        binding().delayVal.text = delayText("")
        // The integer given to ButtonClickListener is the only thing that tells the root view,
        // share button and start button apart.
        binding().rootView.setOnClickListener(ButtonClickListener(0, this))
        binding().shareButton.setOnClickListener(ButtonClickListener(1, this))
        binding().startTesting.setOnClickListener(ButtonClickListener(2, this))
        //埋点：测速页面展示
        EventTracker.track(
            "event_speed_test_page_show",
            "source",
            source
        )
    }


    override fun viewModelClass(): Class<SpeedTestViewModel> {
        return SpeedTestViewModel::class.java
    }

    fun handleSpeedResult(result: SpeedResult, reverse: Boolean, onSuccess: () -> Unit) {
        binding().testingAnim.କ()
        val speed = result.speed
        // Random progress value bucketed by the measured speed
        val progress = if (speed.isNotEmpty()) {
            try {
                val value = speed.toFloat()
                (if (value <= 5) {
                    if (value < 1) Random.nextInt(1, 2) else Random.nextInt(2, 5)
                } else {
                    if (value > 10) Random.nextInt(8, 10) else Random.nextInt(5, 8)
                }) * 0.1f
            } catch (e: NumberFormatException) {
                0.0f
            }
        } else {
            0.0f
        }
        Log.d("SpeedModuleTAG", " progress : $progress  , reverse : $reverse , sp :$result")
        // A zero progress is a failed result. Type 3, with a network state other than NONE, shows
        // test_fail. Every other case shows the URL error.
        if (progress <= 0.0f) {
            if (result.type == 3 && networkState != NetWorkState.NONE) {
                showError(resources.getString(R.string.test_fail))
            } else {
                showError(resources.getString(R.string.test_speed_url_error))
            }
        } else {
            onSuccess()
        }
    }

    fun startTesting() {
        // The button is disabled so a second tap cannot start an overlapping run; onStateChanged
        // enables it again on a NONE or CONNECTED state.
        binding().startTesting.isEnabled = false
        binding().startTesting.text = resources.getString(R.string.network_testing)
        binding().loadingDelay.visibility = View.VISIBLE
        binding().loadingDownload.visibility = View.VISIBLE
        delayAnimator = AnimationHelper.createLoadingAnimator(binding().loadingDelay, 1000L)
        downloadAnimator = AnimationHelper.createLoadingAnimator(binding().loadingDownload, 1000L)
        // The upload animator is created here, but this method starts only the delay and download
        // animators.
        uploadAnimator = AnimationHelper.createLoadingAnimator(binding().loadingUpload, 1000L)
        delayAnimator?.start()
        downloadAnimator?.start()
        binding().downloadVal.text = ""
        binding().delayVal.text = ""
        binding().testingAnim.apply {
            setAnimation("anim/speed_init.json")
            repeatCount = 0
            // Each call to startTesting adds another TestingAnimListener to the same animation
            // view.
            addAnimatorListener(TestingAnimListener(this@NetSpeedActivity))
            playAnimation()
        }
        val model = viewModel()
        model.pingNetDelay()
        model.startSpeedTest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog that is still showing is dismissed so its window does not outlive the destroyed
        // activity.
        cleanDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        // The isStarted checks skip animators that are null because startTesting never ran, and
        // those that were created but never started.
        if (delayAnimator?.isStarted == true) {
            delayAnimator?.cancel()
        }
        if (uploadAnimator?.isStarted == true) {
            uploadAnimator?.cancel()
        }
        if (downloadAnimator?.isStarted == true) {
            downloadAnimator?.cancel()
        }
        binding().loadingDelay.visibility = View.INVISIBLE
        binding().loadingDownload.visibility = View.INVISIBLE
        binding().loadingUpload.visibility = View.INVISIBLE
        binding().testingAnim.cancelAnimation()
    }

    override fun onStart() {
        super.onStart()
        NetWorkStateManager.listeners.also {
            // The contains check keeps the shared listener list free of duplicate entries if
            // onStart runs again.
            if (!it.contains(this)) {
                it.add(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removal on stop means the shared manager keeps no reference to a stopped page and sends
        // it no state changes.
        NetWorkStateManager.listeners.remove(this)
    }

    fun showError(msg: String) {
        // Closing the error dialog also finishes the activity, so any failed result ends the page.
        ErrorDialog(this).apply {
            binding.textDesc.text = msg
            setButtonListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@NetSpeedActivity.finish()
                    this@apply.dismiss()
                }
            })
            show()
        }
    }

    fun speedText(speedVal: String) : SpannableString {
        // Empty input becomes "-". The size span covers the first speed.length characters of the
        // formatted text, so it enlarges the value only if the string resource starts with it. For
        // example, "12.5" spans characters 0 to 4.
        val speed = speedVal.ifEmpty { "-" }
        val fullText = resources.getString(R.string.wifi_speed_val, speed)
        return SpannableString(fullText).apply {
            setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.text_size_20sp).toInt()),
                0, speed.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    fun delayText(delayVal: String) : SpannableString {
        // Same layout as speedText, but formatted with the delay string resource.
        val delay = delayVal.ifEmpty { "-" }
        val fullText = resources.getString(R.string.wifi_delay_val, delay)
        return SpannableString(fullText).apply {
            setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.text_size_20sp).toInt()),
                0, delay.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    override fun onStateChanged(state: NetWorkState) {
        Log.d("SpeedModuleTAG", " state :  ${state.name}")
        // The field and the view changes are made inside runOnUiThread, so this callback can be
        // invoked from any thread.
        runOnUiThread {
            networkState = state
            when (networkState) {
                NetWorkState.NONE-> {
                    binding().startTesting.text = resources.getString(R.string.start_testing)
                    binding().startTesting.isEnabled = true
                }
                // On a disconnect the button is labelled retry but stays disabled until a NONE or
                // CONNECTED state enables it again.
                NetWorkState.DISCONNECT-> {
                    Toast.makeText(this@NetSpeedActivity, resources.getString(R.string.disconnected_network), Toast.LENGTH_SHORT).show()
                    binding().startTesting.text = resources.getString(R.string.retry_testing)
                    binding().startTesting.isEnabled = false
                }
                NetWorkState.CONNECTED -> {
                    binding().startTesting.text = resources.getString(R.string.start_testing)
                    binding().startTesting.isEnabled = true
                }
            }
        }
    }
}
