/*
 * Runs a timed feature screen for one of three types (hardware acceleration, security check,
 * network optimization) and then hands off to a recommendation result page. The companion launch
 * first compares the stored last-run timestamp with recheckIntervalMillis to decide whether to
 * open this screen at all. Inside the screen, initViews picks texts, Lottie animations and
 * tracking events by type, starts a repeating text animator and posts a delayed message. When that
 * message fires, showResultPage stores a fresh timestamp, launches the result page and finishes.
 * recommendType lives in the companion, so every instance and launch share it, and it must be set
 * before showResultPage reads it.
 */
package com.fendelia.server.ctslink.module.expand

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieDrawable
import com.fendelia.server.ctslink.R
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType
import com.fendelia.server.ctslink.module.complete.NewRecommandActivity
import com.jalritec.ui.base.BaseActivity
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import ub20.ub17.ub20.ub39.ExitViewModel
import ub20.ub17.ub39.ub1c.ExitAdHelper
import ub20.ub17.ub39.ub2b.ConfigStore
import ub20.ub17.ub39.ub32.EventTracker
import ub20.ub22.ub39.ub39.ub30.FeatureFlags
import ub20.ub22.ub39.ub39.ub39.ub23.CleanConfirmDialog
import ub20.ub22.ub39.ub39.ub39.ub2b.AnimatedFrameListener
import ub20.ub22.ub39.ub39.ub39.ub2b.DialogCallback
import ub20.ub22.ub39.ub39.ub39.ub2b.FuncAnimListener
import ub20.ub30.ub39.ub39.ub22.FuncPageBinding

class FuncPageActivity : BaseActivity<ExitViewModel?, FuncPageBinding?>() {
    /**
     * Feature selector read from the intent: 1 is hardware acceleration, 2 security check, 3
     * network optimization, and 1 is the default when the extra is missing.
     */
    var type = 1

    var successText = ""

    /**
     * Position in descriptions that updateDescription shows; once it reaches the list size, the
     * text is cleared and the text animator is cancelled.
     */
    var descIndex = 0

    var textAnimator: ValueAnimator? = null

    var source = "home"

    /**
     * The capacity of 4 is only an initial size; initViews adds every entry of the chosen string
     * array.
     */
    val descriptions: ArrayList<String> = ArrayList<String>(4)

    /**
     * Set once the result page has been shown, so that onResume opens it again if the activity
     * comes back to the foreground.
     */
    var resultPending = false

    var dialog: CleanConfirmDialog? = null

    var standaloneKey = ""

    // Message 1 fires when the scan time is over and opens the result page.
    val messageCallback = Handler.Callback { msg ->
        if (msg.what == 1) {
            showResultPage()
            resultPending = true
        }
        false
    }
    /**
     * Bound to the main looper, so showResultPage runs on the UI thread; onDestroy clears its
     * queue so a pending message cannot fire after the activity is gone.
     */
    val handler: Handler = Handler(Looper.getMainLooper(), messageCallback)

    override fun onResume() {
        super.onResume()
        if (this.resultPending) {
            showResultPage()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_func_page
    }

    override fun getViewModelClass(): Class<ExitViewModel?> {
        return ExitViewModel::class.java
    }

    override fun initViews() {
        val intent = getIntent()
        if (intent != null) {
            // The source extra is passed through to the show and result tracking events.
            type = intent.getIntExtra("type", 1)
            source = intent.getStringExtra("source").toString()
        }
        when (type) {
            1 -> {
                binding.funcTitle.setText(resources.getString(R.string.hw_accelerate))
                binding.funcDesc.setText(resources.getString(R.string.hw_acc_desc))
                successText = resources.getString(R.string.accelerate_ok)
                setRecommendType(CompleteRecommendType.HARDWARE_ACCELERATED)
                standaloneKey = "speed_up_after_standalone"
            }

            2 -> {
                binding.funcTitle.setText(resources.getString(R.string.security_testing))
                binding.funcDesc.setText(resources.getString(R.string.security_desc))
                successText = resources.getString(R.string.testing_ok)
                setRecommendType(CompleteRecommendType.SECURITY_CHECK)
                standaloneKey = "security_check_after_standalone"
            }

            3 -> {
                binding.funcTitle.setText(resources.getString(R.string.net_optimize))
                binding.funcDesc.setText(resources.getString(R.string.net_opt_desc))
                successText = resources.getString(R.string.optimize_ok)
                setRecommendType(CompleteRecommendType.NETWORK_OPTIMIZE)
                standaloneKey = "network_optimize_after_standalone"
            }
        }
        val texts: Array<String>
        when (type) {
            1 -> texts = resources.getStringArray(R.array.hw_acc)
            2 -> texts = resources.getStringArray(R.array.sec_checks)
            3 -> texts = resources.getStringArray(R.array.net_opts)
            else -> texts = arrayOf("")
        }
        for (text in texts) {
            descriptions.add(text)
        }
        // The key set in the type branch above is passed here, so a type outside 1 to 3 passes the
        // key's initial value unchanged.
        FeatureFlags.markStandalone(this, standaloneKey)
        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@FuncPageActivity.onBackPressed()
            }
        })

        // Only type 1 loads a second animation into func2Anim, which is why func2Anim is played
        // only for that type below.
        when (type) {
            1 -> {
                binding.funcAnim.setAnimation("anim/chip_anim.json")
                binding.funcAnim.setRepeatMode(LottieDrawable.RESTART)
                binding.funcAnim.setRepeatCount(LottieDrawable.INFINITE)
                binding.func2Anim.setAnimation("anim/light_boost.json")
                binding.func2Anim.setRepeatMode(LottieDrawable.RESTART)
                binding.func2Anim.setRepeatCount(LottieDrawable.INFINITE)
            }

            2 -> {
                binding.funcAnim.setAnimation("anim/security_testing.json")
                binding.funcAnim.setRepeatMode(LottieDrawable.RESTART)
                binding.funcAnim.setRepeatCount(LottieDrawable.INFINITE)
            }

            3 -> {
                binding.funcAnim.setAnimation("anim/net_optimize.json")
                binding.funcAnim.setRepeatMode(LottieDrawable.RESTART)
                binding.funcAnim.setRepeatCount(LottieDrawable.INFINITE)
            }
        }

        binding.funcAnim.playAnimation()
        if (type == 1) {
            binding.func2Anim.playAnimation()
        }

        val tv = binding.funcDesc
        val existing = textAnimator
        // Stops and detaches an animator from an earlier initViews run, so its listeners can no
        // longer drive the description view once the new one starts.
        if (existing != null && existing.isStarted()) {
            textAnimator!!.cancel()
            textAnimator!!.removeAllListeners()
            textAnimator!!.removeAllUpdateListeners()
            textAnimator = null
        }
        // Falls back to 30dp when the view has not been laid out yet.
        val height = Ref.IntRef()
        height.element = tv.getHeight()
        if (height.element == 0) height.element = ExitAdHelper.dpToPx(this, 30)
        // Shows the first description before the animator starts, so the view is not blank during
        // the first cycle.
        updateDescription()
        val anim: ValueAnimator =
            ValueAnimator.ofFloat(1f, 0f, -1f)
        textAnimator = anim
        anim.addUpdateListener(AnimatedFrameListener(tv, height))
        textAnimator!!.setRepeatCount(ValueAnimator.INFINITE)
        textAnimator!!.setRepeatMode(ValueAnimator.RESTART)
        textAnimator!!.setInterpolator(LinearInterpolator())
        textAnimator!!.setDuration(2000)
        textAnimator!!.addListener(FuncAnimListener(this))
        textAnimator!!.start()
        // The scan lasts 10 seconds: message 1 then reaches messageCallback, which opens the
        // result page.
        handler.sendEmptyMessageDelayed(1, 10000)

        when (type) {
            1 -> {
                EventTracker.track("event_speed_up_page_show", "source", source)
            }

            2 -> {
                EventTracker.track("event_security_check_page_show", "source", source)
            }

            3 -> {
                EventTracker.track("event_network_optimize_page_show", "source", source)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A new dialog is built on each back press; showResultPage later dismisses whatever dialog
        // this field holds.
        dialog = CleanConfirmDialog(this)
        val scene: String
        when (type) {
            1 -> scene = "speed_up_page"

            2 -> scene = "security_check_page"

            3 -> scene = "network_optimize_page"

            else -> scene = ""
        }
        dialog!!.setSource(scene)
        dialog!!.setCallback(DialogCallback(dialog!!, this))
        // The exit confirmation appears only when ExitAdHelper reports an ad ready; otherwise back
        // closes the screen at once.
        if (ExitAdHelper.isAdReady(this)) {
            dialog!!.show()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        releaseAnimations()
    }

    fun updateDescription() {
        // With no descriptions, the index is reset and the view keeps its current text.
        if (descriptions.isEmpty()) {
            descIndex = 0
            return
        }
        if (descIndex >= descriptions.size) {
            binding.funcDesc.setText("")
            if (textAnimator!=null) textAnimator!!.cancel()
            return
        }
        binding.funcDesc.setText(descriptions.get(descIndex))
    }

    fun releaseAnimations() {
        if (binding.funcAnim.isAnimating()) binding.funcAnim.cancelAnimation()
        if (binding.func2Anim.isAnimating()) binding.func2Anim.cancelAnimation()
        if (textAnimator != null) {
            if (textAnimator!=null&&textAnimator!!.isStarted) {
                textAnimator!!.cancel()
            }
        }
    }

    /**
     * The timestamps written here use the same keys that launch reads, so a completed run makes
     * launch bypass this screen for recheckIntervalMillis.
     */
    fun showResultPage() {
        // The dialog is dismissed before finish so no confirmation window stays open over a
        // finishing activity.
        if (dialog != null && dialog!!.isShowing()) {
            dialog!!.dismiss()
        }
        var gain = ""
        var pageName = ""
        if (recommendType == CompleteRecommendType.HARDWARE_ACCELERATED) {
            ConfigStore.putLong("config_hardware acceleration", System.currentTimeMillis())
            // Picks a random 0..20 and adds 120, so the reported gain lies between 120 and 140
            // percent; for example, a roll of 7 yields 127.
            gain = "已加速" + ((0..20).random() + 120) + "%"
            pageName = "speed_up_page"
        } else if (recommendType == CompleteRecommendType.SECURITY_CHECK) {
            ConfigStore.putLong("config_security_check", System.currentTimeMillis())
            gain = "网络安全已优化完成"
            pageName = "security_check_page"
        } else if (recommendType == CompleteRecommendType.NETWORK_OPTIMIZE) {
            ConfigStore.putLong("config_network_optimize", System.currentTimeMillis())
            gain = "网络已优化至最佳"
            pageName = "network_optimize_page"
        }
        NewRecommandActivity.RecommendLauncher.launchRecommendWithStatus(
            this, successText, gain,
            recommendType = recommendType, eventName = "event_finish_page_show",
            pageName = pageName, status = "need"
        )
        // The result page is started with status "need", while launch uses "finished" when it
        // bypasses the scan.
        finish()
    }

    companion object {
        /**
         * Static, so it survives across instances and is overwritten by whichever of initViews or
         * launch last called setRecommendType.
         */
        private var recommendType: CompleteRecommendType = CompleteRecommendType.NONE

        // Runs the feature page only when the last run is older than the recheck interval;
        // otherwise goes straight to the result page.
        @JvmStatic
        fun launch(context: Context, type: Int, source: String) {
            var canSkip: Boolean = false
            if (type == 1) {
                // A feature never run reads the default 0, so the elapsed time is the whole
                // current clock value and always exceeds the interval; for example, a run 10
                // minutes ago gives 600000 ms, below the 1800000 ms default, so the screen is
                // bypassed.
                canSkip = System.currentTimeMillis() - ConfigStore.getLong(
                    "config_hardware acceleration",
                    0
                ) > recheckIntervalMillis
            } else if (type == 2) {
                canSkip = System.currentTimeMillis() - ConfigStore.getLong(
                    "config_security_check",
                    0
                ) > recheckIntervalMillis
            } else if (type == 3) {
                canSkip = System.currentTimeMillis() - ConfigStore.getLong(
                    "config_network_optimize",
                    0
                ) > recheckIntervalMillis
            }
            if (canSkip) {
                val intent = Intent(context, FuncPageActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("source", source)
                // NEW_TASK allows the start from a context that is not an Activity, and CLEAR_TOP
                // removes activities above an existing instance of this screen in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            }

            var description = ""
            val resultText: String
            val pageName: String
            if (type == 1) {
                description = context.resources.getString(R.string.accelerate_ok)
                setRecommendType(CompleteRecommendType.HARDWARE_ACCELERATED)
                resultText = "您的硬件已优化至最佳"
                pageName = "speed_up_page"
            } else if (type == 2) {
                description = context.resources.getString(R.string.testing_ok)
                setRecommendType(CompleteRecommendType.SECURITY_CHECK)
                resultText = "您的网络当前状况极佳"
                pageName = "security_check_page"
            } else if (type == 3) {
                description = context.resources.getString(R.string.optimize_ok)
                setRecommendType(CompleteRecommendType.NETWORK_OPTIMIZE)
                resultText = "您的网络已优化至最佳"
                pageName = "network_optimize_page"
            } else {
                resultText = ""
                pageName = ""
            }
            NewRecommandActivity.RecommendLauncher.launchRecommendWithStatus(
                context, description, resultText,
                recommendType = recommendType, eventName = "event_finish_page_show",
                pageName = pageName, status = "finished"
            )
        }

        @JvmStatic
        fun setRecommendType(recommendType: CompleteRecommendType) {
            FuncPageActivity.recommendType = recommendType
        }

        @JvmField
        var recheckIntervalMillis = TimeUnit.MINUTES.toMillis(30)
    }
}
