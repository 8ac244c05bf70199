/*
 * Runs a four-stage network evaluation screen and then opens the recommend page. Each stage sets
 * its own captions and animated view, spins four check icons one after another, shows a random
 * score, and calls the next stage from its completion callback. Meanwhile the view model's
 * download and upload results are copied into fields. Stage three reads those fields when its
 * third and fourth icons finish, and uses random values if nothing has arrived. Entry is gated by
 * a per-Wi-Fi timestamp in ConfigStore; the last stage writes that timestamp and the score under
 * "eva_val". Back presses open a stop-confirm dialog, and its confirm button leads to an
 * ad-or-finish path.
 */
package com.fendelia.server.ctslink.module.wifispeed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.ads.page.PageAdManager
import app.lockscreen.permission.ConfirmStopDialog
import app.network.NetworkChecker
import app.module.base.util.ConfigStore
import app.base.utils.system.SystemInfo2
import app.ui.binding.SpeedTestBinding
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import com.jalritec.module_base.network.NetWorkState
import com.jalritec.module_wifi_speed.SpeedTestViewModel
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class WifiEvaluateActivity : BaseActivity<SpeedTestViewModel, SpeedTestBinding>() {
    /**
     * Comes from the "wifiName" extra and serves as the ConfigStore key for the last evaluation
     * time; when it is null, launchRecommend skips the timestamp write.
     */
    private var wifiName: String? = null
    /**
     * Held so that onDestroy can close the dialog if it is still showing; each back press replaces
     * it with a new instance.
     */
    private var speedTestHelper: ConfirmStopDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_evaluate
    }

    override fun getViewModelClass(): Class<SpeedTestViewModel> {
        return SpeedTestViewModel::class.java
    }

    /**
     * Back never finishes directly: it only opens the confirm dialog, and only that dialog's
     * confirm click leads to finish.
     */
    override fun onBackPressed() {
        startSpeedTest()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.releaseSpeedTestHelper()

    }

    /**
     * Calls onClose only when a dialog exists and reports isShowing() as true, so a dismissed or
     * never-created dialog is left alone.
     */
    private fun releaseSpeedTestHelper() {
        if (null != this.speedTestHelper
            && speedTestHelper?.isShowing() == true
        ) {
            this.speedTestHelper?.onClose()
        }
    }

    companion object {
        /**
         * 间隔执行网络质量测试
         */
        private var evaluateIntervalMillis: Long = TimeUnit.MINUTES.toMillis(30)

        fun getIntervalMillis(): Long {
            return evaluateIntervalMillis
        }

        /**
         * A stored value of 0 means this Wi-Fi name was never evaluated, so it is due. Otherwise
         * the elapsed time must be strictly greater than the interval. For example, if the value
         * was stored at time T, then T + 1,800,000 ms is not due, and T + 1,800,001 ms is due.
         */
        fun isEvaluationDue(wifiName: String): Boolean {
            val lastTime = ConfigStore.getLong(wifiName, 0L)
            if (lastTime == 0L) {
                return true
            }
            return System.currentTimeMillis() - lastTime > getIntervalMillis()
        }

        /**
         * When an evaluation is due, this opens the animated screen. Otherwise it goes straight to
         * the recommend page with the last score saved under "eva_val", so a repeat visit within
         * the interval shows the same number.
         */
        fun start(context: Context, wifiName: String) {
            if (isEvaluationDue(wifiName)) {
                val intent =
                    Intent(context, WifiEvaluateActivity::class.java).apply {
                        putExtra("wifiName", wifiName)
                    }
                context.startActivity(intent)
            } else {
                val evaluateValue = ConfigStore.getString("eva_val")
                WifiRecommandActivity.Companion.startRecommendPage(
                    context,
                    context.resources.getString(R.string.network_evaluate),
                    evaluateValue,
                    null,
                    CompleteRecommendType.EVALUATE_NET,
                    null,
                    null,
                    null,
                    null,
                    "need"
                )
            }
        }

        /**
         * Each run rotates from 0 to 360 degrees in 500 ms. A repeatCount of 2 adds two runs,
         * giving 1500 ms per icon. Four icons in sequence take 6000 ms per stage, plus the 500 ms
         * post-delay in playStageAnimation.
         */
        fun createRotateAnimator(view: View): ValueAnimator {
            return ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 500
                repeatCount = 2
                repeatMode = ValueAnimator.RESTART
                addUpdateListener(RotateUpdateListener(view))
            }
        }
    }

    /**
     * Read once in observeSpeedTest; CELLULAR suppresses the real speed measurements.
     */
    private var networkState = NetWorkState.NONE
    /**
     * An empty string means no result has arrived, which makes getDownloadSpeedText and
     * getUploadSpeedText fall back to random values.
     */
    private var downloadSpeed: String = ""
    private var uploadSpeed: String = ""


    override fun setupViews() {
        wifiName = intent.getStringExtra("wifiName")

        // The header icon goes through the same confirm dialog as the back key.
        binding.statusIcon1.setOnClickListener { onBackPressed() }
        // Observers are registered and measurements started before the stage chain begins, which
        // gives the tests about two stages of time to report before stage three reads the fields.
        observeSpeedTest()

        binding.uploadAnim.playAnimation()
        showNetInfoStage()
        PageAdManager.INSTANCE.showBannerAdInApp(this, "security_check_after_standalone")
    }

    /**
     * Stage one. The stages chain through onDone callbacks in this order: info, security, speed,
     * signal, then launchRecommend.
     */
    private fun showNetInfoStage() {
        binding.boostTextTv1.text = resources.getString(R.string.net_info_text1)
        binding.boostTextTv2.text = resources.getString(R.string.net_info_text2)
        binding.boostTextTv3.text = resources.getString(R.string.net_info_text3)
        binding.boostTextTv4.text = resources.getString(R.string.net_info_text4)
        binding.boostTextTv1.visibility = View.VISIBLE
        binding.boostTextTv2.visibility = View.VISIBLE
        binding.boostTextTv3.visibility = View.VISIBLE
        binding.boostTextTv4.visibility = View.VISIBLE

        binding.netInfo.visibility = View.VISIBLE
        binding.netInfo.playAnimation()
        playStageAnimation(1) {
            binding.netInfo.cancelAnimation()
            binding.netInfo.visibility = View.GONE
            binding.netInfoRound.visibility = View.VISIBLE
            // The upper bound of nextInt is exclusive, so the score is 90 to 98.
            val defaultNetValue = Random.nextInt(90, 99)
            binding.netInfoText.text = resources.getString(R.string.net_info_text) + "\n" + defaultNetValue
            showNetSecurityStage()
        }
    }

    private fun showNetSecurityStage() {
        binding.statusIcon6.setImageResource(R.drawable.status_icon6)
        binding.boostTextTv1.text = resources.getString(R.string.net_sec_text1)
        binding.boostTextTv2.text = resources.getString(R.string.net_sec_text2)
        binding.boostTextTv3.text = resources.getString(R.string.net_sec_text3)
        binding.boostTextTv4.text = resources.getString(R.string.net_sec_text4)

        binding.netSecurity.visibility = View.VISIBLE
        binding.netSecurity.playAnimation()
        playStageAnimation(2) {
            binding.netSecurity.cancelAnimation()
            binding.netSecurity.visibility = View.GONE
            binding.netSecurityRound.visibility = View.VISIBLE
            // Score 70 to 94.
            val defaultSecValue = Random.nextInt(70, 95)
            binding.netSecurityText.text = resources.getString(R.string.net_security_text) + "\n" + defaultSecValue
            refreshNetSpeedStage()
        }
    }

    private fun refreshNetSpeedStage() {
        binding.statusIcon6.setImageResource(R.drawable.status_icon5)
        binding.boostTextTv1.text = resources.getString(R.string.net_speed_text1)
        binding.boostTextTv2.text = resources.getString(R.string.net_speed_text2)
        binding.boostTextTv3.text = resources.getString(R.string.net_speed_text3)
        binding.boostTextTv4.text = resources.getString(R.string.net_speed_text4)

        binding.netSpeed.visibility = View.VISIBLE
        binding.netSpeed.playAnimation()
        playStageAnimation(3) {
            binding.netSpeed.cancelAnimation()
            binding.netSpeed.visibility = View.GONE
            binding.netSpeedRound.visibility = View.VISIBLE
            // Score 80 to 94.
            val defaultValue = Random.nextInt(80, 95)
            binding.netSpeedText.text = resources.getString(R.string.net_speed_text) + "\n" + defaultValue
            // These labels were revealed by stage 3's third and fourth icons, so they stay visible
            // only until this callback runs, about 500 ms after the stage ends.
            binding.downloadSpeed.visibility = View.GONE
            binding.uploadSpeed.visibility = View.GONE
            showDevSignalStage()
        }
    }

    /**
     * With no measured value, this picks a number in [2.1, 2.8) and formats it to one decimal
     * place, so 2.46 is shown as "2.5". A measured value is passed through unchanged.
     */
    private fun getDownloadSpeedText(): String {
        return if (downloadSpeed.isEmpty()) {
            val randomValue = Random.nextDouble(2.1, 2.8)
            val format = "%.1f".format(randomValue)
            resources.getString(R.string.wifi_speed_val, format)
        } else {
            resources.getString(R.string.wifi_speed_val, downloadSpeed)
        }
    }

    /**
     * Same as the download text, but the random fallback range is [1.1, 1.6).
     */
    private fun getUploadSpeedText(): String {
        return if (uploadSpeed.isEmpty()) {
            val randomValue = Random.nextDouble(1.1, 1.6)
            val format = "%.1f".format(randomValue)
            resources.getString(R.string.wifi_speed_val, format)
        } else {
            resources.getString(R.string.wifi_speed_val, uploadSpeed)
        }
    }


    /**
     * Despite its name, this only builds the stop-confirm dialog. It is shown only while
     * SystemInfo2 reports the activity as alive, which avoids showing a dialog over a finishing
     * activity.
     */
    private fun startSpeedTest() {
        val confirmDialog = ConfirmStopDialog(this)
        this.speedTestHelper = confirmDialog
        this.speedTestHelper?.setSource("speed_test_page")
        this.speedTestHelper?.setConfirmListener(StopConfirmListener(confirmDialog,this))
        if (SystemInfo2.isActivityAlive(this)) {
            this.speedTestHelper?.show()
        }
    }

    /**
     * finish is not called here directly; it runs only inside the Runnable passed to showAdOrRun.
     */
    private fun showAdAndFinish() {
        PageAdManager.INSTANCE.showAdOrRun(this, "security_check_after_standalone", Runnable {
            finish()
        })
    }

    /**
     * Resets all four icons to the in-progress image, then spins them in order. Each icon switches
     * to status_icon1 when its own spin ends. The stage number only matters when it equals 3,
     * which reveals the speed labels.
     */
    private fun playStageAnimation(stage: Int, onDone: () -> Unit) {
        binding.icSuccess1.setImageResource(R.drawable.process_icon)
        binding.icSuccess2.setImageResource(R.drawable.process_icon)
        binding.icSuccess3.setImageResource(R.drawable.process_icon)
        binding.icSuccess4.setImageResource(R.drawable.process_icon)

        val innerAnimator = createRotateAnimator(binding.icSuccess1).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.icSuccess1.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.icSuccess1.setImageResource(R.drawable.status_icon1)
                }
            })
        }

        val stage2Animator = createRotateAnimator(binding.icSuccess2).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.icSuccess2.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.icSuccess2.setImageResource(R.drawable.status_icon1)
                }
            })
        }

        val stage3Animator = createRotateAnimator(binding.icSuccess3).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.icSuccess3.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.icSuccess3.setImageResource(R.drawable.status_icon1)
                    // Only in stage 3 does the download label appear once the third icon finishes;
                    // the upload label follows after the fourth.
                    if (stage == 3) {
                        binding.downloadSpeed.visibility = View.VISIBLE
                        binding.downloadSpeed.text = getDownloadSpeedText()
                    }
                }
            })
        }

        val stage4Animator = createRotateAnimator(binding.icSuccess4).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.icSuccess4.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.icSuccess4.setImageResource(R.drawable.status_icon1)
                    if (stage == 3) {
                        binding.uploadSpeed.visibility = View.VISIBLE
                        binding.uploadSpeed.text = getUploadSpeedText()
                    }
                }
            })
        }

        AnimatorSet().apply {
            playSequentially(
                innerAnimator,
                stage2Animator,
                stage3Animator,
                stage4Animator
            )
            // The listener is attached after start(), but it still receives the end event because
            // the end comes on a later frame.
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The 500 ms pause keeps the final ticks on screen before they are hidden.
                    // INVISIBLE keeps their layout space for the next stage, which then calls
                    // onDone.
                    binding.statusIcon1.postDelayed(Runnable {
                        binding.icSuccess1.visibility = View.INVISIBLE
                        binding.icSuccess2.visibility = View.INVISIBLE
                        binding.icSuccess3.visibility = View.INVISIBLE
                        binding.icSuccess4.visibility = View.INVISIBLE
                        onDone()
                    }, 500)

                }
            })
        }
    }

    /**
     * Observers are registered even on cellular, so the fields update if the view model posts
     * values for any other reason. The return only skips starting the measurements.
     */
    private fun observeSpeedTest() {
        networkState = NetworkChecker.currentNetworkState(this)
        // Called before doDownload and doUpload so that these limits are already applied when the
        // tests start.
        viewModel.applyNetworkLimits(5000, 5000)

        viewModel.downloadSpeed.observe(this, Observer {
            downloadSpeed = it.speed
        })

        viewModel.uploadSpeed.observe(this, Observer {
            uploadSpeed = it.speed
        })

        if (networkState == NetWorkState.CELLULAR) {
            // 移动网络不质量测试
            return
        }

        viewModel.doDownload()
        viewModel.doUpload()
    }

    /**
     * Final stage. Its completion also stops uploadAnim, which setupViews started.
     */
    private fun showDevSignalStage() {
        binding.statusIcon6.setImageResource(R.drawable.status_icon4)
        binding.boostTextTv1.text = resources.getString(R.string.net_signal_text1)
        binding.boostTextTv2.text = resources.getString(R.string.net_signal_text2)
        binding.boostTextTv3.text = resources.getString(R.string.net_signal_text3)
        binding.boostTextTv4.text = resources.getString(R.string.net_signal_text4)

        binding.devSignal.visibility = View.VISIBLE
        binding.devSignal.playAnimation()
        playStageAnimation(4) {
            binding.devSignal.cancelAnimation()
            binding.devSignal.visibility = View.GONE
            binding.devSignalRound.visibility = View.VISIBLE
            val defaultValue = Random.nextInt(80, 95)
            binding.devSignalText.text = resources.getString(R.string.dev_signal_text) + "\n" + defaultValue
            binding.uploadAnim.cancelAnimation()
            launchRecommend()
        }
    }

    /**
     * The score is a random number from 80 to 94. After 500 ms this opens the recommend page, then
     * stores the score and the current time. A start() call within the interval therefore reuses
     * this score, and the activity finishes.
     */
    private fun launchRecommend() {
        val wifiEvaluate = Random.nextInt(80, 95).toString()
        binding.statusIcon1.postDelayed({
            WifiRecommandActivity.Companion.startRecommendPage(
                this,
                resources.getString(R.string.network_evaluate),
                wifiEvaluate,
                null,
                CompleteRecommendType.EVALUATE_NET,
                null,
                null,
                null,
                null,
                "need"
            )
            ConfigStore.putString("eva_val", wifiEvaluate)
            wifiName?.let {
                ConfigStore.putLong(it, System.currentTimeMillis())
            }
            finish()
        }, 500)

    }

    /**
     * The cast is valid because createRotateAnimator builds the animator with ofFloat.
     */
    private class RotateUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                view.rotation = animation.animatedValue as Float
            }
        }

    /**
     * On confirm, this closes the dialog first and then runs the ad-or-finish path on the
     * activity.
     */
    private class StopConfirmListener(private val dialog: ConfirmStopDialog,private val activity : WifiEvaluateActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.onClose()
            activity.showAdAndFinish()
        }
    }
}
