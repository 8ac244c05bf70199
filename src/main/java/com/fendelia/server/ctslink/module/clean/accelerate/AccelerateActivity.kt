/*
 * Runs a short acceleration page: initView preloads the "accelerate_after_standalone" ad
 * placement, plays the vAnim animation, and when it ends sets the completion text and runs two
 * value animators one after the other. AnimUpdateListener drives the frames of that set and
 * CompleteSetListener receives its lifecycle events. Back presses and taps on the title bar both
 * go to showStopDialog, whose confirm button requests the placement ad through
 * AccelerateAdCallback. onDestroy dismisses the last stop dialog and clears the main-thread
 * handler.
 */
package com.fendelia.server.ctslink.module.clean.accelerate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View

import com.fendelia.server.ctslink.R
import com.torsavio.library.common.base.BaseActivity

import core.common.util.view.ExitAdHelper
import core.common.util.event.EventTracker
import core.app.main.feature.ads.FeatureFlags
import core.app.main.feature.module.clean.accelerate.AccelerateAdCallback
import core.app.main.feature.module.clean.accelerate.CompleteSetListener
import core.app.main.feature.module.dialog.CleanConfirmDialog
import core.library.function.file.viewmodel.FileManagerViewModel
import core.ui.layout.page.databinding.ActivityAccelerateLayoutBinding

import unnamed.AnimUpdateListener

class AccelerateActivity :
    BaseActivity<FileManagerViewModel, ActivityAccelerateLayoutBinding>() {

    /**
     * Main-thread handler; onDestroy clears anything still queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the latest dialog from showStopDialog so onDestroy can dismiss it; each call replaces
     * this reference with a new dialog.
     */
    var confirmDialog: CleanConfirmDialog? = null
    /**
     * super is not called, so Back never closes the page directly; it closes only through the stop
     * dialog flow or finish.
     */
    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        confirmDialog?.dismiss()
        // A null token removes every pending callback and message, so none runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun showStopDialog() {
        val dialog = CleanConfirmDialog(this)
        confirmDialog = dialog
        dialog.setPageName("accelerate_page")
        // Confirm closes the dialog first and then requests the ad; what follows the ad is left to
        // AccelerateAdCallback.
        dialog.setConfirmListener {
            dialog.dismiss()
            FeatureFlags.showAd(
                this@AccelerateActivity,
                "accelerate_after_standalone",
                AccelerateAdCallback(this@AccelerateActivity)
            )
        }
        // The dialog is shown only when ExitAdHelper.isAdReady returns true; otherwise the page
        // finishes.
        if (ExitAdHelper.isAdReady(this)) {
            dialog.show()
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_accelerate_layout
    }

    override fun getViewModelClass(): Class<FileManagerViewModel> {
        return FileManagerViewModel::class.java
    }

    /**
     * Builds a float animator from `from` to `to` with a default duration of 400 ms that callers
     * may override. It calls onEnd after the end event.
     */
    fun createAnimator(
        from: Float,
        to: Float,
        listener: ValueAnimator.AnimatorUpdateListener,
        onEnd: () -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).also {
            it.addUpdateListener(listener)
            it.duration = 400
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Detaching every listener when the animation ends means a restart would not
                    // call onEnd again, and the animator keeps no references to the activity.
                    it.removeAllUpdateListeners()
                    it.removeAllListeners()
                    onEnd.invoke()
                }
            })
        }
    }

    override fun initView() {
        FeatureFlags.preloadAd(this, "accelerate_after_standalone")

        ExitAdHelper.adjustTitleBar(binding.layoutTitle)
        binding.layoutTitle.setOnClickListener { showStopDialog() }

        binding.vAnim.playAnimation()

        binding.vAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Removed at once so this completion handler cannot run a second time.
                binding.vAnim.removeAllAnimatorListeners()
                binding.tvComplete.text = resources.getString(R.string.had_speed_finish)

                // First phase goes from 1 to 0 over 400 ms. At its end vAnim is hidden and reset
                // to alpha 1 and scale 1, and ivClean is shown.
                val animLeft = createAnimator(
                    1f, 0f, AnimUpdateListener(
                        1,
                        this@AccelerateActivity
                    )
                ) {
                    binding.vAnim.visibility = View.INVISIBLE
                    binding.vAnim.alpha = 1f
                    binding.vAnim.scaleX = 1f
                    binding.vAnim.scaleY = 1f
                    binding.ivClean.visibility = View.VISIBLE
                }

                // Second phase goes from 0 to 1. Its duration is raised to 800 ms below, so the
                // whole set lasts 400 + 800 = 1200 ms.
                val animRight = createAnimator(
                    0f, 1f, AnimUpdateListener(
                        0,
                        this@AccelerateActivity
                    )
                ) {
                    binding.ivClean.visibility = View.VISIBLE
                }


                animRight.duration = 800
                val set = AnimatorSet()
                // animRight starts only after animLeft has finished.
                set.playSequentially(animLeft, animRight)
                set.addListener(CompleteSetListener(this@AccelerateActivity))
                set.start()
            }
        })
        // The safe call passes null when there is no intent, and getStringExtra gives null when
        // the "source" extra is missing.
        EventTracker.log("event_accelerate_page_show", "source", intent?.getStringExtra("source"))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
