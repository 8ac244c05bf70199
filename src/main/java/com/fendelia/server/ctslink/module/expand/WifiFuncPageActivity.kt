/*
 * Runs a timed progress page for one of three network functions, chosen by an integer extra:
 * hardware acceleration, security check or network optimization. The companion's start first
 * checks whether that function's last completion timestamp in ConfigStore is more than 30 minutes
 * old, and only then opens this page; otherwise it goes straight to the recommend page. On the
 * page, setupViews picks texts, Lottie animations and a list of descriptions, starts an animator
 * that cycles through them, and posts a time-up message for 10 seconds later. That message stores
 * the completion time, opens the recommend page and finishes. A back press shows a confirm dialog,
 * and confirming it stops the timer and animations and finishes through the ad manager's callback.
 */
package com.fendelia.server.ctslink.module.expand

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.ads.page.PageAdManager
import app.module.base.util.ConfigStore
import app.base.utils.system.SystemInfo2
import app.lockscreen.permission.ConfirmStopDialog
import app.tracking.helper.TrackHelper
import app.ui.binding.LottieBaseBinding
import app.base.vm.BaseViewModel
import com.airbnb.lottie.LottieDrawable
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import com.jalritec.ui.base.BaseActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Activity hosting the page; open so that start can launch a subclass given through its page
 * parameter.
 */
open class WifiFuncPageActivity : BaseActivity<BaseViewModel, LottieBaseBinding>() {
    /**
     * Function code from the launching intent; it selects every per-function branch below.
     */
    private var type: Int = FUNC_TYPE_HARDWARE_ACCELERATED

    private var source: String = "home"
    /**
     * Set once the time-up message has run, so onResume repeats finishWithRecommend if the
     * activity comes back to the foreground.
     */
    private var pendingFinish = false

    private var exitDialog: ConfirmStopDialog? = null
    private var descAnimator: ValueAnimator? = null
    /**
     * Position in descList of the text now shown; each animator repeat moves it forward by one.
     */
    private var descIndex = 0
    private var descList = ArrayList<String>(4)

    /**
     * Placement key passed both to the banner ad and to the exit ad.
     */
    private var afterStandaloneTag = ""
    private var finishText = ""
    /**
     * Runs on the main looper, so the time-up work touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_WHAT_TIME_UP -> {
                    finishWithRecommend()
                    pendingFinish = true
                }
            }
            // Returning false lets Handler fall through to its own handleMessage after this
            // callback.
            return false
        }
    })

    override fun getLayoutId(): Int {
        return R.layout.lbesec_activity_func_page
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun setupViews() {
        val intent = intent
        if (intent != null) {
            // A missing extra gives 1, which is FUNC_TYPE_HARDWARE_ACCELERATED.
            type = intent.getIntExtra(KEY_TYPE, 1)
            // A missing extra turns into the text "null", because Kotlin's toString on a null
            // String? returns it.
            source = intent.getStringExtra(KEY_SOURCE).toString()
        }
        // Must run before startAnimations, because it fills descList through loadDescList, and
        // startDescAnimation reads that list.
        applyFuncTexts()
        binding.mIcon.setOnClickListener { onBackPressed() }
        // setupAnimations loads the Lottie files that startAnimations then plays, so these two
        // calls keep this order.
        setupAnimations()
        startAnimations()
        trackPageShow()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onResume() {
        super.onResume()
        if (pendingFinish) {
            finishWithRecommend()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending time-up message so it cannot open the recommend page after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
        releaseAnimators()
    }

    /**
     * For a type outside the three codes, no branch runs: the layout's default texts stay, and the
     * shared recommendType keeps whatever value it last had.
     */
    private fun applyFuncTexts() {
        when (type) {
            FUNC_TYPE_HARDWARE_ACCELERATED -> {
                binding.funcTitle.text = resources.getString(R.string.hw_accelerate)
                binding.funcDesc.text = resources.getString(R.string.hw_acc_desc)
                finishText = resources.getString(R.string.accelerate_ok)
                recommendType = CompleteRecommendType.HARDWARE_ACCELERATED
                afterStandaloneTag = "speed_up_after_standalone"
            }
            FUNC_TYPE_SECURITY_CHECK -> {
                binding.funcTitle.text = resources.getString(R.string.security_testing)
                binding.funcDesc.text = resources.getString(R.string.security_desc)
                finishText = resources.getString(R.string.testing_ok)
                recommendType = CompleteRecommendType.SECURITY_CHECK
                afterStandaloneTag = "security_check_after_standalone"
            }
            FUNC_TYPE_NETWORK_OPTIMIZE -> {
                binding.funcTitle.text = resources.getString(R.string.net_optimize)
                binding.funcDesc.text = resources.getString(R.string.net_opt_desc)
                finishText = resources.getString(R.string.optimize_ok)
                recommendType = CompleteRecommendType.NETWORK_OPTIMIZE
                afterStandaloneTag = "network_optimize_after_standalone"
            }
        }
        // Appends to descList rather than replacing it, and runs once per setupViews.
        loadDescList()
        PageAdManager.INSTANCE.showBannerAdInApp(this, afterStandaloneTag)
    }

    private fun startAnimations() {
        binding.funcAnim.playAnimation()
        // Only hardware acceleration has a second animation; the other types leave func2Anim
        // without a file.
        if (type == FUNC_TYPE_HARDWARE_ACCELERATED) {
            binding.func2Anim.playAnimation()
        }
        startDescAnimation(binding.funcDesc)
        // 10000 ms, so the page finishes 10 seconds after the animations start, unless the exit
        // path removes the message first.
        handler.sendEmptyMessageDelayed(MSG_WHAT_TIME_UP, 10000)
    }

    private fun showExitDialog() {
        // Each back press builds a new dialog and replaces the reference, so dismissExitDialog can
        // only close the latest one.
        exitDialog = ConfirmStopDialog(this)
        exitDialog?.let { dialog ->
            dialog.setSource(
                when (type) {
                    FUNC_TYPE_HARDWARE_ACCELERATED -> "speed_up_page"
                    FUNC_TYPE_SECURITY_CHECK -> "security_check_page"
                    FUNC_TYPE_NETWORK_OPTIMIZE -> "network_optimize_page"
                    else -> ""
                }
            )
            dialog.setConfirmListener {
                dialog.onClose()
                exitWithAd()
            }
            // Shows the dialog only while the activity is alive.
            if (SystemInfo2.isActivityAlive(this)) {
                dialog.show()
            }
        }
    }

    private fun dismissExitDialog() {
        exitDialog?.let {
            if (it.isShowing) {
                it.onClose()
            }
        }
    }

    private fun exitWithAd() {
        // Removes the timer first, so the time-up path cannot open the recommend page while the ad
        // is showing.
        handler.removeMessages(MSG_WHAT_TIME_UP)
        releaseAnimators()
        PageAdManager.INSTANCE.showAdWithTimeout(this, afterStandaloneTag, Runnable {
            finish()
        })
    }

    /**
     * Closes the dialog, launches the recommend page from this activity, then finishes.
     */
    private fun finishWithRecommend() {
        dismissExitDialog()
        showRecommendPage()
        finish()
    }

    private fun showRecommendPage() {
        val text: String
        val source: String
        // Stores the current time under the key that isHardwareExpired reads, so a start within
        // the next 30 minutes skips this page.
        if (recommendType == CompleteRecommendType.HARDWARE_ACCELERATED) {
            ConfigStore.putLong("config_hardware acceleration", System.currentTimeMillis())
            // The random term is 0 to 20 inclusive, so the percentage is 120 to 140; a draw of 7
            // gives 127.
            text = "已加速${(0..20).random() + 120}%"
            source = "speed_up_page"
        } else if (recommendType == CompleteRecommendType.SECURITY_CHECK) {
            ConfigStore.putLong("config_security_check", System.currentTimeMillis())
            text = "网络安全已优化完成"
            source = "security_check_page"
        } else if (recommendType == CompleteRecommendType.NETWORK_OPTIMIZE) {
            ConfigStore.putLong("config_network_optimize", System.currentTimeMillis())
            text = "网络已优化至最佳"
            source = "network_optimize_page"
        } else {
            text = ""
            source = ""
        }
        // Passes "need" as the last argument, while the companion's direct path passes "finished".
        WifiRecommandActivity.Companion.startRecommendPage(
            this, finishText, text, null,
            recommendType, null, "event_finish_page_show",
            source, null, "need"
        )
    }

    /**
     * Both animation views loop without end; releaseAnimators is what stops them.
     */
    private fun setupAnimations() {
        when (type) {
            FUNC_TYPE_HARDWARE_ACCELERATED -> {
                binding.funcAnim.setAnimation("anim/chip_anim.json")
                binding.funcAnim.repeatMode = LottieDrawable.RESTART
                binding.funcAnim.repeatCount = LottieDrawable.INFINITE
                binding.func2Anim.setAnimation("anim/light_boost.json")
                binding.func2Anim.repeatMode = LottieDrawable.RESTART
                binding.func2Anim.repeatCount = LottieDrawable.INFINITE
            }
            FUNC_TYPE_SECURITY_CHECK -> {
                binding.funcAnim.setAnimation("anim/security_testing.json")
                binding.funcAnim.repeatMode = LottieDrawable.RESTART
                binding.funcAnim.repeatCount = LottieDrawable.INFINITE
            }
            FUNC_TYPE_NETWORK_OPTIMIZE -> {
                binding.funcAnim.setAnimation("anim/net_optimize.json")
                binding.funcAnim.repeatMode = LottieDrawable.RESTART
                binding.funcAnim.repeatCount = LottieDrawable.INFINITE
            }
        }
    }

    private fun trackPageShow() {
        when (type) {
            FUNC_TYPE_HARDWARE_ACCELERATED -> TrackHelper.trackEvent("event_speed_up_page_show", "source", source)
            FUNC_TYPE_SECURITY_CHECK -> TrackHelper.trackEvent("event_security_check_page_show", "source", source)
            FUNC_TYPE_NETWORK_OPTIMIZE -> TrackHelper.trackEvent("event_network_optimize_page_show", "source", source)
        }
    }

    /**
     * An unknown type yields a single empty string, so the animator still has one entry.
     */
    private fun loadDescList() {
        val descArray = when (type) {
            FUNC_TYPE_HARDWARE_ACCELERATED -> resources.getStringArray(R.array.hw_acc)
            FUNC_TYPE_SECURITY_CHECK -> resources.getStringArray(R.array.sec_checks)
            FUNC_TYPE_NETWORK_OPTIMIZE -> resources.getStringArray(R.array.net_opts)
            else -> {
                arrayOf("")
            }
        }
        descArray.forEach { descList.add(it) }
    }

    /**
     * An earlier animator is torn down only while it is started; otherwise the reference is simply
     * overwritten.
     */
    private fun startDescAnimation(titleView: TextView) {
        if (descAnimator != null) {
            if (descAnimator!!.isStarted) {
                descAnimator?.cancel()
                descAnimator?.removeAllListeners()
                descAnimator?.removeAllUpdateListeners()
                descAnimator = null
            }
        }
        // The height is 0 before the first layout pass, so 30 dp converted to pixels is used
        // instead.
        var tHeight = titleView.height
        if (tHeight == 0) {
            tHeight = SystemInfo2.dpToPx(this, 30)
        }
        refreshDescText()
        // Over 2000 ms the value goes 1 to 0 to -1, so the view slides from one height below, to
        // rest, to one height above, while alpha goes 0 to 1 to 0. At a value of 0.5 the offset is
        // half the height and alpha is 0.5.
        descAnimator = ValueAnimator.ofFloat(1f, 0f, -1f)
        descAnimator?.addUpdateListener { anim ->
            val value = anim.animatedValue as Float
            titleView.translationY = value * tHeight
            titleView.alpha = 1f - abs(value)
        }
        descAnimator!!.repeatCount = ValueAnimator.INFINITE
        descAnimator?.repeatMode = ValueAnimator.RESTART
        descAnimator?.interpolator = LinearInterpolator()
        descAnimator?.duration = 2000
        descAnimator?.addListener(object : AnimatorListenerAdapter() {
            // Each repeat clears the text, resets the offset and shows the next entry. With four
            // entries, indices 0 to 3 are shown, and on the fourth repeat refreshDescText finds
            // index 4 and cancels the animator.
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                binding.funcDesc.text = ""
                binding.funcDesc.translationY = 0f
                descIndex += 1
                refreshDescText()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
            }
        })
        descAnimator?.start()
    }

    /**
     * Called both from onDestroy and before the exit ad; each animation is stopped only if it is
     * running.
     */
    private fun releaseAnimators() {
        if (binding.funcAnim.isAnimating) {
            binding.funcAnim.cancelAnimation()
        }
        if (binding.func2Anim.isAnimating) {
            binding.func2Anim.cancelAnimation()
        }
        if (descAnimator != null && descAnimator!!.isStarted) {
            descAnimator?.cancel()
        }
    }


    /**
     * Clears the text and cancels the animator once the index passes the end of the list; an empty
     * list just resets the index.
     */
    private fun refreshDescText() {
        if (descList.isEmpty()) {
            descIndex = 0
            return
        }
        if (descIndex >= descList.size) {
            binding.funcDesc.text = ""
            descAnimator?.cancel()
            return
        }
        binding.funcDesc.text = descList[descIndex]
    }

    companion object {
        private const val MSG_WHAT_TIME_UP = 0x1

        /**
         * These codes travel as the KEY_TYPE intent extra and must match the values that callers
         * of start pass in.
         */
        const val FUNC_TYPE_HARDWARE_ACCELERATED = 1
        const val FUNC_TYPE_SECURITY_CHECK = 2
        const val FUNC_TYPE_NETWORK_OPTIMIZE = 3

        private const val KEY_TYPE = "type"
        private const val KEY_SOURCE = "source"

        /**
         * 30 minutes, which is 1,800,000 ms; the expiry checks compare against it.
         */
        private var recommendTimeout: Long = TimeUnit.MINUTES.toMillis(30L)

        /**
         * Kept in the companion, so start and every page instance share it; the last one to write
         * it wins.
         */
        var recommendType: CompleteRecommendType = CompleteRecommendType.NONE


        fun start(
            cxt: Context, fromType: Int, fromSource: String,
            page: Class<out WifiFuncPageActivity> = WifiFuncPageActivity::class.java
        ) {

            // && binds tighter than ||, so each type is paired only with its own expiry check.
            if (fromType == FUNC_TYPE_HARDWARE_ACCELERATED && isHardwareExpired() ||
                fromType == FUNC_TYPE_SECURITY_CHECK && isSecurityCheckExpired() ||
                fromType == FUNC_TYPE_NETWORK_OPTIMIZE && isNetworkOptimizeExpired()
            ) {
                //已超时，进入对应的功能页
                val intent = Intent(cxt, page)
                intent.putExtra(KEY_TYPE, fromType)
                intent.putExtra(KEY_SOURCE, fromSource)
                // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP reuses an
                // existing instance of the page in the task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                cxt.startActivity(intent)
                return
            }

            //未超时，跳转推荐页
            val title: String
            val description: String
            val from: String
            // Stays empty for an unknown type, and so does the title built from it.
            var finishText = ""

            if (fromType == FUNC_TYPE_HARDWARE_ACCELERATED) {
                finishText = cxt.resources.getString(R.string.accelerate_ok)
                // Sets the shared recommendType even though no page instance is created on this
                // path.
                recommendType = CompleteRecommendType.HARDWARE_ACCELERATED
                description = "您的硬件已优化至最佳"
                from = "speed_up_page"
            } else if (fromType == FUNC_TYPE_SECURITY_CHECK) {
                finishText = cxt.resources.getString(R.string.testing_ok)
                recommendType = CompleteRecommendType.SECURITY_CHECK
                description = "您的网络当前状况极佳"
                from = "security_check_page"
            } else if (fromType == FUNC_TYPE_NETWORK_OPTIMIZE) {
                finishText = cxt.resources.getString(R.string.optimize_ok)
                recommendType = CompleteRecommendType.NETWORK_OPTIMIZE
                description = "您的网络已优化至最佳"
                from = "network_optimize_page"
            } else {
                description = ""
                from = ""
            }
            title = finishText
            WifiRecommandActivity.Companion.startRecommendPage(
                cxt, title, description, null,
                recommendType, null, "event_finish_page_show",
                from, null, "finished"
            )

        }

        private fun getTimeout(): Long {
            return recommendTimeout
        }

        private fun isHardwareExpired(): Boolean {
            // If nothing has been stored, the default of 0 makes the elapsed time the full epoch
            // milliseconds, so the first use always counts as expired.
            val value = ConfigStore.getLong("config_hardware acceleration", 0)
            val gone = System.currentTimeMillis() - value
            // For example, 1,200,000 ms elapsed is not more than 1,800,000, so this returns false
            // and start goes to the recommend page.
            return gone > getTimeout() // 30 * 60 * 1000
        }

        private fun isSecurityCheckExpired(): Boolean {
            // Same rule as isHardwareExpired, but it reads the timestamp that showRecommendPage
            // writes for the security check.
            val value = ConfigStore.getLong("config_security_check", 0)
            val gone = System.currentTimeMillis() - value
            return gone > getTimeout() // 30 * 60 * 1000
        }

        private fun isNetworkOptimizeExpired(): Boolean {
            // Same rule again, for the timestamp stored after network optimization.
            val value = ConfigStore.getLong("config_network_optimize", 0)
            val gone = System.currentTimeMillis() - value
            return gone > getTimeout() // 30 * 60 * 1000
        }

    }

}
