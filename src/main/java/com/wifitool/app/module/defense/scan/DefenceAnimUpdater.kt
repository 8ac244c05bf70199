package com.wifitool.app.module.defense.scan

import android.animation.ValueAnimator
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Slides the scanned address through the text view: the animated value runs 1 → 0 → -1, so the
 * text comes up from one height below, rests, and leaves one height above, fading in and out.
 */
class DefenceAnimUpdater(private val view: TextView, private val height: Ref.IntRef) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.translationY = value * height.element
        view.alpha = 1f - abs(value)
    }
}
