/*
 * Runs a boost animation screen and then hands off to a result page. The companion's start checks
 * a timestamp in ConfigStore and either opens this activity or goes straight to the recommend
 * page. setupViews plays the view animation; its end triggers showComplete, which shrinks that
 * view, grows the clean icon and, after a short delay, calls jumpToResult, which saves a new
 * timestamp and finishes. Back presses and title taps go through a confirm dialog, which finishes
 * the page only after an ad attempt. The main-thread handler is shared state that onDestroy
 * clears.
 */
package com.fendelia.server.ctslink.module.clean.accelerate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.tracking.helper.TrackHelper
import app.base.utils.system.SystemInfo2
import com.fendelia.server.ctslink.R
import app.ads.page.PageAdManager
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity
import app.lockscreen.permission.ConfirmStopDialog
import app.module.base.util.ConfigStore
import app.base.vm.BaseViewModel
import com.jalritec.ui.base.BaseActivity
import app.ui.binding.AnimBindingBase

class WifiAccelerateActivity : BaseActivity<BaseViewModel, AnimBindingBase>() {
    /**
     * Holds only the most recently created dialog, so onDestroy closes that one.
     */
    private var dialog: ConfirmStopDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Back never closes the page directly; leaving requires confirming in the dialog.
     */
    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.onClose()
        // Drops the pending 500 ms jumpToResult post, so no result page is started after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId() = R.layout.lbesec_activity_accelerate_layout
    override fun getViewModelClass() = BaseViewModel::class.java

    override fun setupViews() {
        PageAdManager.INSTANCE.showBannerAdInApp(this, "accelerate_after_standalone")
        SystemInfo2.applyStatusBarMargin(binding.layoutTitle)
        binding.layoutTitle.setOnClickListener {
            showStopDialog()
        }
        binding.vAnim.playAnimation()
        // Within this code, showComplete is reached only from this end callback, so the completion
        // sequence starts only when this animation ends.
        binding.vAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.vAnim.cancelAnimation()
                showComplete()
            }
        })
        TrackHelper.trackEvent(
            "event_accelerate_page_show",
            "source",
            intent?.getStringExtra("source")
        )
    }

    fun showComplete() {
        binding.tvComplete.text = resources.getString(R.string.had_speed_finish)
        // Shrink keeps createAnimator's default 400 ms and grow is set to 800 ms. With the 500 ms
        // post, the result page opens about 1.7 s after the view animation ends.
        val shrinkAnimator = createAnimator(1.0f, 0.0f, {
            val value = it.animatedValue as Float
            binding.vAnim.alpha = value
            binding.vAnim.scaleX = value
            binding.vAnim.scaleY = value
        }, {
            binding.vAnim.visibility = View.INVISIBLE
            binding.vAnim.alpha = 1.0f
            binding.vAnim.scaleX = 1.0f
            binding.vAnim.scaleY = 1.0f
            binding.ivClean.visibility = View.VISIBLE
        })
        val growAnimator = createAnimator(0.0f, 1.0f, {
            val value = it.animatedValue as Float
            binding.ivClean.scaleX = value
            binding.ivClean.scaleY = value
            binding.ivClean.alpha = value
        }, {
            binding.ivClean.visibility = View.VISIBLE
        }).apply { duration = 800 }
        AnimatorSet().apply {
            playSequentially(shrinkAnimator, growAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    handler.postDelayed({
                        jumpToResult()
                    }, 500)
                }
            })
            start()
        }
    }

    fun showStopDialog() {
        dialog = ConfirmStopDialog(this).apply {
            setSource("accelerate_page")
            setConfirmListener {
                this.onClose()
                finishStandalone()
            }
            // The dialog is still created and stored when the activity is not alive; only show is
            // skipped.
            if (SystemInfo2.isActivityAlive(this@WifiAccelerateActivity)) {
                show()
            }
        }
    }

    private fun finishStandalone() {
        // finish runs inside the ad callback, so the page stays open until the ad call reports
        // back. The alive check stops finish from being called on an activity that is already
        // gone.
        PageAdManager.INSTANCE.showAdWithTimeout(this, "accelerate_after_standalone") {
            if (SystemInfo2.isActivityAlive(this)) finish()
        }
    }

    fun createAnimator(
        valueFrom: Float,
        valueTo: Float,
        listener: ValueAnimator.AnimatorUpdateListener,
        onEnd: () -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(valueFrom, valueTo).apply {
            addUpdateListener(listener)
            duration = 400
            // Once finished, the animator strips its update and lifecycle listeners, including
            // this one, before calling onEnd. A later restart would then neither move the views
            // nor call onEnd again.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@apply.removeAllUpdateListeners()
                    this@apply.removeAllListeners()
                    onEnd.invoke()
                }
            })
        }
    }

    private fun jumpToResult() {
        val title = resources.getString(R.string.accelerate_ok)
        val description = resources.getString(R.string.phone_boost_optimized)
        WifiRecommandActivity.Companion.startRecommendPageSimple(
            this,
            title,
            description,
            null,
            CompleteRecommendType.ONE_KEY_BOOST,
            "event_finish_page_show",
            "accelerate_page",
            null
        )
        // Stamping the time here restarts the cooldown that start checks, so only a completed run
        // counts. Backing out through the dialog leaves the timestamp unchanged.
        Launcher.saveBoostTime()
            finish()
    }
    companion object Launcher {

        /**
         * 保存一键加速的最后执行时间
         */
        fun saveBoostTime() {
            ConfigStore.putLong(
                "onekey_boost_interval",
                System.currentTimeMillis()
            )
        }

        /**
         * 检查一键加速是否在冷却时间内
         * @return true表示已过冷却时间，可以执行加速；false表示在冷却时间内，需要显示推荐页
         */
        fun isCooldownExpired(): Boolean {
            // With no saved value, the default 0 makes the difference the full epoch time, so the
            // first call returns true. For example, a value saved at t and checked at t+120000
            // gives 120000, which is not above 180000, so the result is false.
            val lastBoostTime = ConfigStore.getLong(
                "onekey_boost_interval", 0L
            )
            // 冷却时间为 3 分钟
            return System.currentTimeMillis() - lastBoostTime > 180000L
        }

        fun start(cxt: Context, number: Long, source: String?) {

            if (isCooldownExpired()) {
                val intent = Intent(cxt, WifiAccelerateActivity::class.java).apply {
                    putExtra("source", source)
                    putExtra("number", number)
                    // NEW_TASK lets callers pass a non-activity context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                cxt.startActivity(intent)
            } else {
                // Inside the cooldown the animation is skipped and the recommend page opens
                // directly, with up_speed as its title instead of accelerate_ok.
                WifiRecommandActivity.Companion.startRecommendPageSimple(
                    cxt,
                    cxt.resources.getString(R.string.up_speed),
                    cxt.resources.getString(R.string.phone_boost_optimized),
                    "",
                    CompleteRecommendType.ONE_KEY_BOOST,
                    "event_finish_page_show",
                    "accelerate_page",
                    null
                )
            }
        }
    }
}
