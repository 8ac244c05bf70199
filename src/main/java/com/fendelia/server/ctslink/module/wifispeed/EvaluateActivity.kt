/*
 * Runs a network-evaluation screen that walks through four staged checks, each shown as a
 * Lottie-style animation followed by a score. The checks are network info, security, speed and
 * device signal. While the checks play, the download and upload speed tests run through
 * SpeedTestViewModel, and their results feed the speed step. Each stage calls
 * playSuccessAnimations, whose four sequential rotate animators end by running the next stage's
 * callback after a 500 ms delay. The last stage then posts a SpeedStepRunnable. The companion
 * decides, from a per-Wi-Fi timestamp in ConfigStore, whether to open this screen or a
 * recommendation screen instead.
 */
package com.fendelia.server.ctslink.module.wifispeed

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.NewRecommandActivity
import com.torsavio.library.common.base.BaseActivity
import com.jalritec.module_base.network.NetWorkState
import com.jalritec.module_wifi_speed.SpeedTestViewModel
import kotlin.random.Random
import shared.core.speed.SpeedTestConfig
import shared.core.util.ad.ExitAdHelper
import shared.core.util.network.NetworkUtil
import shared.core.util.store.ConfigStore
import shared.feature.main.ui.page.dialog.CleanConfirmDialog
import shared.feature.main.ui.page.evaluate.FuncAnimListener
import shared.feature.main.ui.page.evaluate.RotateUpdateListener
import shared.feature.main.ui.page.evaluate.SpeedStepRunnable
import shared.view.main.ui.databinding.EvaluateBinding

/**
 * The base class builds viewModel and binding from getViewModelClass and getLayoutId, and calls
 * initView once they exist.
 */
class EvaluateActivity : BaseActivity<SpeedTestViewModel, EvaluateBinding>() {

    /**
     * Filled from the "wifiName" intent extra in initView; it stays null when the extra is
     * missing.
     */
    @JvmField
    var wifiName: String? = null
    /**
     * Captured once in initView; only CELLULAR changes behaviour, by skipping both speed tests.
     */
    @JvmField
    var netWorkState: NetWorkState = NetWorkState.NONE
    /**
     * These texts are read when the step-3 animators end; while they are empty, a random fallback
     * is shown instead.
     */
    @JvmField
    var downloadText: String = ""
    @JvmField
    var uploadText: String = ""

    override fun initView() {
        wifiName = intent.getStringExtra("wifiName")

        binding.backButton.setOnClickListener { onBackPressed() }

        netWorkState = NetworkUtil.currentState(this)

        viewModel.prepare()

        // 设置 SpeedTestConfig 超时为 5秒
        SpeedTestConfig.connectTimeoutMs = 5000
        SpeedTestConfig.readTimeoutMs = 5000

        // Observers are attached before the tests start, so no result is missed; index 0 is for
        // download and 1 for upload.
        viewModel.downloadResult.observe(this, StepObserver(0, this))
        viewModel.uploadResult.observe(this, StepObserver(1, this))
        // On cellular neither test runs, so the step-3 labels show the random fallbacks unless the
        // texts were set some other way.
        if (netWorkState != NetWorkState.CELLULAR) {
            viewModel.startDownloadTest()
            viewModel.startUploadTest()
        }

        // The scan animation keeps playing across all four stages and is cancelled only when stage
        // 4 completes.
        binding.scanAnimation.playAnimation()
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
        // Each stage's completion callback shows that stage's score and starts the next stage, so
        // the stages run strictly one after another. Each stage takes about 6.5 s: four animators
        // of 1.5 s each, plus a 500 ms pause.
        playSuccessAnimations(1) {
            binding.netInfo.cancelAnimation()
            binding.netInfo.visibility = View.GONE
            binding.netInfoRound.visibility = View.VISIBLE
            // nextInt's upper bound is exclusive, so this score ranges from 90 to 98; the later
            // stages give 70–94 and 80–94.
            val randomScore = Random.nextInt(90, 99)
            binding.netInfoText.text = "${resources.getString(R.string.net_info_text)}\n$randomScore"
            binding.statusIcon.setImageResource(R.drawable.ic_security)
            binding.boostTextTv1.text = resources.getString(R.string.net_sec_text1)
            binding.boostTextTv2.text = resources.getString(R.string.net_sec_text2)
            binding.boostTextTv3.text = resources.getString(R.string.net_sec_text3)
            binding.boostTextTv4.text = resources.getString(R.string.net_sec_text4)
            binding.netSecurity.visibility = View.VISIBLE
            binding.netSecurity.playAnimation()
            playSuccessAnimations(2) {
                binding.netSecurity.cancelAnimation()
                binding.netSecurity.visibility = View.GONE
                binding.netSecurityRound.visibility = View.VISIBLE
                val randomScore = Random.nextInt(70, 95)
                binding.netSecurityText.text =
                    "${resources.getString(R.string.net_security_text)}\n$randomScore"
                binding.statusIcon.setImageResource(R.drawable.ic_evalute_speed)
                binding.boostTextTv1.text = resources.getString(R.string.net_speed_text1)
                binding.boostTextTv2.text = resources.getString(R.string.net_speed_text2)
                binding.boostTextTv3.text = resources.getString(R.string.net_speed_text3)
                binding.boostTextTv4.text = resources.getString(R.string.net_speed_text4)
                binding.netSpeed.visibility = View.VISIBLE
                binding.netSpeed.playAnimation()
                playSuccessAnimations(3) {
                    binding.netSpeed.cancelAnimation()
                    binding.netSpeed.visibility = View.GONE
                    binding.netSpeedRound.visibility = View.VISIBLE
                    val randomScore = Random.nextInt(80, 95)
                    binding.netSpeedText.text =
                        "${resources.getString(R.string.net_speed_text)}\n$randomScore"
                    // The speed labels were made visible by the step-3 animators; they are hidden
                    // again before the signal stage reuses the icons.
                    binding.downloadSpeed.visibility = View.GONE
                    binding.uploadSpeed.visibility = View.GONE
                    binding.statusIcon.setImageResource(R.drawable.ic_signal)
                    binding.boostTextTv1.text = resources.getString(R.string.net_signal_text1)
                    binding.boostTextTv2.text = resources.getString(R.string.net_signal_text2)
                    binding.boostTextTv3.text = resources.getString(R.string.net_signal_text3)
                    binding.boostTextTv4.text = resources.getString(R.string.net_signal_text4)
                    binding.devSignal.visibility = View.VISIBLE
                    binding.devSignal.playAnimation()
                    playSuccessAnimations(4) {
                        binding.devSignal.cancelAnimation()
                        binding.devSignal.visibility = View.GONE
                        binding.devSignalRound.visibility = View.VISIBLE
                        val randomScore = Random.nextInt(80, 95)
                        binding.devSignalText.text =
                            "${resources.getString(R.string.dev_signal_text)}\n$randomScore"

                        binding.scanAnimation.cancelAnimation()
                        // The runnable receives this activity and a score from 80 to 94 as text;
                        // storing it in pendingStep lets onDestroy remove it if the page closes
                        // during the 500 ms delay.
                        val stepRunnable = SpeedStepRunnable(
                            this,
                            Random.nextInt(80, 95).toString()
                        )
                        pendingStep = stepRunnable
                        binding.backButton.postDelayed(stepRunnable, 500)
                    }
                }
            }
        }
    }

    /**
     * Resets the four status icons and spins them one after another in a single AnimatorSet,
     * ticking each when its animator ends. It then waits 500 ms, hides the icons and invokes
     * onAnimationEnd. The step argument matters only at step 3, when the third and fourth icons
     * also reveal the download and upload speed labels.
     */
    fun playSuccessAnimations(
        step: Int, onAnimationEnd: () -> Unit
    ) {
        // The previous stage left every icon as ic_success, so each stage starts by resetting them
        // to the loading drawable.
        binding.icSuccess1.setImageResource(com.fendelia.server.ctslink.R.drawable.loading)
        binding.icSuccess2.setImageResource(com.fendelia.server.ctslink.R.drawable.loading)
        binding.icSuccess3.setImageResource(com.fendelia.server.ctslink.R.drawable.loading)
        binding.icSuccess4.setImageResource(com.fendelia.server.ctslink.R.drawable.loading)

        val animator1 = createRotateAnimator(binding.icSuccess1)
        animator1.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess1.setImageResource(com.fendelia.server.ctslink.R.drawable.ic_success)
            }

            override fun onAnimationStart(animation: android.animation.Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess1.visibility = android.view.View.VISIBLE
            }
        })

        val animator2 = createRotateAnimator(binding.icSuccess2)
        animator2.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess2.setImageResource(com.fendelia.server.ctslink.R.drawable.ic_success)
            }

            override fun onAnimationStart(animation: android.animation.Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess2.visibility = android.view.View.VISIBLE
            }
        })

        val animator3 = createRotateAnimator(binding.icSuccess3)
        animator3.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess3.setImageResource(com.fendelia.server.ctslink.R.drawable.ic_success)
                // At step 3, the third icon's end shows the download speed and the fourth icon's
                // end shows the upload speed.
                if (step == 3) {
                    binding.downloadSpeed.visibility = View.VISIBLE
                    binding.downloadSpeed.text = resources.getString(
                        R.string.wifi_speed_val,
                        if (downloadText.isEmpty()) String.format(
                            "%.1f",
                            Random.nextDouble(2.1, 2.8)
                        ) else downloadText
                    )
                }
            }

            override fun onAnimationStart(animation: android.animation.Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess3.visibility = android.view.View.VISIBLE
            }
        })

        val animator4 = createRotateAnimator(binding.icSuccess4)
        animator4.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                binding.icSuccess4.setImageResource(com.fendelia.server.ctslink.R.drawable.ic_success)
                if (step == 3) {
                    binding.uploadSpeed.visibility = View.VISIBLE
                    binding.uploadSpeed.text = resources.getString(
                        R.string.wifi_speed_val,
                        if (uploadText.isEmpty()) String.format(
                            "%.1f",
                            Random.nextDouble(1.1, 1.6)
                        ) else uploadText
                    )
                }
            }

            override fun onAnimationStart(animation: android.animation.Animator) {
                super.onAnimationStart(animation)
                binding.icSuccess4.visibility = android.view.View.VISIBLE
            }
        })

        val animatorSet = android.animation.AnimatorSet()
        // Only the newest set is kept, which is enough because a stage's set starts only after the
        // previous set has ended.
        scanAnimatorSet = animatorSet
        animatorSet.playSequentially(animator1, animator2, animator3, animator4)
        animatorSet.start()

        // The end listener is attached after start(); it still fires, because the set finishes on
        // later animation frames.
        animatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                val next = Runnable {

                    binding.icSuccess1.visibility = android.view.View.INVISIBLE
                    binding.icSuccess2.visibility = android.view.View.INVISIBLE
                    binding.icSuccess3.visibility = android.view.View.INVISIBLE
                    binding.icSuccess4.visibility = android.view.View.INVISIBLE

                    onAnimationEnd.invoke()
                }
                // This overwrites the previous stage's runnable, which has already run by this
                // point, so onDestroy only needs to remove the latest one.
                pendingStep = next
                binding.backButton.postDelayed(next, 500)
            }
        })
    }

    /**
     * super is never called. Back, including the back button, shows the dialog when ExitAdHelper
     * allows it; otherwise it finishes the page.
     */
    override fun onBackPressed() {
        val dialog = CleanConfirmDialog(this)
        // Kept in a field so that onDestroy can dismiss the dialog if it is still showing.
        this.dialog = dialog
        dialog.setPage("speed_test_page")
        dialog.setListener(FuncAnimListener(dialog, this))
        if (ExitAdHelper.shouldShowExitAd(this)) {
            dialog.show()
        } else {
            finish()
        }
    }

    override fun getViewModelClass(): Class<SpeedTestViewModel> {
        return SpeedTestViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate
    }

    @JvmField
    var dialog: CleanConfirmDialog? = null

    /**
     * Holds the set for the current stage so that onDestroy can stop it.
     */
    private var scanAnimatorSet: android.animation.AnimatorSet? = null
    /**
     * Holds the last runnable posted on backButton, whether a stage transition or the final
     * SpeedStepRunnable.
     */
    private var pendingStep: Runnable? = null

    override fun onDestroy() {
        // Listeners are removed before cancel, because cancel triggers onAnimationEnd, which would
        // otherwise post the next stage onto a destroyed page.
        scanAnimatorSet?.removeAllListeners()
        scanAnimatorSet?.cancel()
        binding.backButton.removeCallbacks(pendingStep)
        super.onDestroy()
        // A dialog still showing after its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    companion object {
        @JvmField
        var cacheDuration: Long = java.util.concurrent.TimeUnit.MINUTES.toMillis(30)

        @JvmStatic
        fun isRecentlyEvaluated(wifiName: String): Boolean {
            // Returns true when no timestamp is stored under this Wi-Fi name (0 is the default) or
            // when the stored time is more than cacheDuration old. For example, a timestamp 10
            // minutes old gives 600,000 ms, which is not more than 1,800,000 ms, so the result is
            // false.
            val lastTimestamp = ConfigStore.getLong(wifiName, 0L)
            if (lastTimestamp == 0L) return true
            val now = System.currentTimeMillis()
            return (now - lastTimestamp) > cacheDuration
        }

        @JvmStatic
        fun start(context: Context, wifiName: String) {
            // When isRecentlyEvaluated returns true, the evaluation screen opens; otherwise the
            // recommendation screen is shown with type EVALUATE_NET and status "need".
            if (isRecentlyEvaluated(wifiName)) {
                val intent = Intent(context, EvaluateActivity::class.java)
                intent.putExtra("wifiName", wifiName)
                context.startActivity(intent)
                return
            }
            // The stored "eva_val" string, or an empty string if none is stored, becomes the
            // recommendation message.
            val msg = ConfigStore.getString("eva_val", "")
            NewRecommandActivity.launchRecommendWithStatus(
                context,
                context.getResources().getString(R.string.network_evaluate),
                msg,
                type = CompleteRecommendType.EVALUATE_NET,
                status = "need"
            )
        }

        @JvmStatic
        fun createRotateAnimator(view: View): ValueAnimator {
            // Each frame's value from 0 to 360 is passed to RotateUpdateListener for the given
            // view.
            val animator = ValueAnimator.ofFloat(0F, 360F)
            animator.setDuration(500L)
            // A repeatCount of 2 means three runs of 500 ms, so each animator lasts 1.5 s and a
            // four-icon set lasts 6 s.
            animator.repeatCount = 2
            animator.repeatMode = ValueAnimator.RESTART
            animator.addUpdateListener(RotateUpdateListener(view))
            return animator
        }

    }
}
