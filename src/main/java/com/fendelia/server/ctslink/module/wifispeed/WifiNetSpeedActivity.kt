/*
 * Runs a network speed test screen. A tap on the start button first checks connectivity, then
 * starts the view model's tests and the loading animations. Results arrive through three LiveData
 * observers in turn: ping fills the delay row, a successful download schedules the upload test,
 * and a successful upload opens the result page and finishes. A download or upload whose speed
 * string yields no level shows an error dialog instead. Between onStart and onStop the activity
 * receives NetWorkStateManager callbacks, which update the start button. Back presses open a
 * confirm dialog whose confirm path finishes through an ad call.
 */
package com.fendelia.server.ctslink.module.wifispeed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import app.lockscreen.permission.ConfirmStopDialog
import app.lockscreen.permission.LowUsageDialog
import app.lockscreen.permission.PresenceStopDialog
import app.ads.page.PageAdManager
import app.net.transfer.SpeedTestResult
import app.network.NetworkChecker
import com.jalritec.common.network.NetWorkStateListener
import com.jalritec.common.network.NetWorkStateManager
import app.base.util.click.ClickGuard
import com.torsavio.library.common.utils.AnimationHelper
import app.base.utils.system.SystemInfo2
import app.tracking.helper.TrackHelper
import app.ui.binding.WeatherCardBinding2
import com.airbnb.lottie.LottieDrawable
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.module_base.network.NetWorkState
import com.jalritec.module_wifi_speed.SpeedTestViewModel
import com.jalritec.ui.base.BaseActivity
import kotlin.random.Random
import org.json.JSONObject

class WifiNetSpeedActivity : BaseActivity<SpeedTestViewModel, WeatherCardBinding2>(),
    NetWorkStateListener {
    /**
     * Holds the latest exit dialog from showExitDialog. Each back press replaces it, and onDestroy
     * closes it only if it is still showing.
     */
    private var dialog: ConfirmStopDialog? = null
    /**
     * Looping loaders for the three result rows. They are created in showLoadingAnimations and
     * cancelled by each row's observer when its value arrives, and again in resetAnimations.
     */
    private var delayAnimator: Animator? = null
    private var uploadAnimator: Animator? = null
    private var downloadAnimator: Animator? = null
    /**
     * Raw result strings as last received from the view model, which are packed into the result
     * JSON. Each one stays "0" if its result never arrives.
     */
    private var delay = "0"
    private var download = "0"
    private var upload = "0"
    /**
     * Last known connection type, set in setupViews and on each network callback.
     * handleSpeedResult reads it to pick the error message.
     */
    private var networkState = NetWorkState.NONE
    /**
     * Tracking source for the page-show event. It is replaced from the intent in setupViews, so a
     * missing extra becomes the text "null".
     */
    private var source = "home"
    /**
     * Set once a test starts. While it is true, WIFI and CELLULAR callbacks leave the start button
     * disabled.
     */
    private var testing = false

    companion object {
        /**
         * The "source" extra is read back in setupViews and sent with the page-show event.
         */
        fun start2(context: Context, source: String) {
            val intent = Intent(context, WifiNetSpeedActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

        /**
         * Stores all three results as string values, so ("23", "45.6", "12.1") gives
         * "download":"45.6" rather than a number.
         */
        fun buildResultJson(delay: String, download: String, upload: String): String {
            val json = JSONObject()
            json.put("delay", delay)
            json.put("download", download)
            json.put("upload", upload)
            return json.toString()
        }
    }


    /**
     * Back never finishes the activity directly; it only opens the exit confirm dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the exit dialog if it is showing, then cancels the loaders and the loop
        // animation.
        dismissDialog()
        resetAnimations()
    }

    override fun onStart() {
        super.onStart()
        // Network callbacks arrive only between onStart and onStop. Removing the listener in
        // onStop keeps NetWorkStateManager's listener list from holding a hidden activity.
        NetWorkStateManager.listeners.add(this)
    }

    override fun onStop() {
        super.onStop()
        NetWorkStateManager.listeners.remove(this)
    }

    /**
     * Runs when the one-shot intro animation ends. It fades the intro out and the looping progress
     * animation in, then starts the loop, which repeats until openResultPage or resetAnimations
     * cancels it.
     */
    private fun showProgressAnimation() {
        binding.testingAnim.cancelAnimation()
        // 切换可见性：展示进度动画，隐藏初始动画
        binding.progressAnim.animate().alpha(1f).start()
        binding.testingAnim.animate().alpha(0f).start()
        binding.progressAnim.visibility = View.VISIBLE
        binding.testingAnim.visibility = View.INVISIBLE
        // 开始播放循环进度动画
        binding.progressAnim.playAnimation()
    }

    private fun setupAnimations() {
        // The intro plays once (repeat count 0), so its end listener swaps in the infinite loop
        // once per play.
        binding.testingAnim.setAnimation("anim/speed_init.json")
        binding.testingAnim.repeatCount = 0
        binding.testingAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showProgressAnimation()
            }
        })

        binding.progressAnim.setAnimation("anim/speed_loop.json")
        binding.progressAnim.repeatCount = LottieDrawable.INFINITE
        binding.progressAnim.repeatMode = LottieDrawable.RESTART
    }

    /**
     * Empty input shows "-". The size span covers the first delay.length characters of the
     * formatted string, which is the value only when the string resource starts with its
     * placeholder. For example, "23" enlarges two characters.
     */
    private fun formatDelay(delayTxt: String): SpannableString {
        val delay = if (delayTxt.isNotEmpty()) delayTxt else "-"
        val fullText = resources.getString(R.string.wifi_delay_val, delay)
        val sb = SpannableString(fullText)
        val sizeSpan = AbsoluteSizeSpan(
            resources.getDimension(R.dimen.text_size_20sp).toInt()
        )
        sb.setSpan(sizeSpan, 0, delay.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sb
    }

    /**
     * Marks the test as running and disables the button before starting the view model tests, so
     * the button stays disabled during the run.
     */
    private fun startTesting() {
        testing = true
        binding.startTesting.isEnabled = false
        binding.startTesting.text = resources.getString(R.string.network_testing)
        showLoadingAnimations()
        binding.testingAnim.playAnimation()
        viewModel.startTests()
    }

    override fun setupViews() {
        // getStringExtra returns null for a missing extra, and the string template turns that into
        // "null". The "home" default remains only when there is no intent.
        intent?.let {
            source = "${it.getStringExtra("source")}"
        }
        networkState = NetworkChecker.currentNetworkState(this)
        PageAdManager.INSTANCE.showBannerAdInApp(this, "speed_test_after_standalone")
        observeViewModel()
        viewModel.loadUrls()
        // Animations are configured before initViews wires the start button, so any tap finds the
        // intro end listener already attached.
        setupAnimations()
        initViews()
        TrackHelper.trackEvent("event_speed_test_page_show", "source", source)
    }


    private fun observeViewModel() {
        // Ping result: stops the delay loader if it is running and shows the value. It does not
        // gate the rest of the run.
        viewModel.pingResult.observe(this) {
            delayAnimator?.let { animator ->
                if (animator.isStarted) {
                    animator.cancel()
                }
            }
            binding.loadingDelay.visibility = View.INVISIBLE
            binding.delayVal.text = formatDelay(it)
            delay = it
        }

        // The download result gates the upload test. Only a positive level leads to
        // startUploadTest; otherwise an error dialog appears whose button finishes the activity.
        viewModel.downloadSpeed.observe(this) {
            downloadAnimator?.let { animator ->
                if (animator.isStarted) {
                    animator.cancel()
                }
            }
            binding.loadingDownload.visibility = View.INVISIBLE
            binding.downloadVal.text = formatSpeed(it.speed)
            download = it.speed
            handleSpeedResult(it, true) {
                startUploadTest()
            }
        }
        // The upload result is the last step, and success opens the result page.
        viewModel.uploadSpeed.observe(this) {
            uploadAnimator?.let { animator ->
                if (animator.isStarted) {
                    animator.cancel()
                }
            }
            binding.loadingUpload.visibility = View.INVISIBLE
            binding.uploadVal.text = formatSpeed(it.speed)
            upload = it.speed
            handleSpeedResult(it, false) {
                openResultPage()
            }
        }
        // testEnabled is observed with a no-op observer, so its value never changes the UI.
        viewModel.testEnabled.observe(this, IgnoreBooleanObserver)
    }

    override fun onNetworkStateChanged(state: NetWorkState) {
        Log.d("SpeedModuleTAG", " state :  " + state.name)
        // The update is posted with runOnUiThread because it touches views. NONE always disables
        // the button with retry text, even mid-test, while WIFI and CELLULAR re-enable it only
        // before a test starts.
        runOnUiThread {
            this.networkState = state
            when (state) {
                NetWorkState.NONE -> {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.disconnected_network),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.startTesting.text = resources.getString(R.string.retry_testing)
                    binding.startTesting.isEnabled = false
                }

                NetWorkState.WIFI -> {
                    if (!testing) {
                        binding.startTesting.text = resources.getString(R.string.start_testing)
                        binding.startTesting.isEnabled = true
                    }
                }

                NetWorkState.CELLULAR -> {
                    if (!testing) {
                        binding.startTesting.text = resources.getString(R.string.start_testing)
                        binding.startTesting.isEnabled = true
                    }
                }

                else -> {}
            }
        }
    }

    fun finishWhenReady() {
        // Hands finish() as a Runnable to showAdWithTimeout, so the activity closes when that
        // callback runs rather than immediately.
        PageAdManager.INSTANCE.showAdWithTimeout(this, "speed_test_after_standalone", Runnable {
            finish()
        })
    }

    /**
     * Starts loaders for delay and download only. The upload animator is created here but started
     * later in startUploadTest, after download succeeds. Each run replaces the animator references
     * from the previous one.
     */
    private fun showLoadingAnimations() {
        binding.loadingDelay.visibility = View.VISIBLE
        binding.loadingDownload.visibility = View.VISIBLE
        delayAnimator = AnimationHelper.createAnimator(binding.loadingDelay, 1000L)
        downloadAnimator = AnimationHelper.createAnimator(binding.loadingDownload, 1000L)
        uploadAnimator = AnimationHelper.createAnimator(binding.loadingUpload, 1000L)
        delayAnimator?.start()
        downloadAnimator?.start()

        binding.downloadVal.text = ""
        binding.delayVal.text = ""
    }

    /**
     * Shown when the network is restricted. Retry calls startTesting directly, without running
     * checkNetwork again.
     */
    private fun showNetworkErrorDialog() {
        val dialog = LowUsageDialog(this)
        dialog.setPrimaryListener {
            startTesting()
            dialog.dismiss()
        }
        dialog.setSecondaryListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * The only action finishes the activity, so any failed speed step ends the screen.
     */
    private fun showErrorDialog(msg: String) {
        val dialog = PresenceStopDialog(this)
        dialog.setDescription(msg)
        dialog.setPrimaryListener {
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun dismissDialog() {
        // The comparison with true also covers a null dialog, so this does nothing before the
        // first back press.
        if (dialog?.isShowing() == true) {
            dialog?.onClose()
        }
    }

    private fun openResultPage() {
        val json = buildResultJson(delay, download, upload)
        binding.progressAnim.cancelAnimation()
        // The loop stops at once, but the result page opens 500 ms later through a view post. The
        // guard skips both the launch and finish if the activity is already finishing or destroyed
        // by then.
        binding.ivWeatherIcon.postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            WifiRecommandActivity.Companion.startRecommendPage(
                this,
                resources.getString(R.string.net_speed_testing),
                json,
                "speed_test_page",
                CompleteRecommendType.SPEED_TEST,
                null,
                "event_finish_page_show",
                "speed_test_page",
                null,
                "need"
            )
            finish()
        }, 500)
    }

    private fun checkNetwork(): Boolean {
        // Returns false after a toast when there is no network, or after the retry dialog when the
        // network is restricted. In both cases the click handler skips startTesting.
        if (NetworkChecker.isNetworkUnavailable(this)) {
            Toast.makeText(this, resources.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
            return false
        }

        if (NetworkChecker.isNetworkRestricted(this)) {
            showNetworkErrorDialog()
            return false
        }

        return true
    }

    private fun formatSpeed(speed: String): SpannableString {
        // Follows the same span rule as formatDelay, using the speed template; an empty string
        // shows "-".
        val speed = if (speed.isNotEmpty()) speed else "-"
        val fullText = resources.getString(R.string.wifi_speed_val, speed)
        val sb = SpannableString(fullText)
        val sizeSpan = AbsoluteSizeSpan(
            resources.getDimension(R.dimen.text_size_20sp).toInt()
        )
        sb.setSpan(sizeSpan, 0, speed.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sb
    }

    private fun handleSpeedResult(result: SpeedTestResult, isDl: Boolean, onSuccess: () -> Unit) {
        // progressTo serves only as a success check and a log value: any level above zero runs
        // onSuccess. On failure, status 3 with a known network shows the test-failed text, while
        // any other status, or state NONE, shows the URL-error text. isDl appears only in the log.
        val progressTo = parseSpeedLevel(result.speed)
        Log.d(
            "SpeedModuleTAG",
            " progress : " + progressTo + "  , reverse : " + isDl + " , sp :" + result.toString()
        )
        if (progressTo <= 0) {
            if (result.status == 3 && networkState != NetWorkState.NONE) {
                showErrorDialog(resources.getString(R.string.test_fail))
            } else {
                showErrorDialog(resources.getString(R.string.test_speed_url_error))
            }
        } else {
            onSuccess()
        }
    }

    private fun startUploadTest() {
        // Waits 800 ms after the download result, then clears the upload row, starts its loader
        // and calls doUpload. All of this is skipped if the activity is finishing or destroyed.
        binding.ivWeatherIcon.postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            binding.uploadVal.text = ""
            binding.loadingUpload.visibility = View.VISIBLE
            uploadAnimator?.start()
            viewModel.doUpload()
        }, 800)
    }

    private fun initViews() {
        // All three rows start with "-" in place of a value.
        binding.uploadVal.text = formatSpeed("")
        binding.downloadVal.text = formatSpeed("")
        binding.delayVal.text = formatDelay("")
        // The icon and tvLow act like the back key and open the exit dialog.
        binding.ivWeatherIcon.setOnClickListener {
            onBackPressed()
        }

        binding.tvLow.setOnClickListener {
            onBackPressed()
        }

        binding.startTesting.setOnClickListener {
            // ClickGuard.isAllowed filters taps before tracking, so a rejected tap records no
            // start event.
            if (!ClickGuard.isAllowed()) return@setOnClickListener
            TrackHelper.trackEvent("event_speed_test_start_click")
            if (!checkNetwork()) {
                return@setOnClickListener
            }
            startTesting()
        }
    }

    /**
     * Cancels only animators that have started, hides all three loaders and stops the loop
     * animation. It is called from onDestroy.
     */
    private fun resetAnimations() {
        delayAnimator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }

        uploadAnimator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }

        downloadAnimator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }

        binding.loadingDelay.visibility = View.INVISIBLE
        binding.loadingDownload.visibility = View.INVISIBLE
        binding.loadingUpload.visibility = View.INVISIBLE
        binding.progressAnim.cancelAnimation()
    }

    override fun getViewModelClass(): Class<SpeedTestViewModel> = SpeedTestViewModel::class.java

    override fun getLayoutId(): Int = R.layout.lbesec_activity_net_speed

    private fun parseSpeedLevel(speed: String): Float {
        // Maps a speed string to a level in 0.1 steps, picking randomly within each band: under 1
        // gives 0.1, 1 to 5 gives 0.2–0.4, above 5 up to 10 gives 0.5–0.7, and above 10 gives 0.8
        // or 0.9 (nextInt excludes its upper bound). Only empty or unparsable text returns 0, so
        // "0" still yields 0.1 and "12.5" yields 0.8 or 0.9.
        if (speed.isEmpty()) {
            return 0f
        }
        val speedValue = try {
            speed.toFloat()
        } catch (e: NumberFormatException) {
            return 0f
        }
        return when {
            speedValue <= 5 -> when {
                speedValue < 1 -> Random.nextInt(1, 2) * 0.1f
                else -> Random.nextInt(2, 5) * 0.1f
            }

            speedValue > 10 -> Random.nextInt(8, 10) * 0.1f
            else -> Random.nextInt(5, 8) * 0.1f
        }
    }

    private fun showExitDialog() {
        // Creates a fresh dialog on each call and stores it in dialog for onDestroy. It is shown
        // only if SystemInfo2.isActivityAlive allows, but it is stored either way.
        val exitDialog = ConfirmStopDialog(this)
        this.dialog = exitDialog
        exitDialog.setSource("speed_test_page")
        exitDialog.setConfirmListener(ExitClickListener(exitDialog, this))
        if (SystemInfo2.isActivityAlive(this)) {
            exitDialog.show()
        }
    }


}
