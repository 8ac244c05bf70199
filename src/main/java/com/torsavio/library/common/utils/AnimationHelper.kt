/*
 * Builds animators without starting them; callers start, cancel and time them, and get each value
 * through the listener already attached.
 */
package com.torsavio.library.common.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The value and loading animators the pages run.
 */
object AnimationHelper {
    /**
     * The duration stays the ValueAnimator default of 300 ms unless the caller sets one.
     */
    @JvmStatic
    fun createIntAnimator(from: Int, to: Int, animatorUpdateListener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply { addUpdateListener(animatorUpdateListener) }

    @JvmStatic
    fun createFloatAnimator(from: Float, to: Float, animatorUpdateListener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply { addUpdateListener(animatorUpdateListener) }

    /**
     * Turns the view round once every [durationMillis], evenly, until cancelled.
     */
    @JvmStatic
    fun createAnimator(view: View, durationMillis: Long): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            duration = durationMillis
            repeatCount = ValueAnimator.INFINITE
            // Without this, the default accelerate-decelerate easing would slow the view at the
            // end of each turn and again at the start of the next.
            interpolator = LinearInterpolator()
        }
}
