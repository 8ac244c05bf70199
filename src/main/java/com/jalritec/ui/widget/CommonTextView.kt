/*
 * Draws a rounded, solid or linear-gradient background for a text view and animates a press effect
 * on it. Construction installs a GradientDrawable as the background, then reads layout attributes
 * for corner radius, gradient angle, a solid normal/press colour pair and normal/press gradient
 * colour lists. Touch down runs a 120 ms animator that shrinks the view to 0.9 while blending the
 * background toward the press colours. Up or cancel runs a second animator that scales back to 1
 * and blends toward the normal colours. Both animators are created on first use, reused, and
 * dropped together with the evaluator on detach.
 */
package com.jalritec.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.jalritec.ui.R
import kotlin.math.min

class CommonTextView(cxt: Context, set: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(cxt, set, defStyleAttr) {
    /**
     * Built on the first touch and reused afterwards; nulled on detach, so a later touch builds a
     * new one.
     */
    private var releaseAnimator: ValueAnimator? = null
    private var pressAnimator: ValueAnimator? = null
    private val background = GradientDrawable()
    /**
     * Nullable so detach can drop it; while it is null, blendColors changes no colours and only
     * the scaling still runs.
     */
    private var argbEvaluator: ArgbEvaluator? = ArgbEvaluator()
    /**
     * Filled in the order the attributes are read, then paired with pressColors by index while
     * blending.
     */
    private val normalColors = mutableListOf<Int>()
    private val pressColors = mutableListOf<Int>()

    /**
     * A value of 0 means unset; blending uses the solid path only when both normalColor and
     * pressColor are non-zero.
     */
    private var normalColor: Int = 0
    private var pressColor: Int = 0

    /**
     * Used for layout inflation, with textViewStyle as the default style attribute.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, android.R.attr.textViewStyle)

    /**
     * initBackground installs the drawable as the view background with its default direction,
     * then initAttrs applies the layout's attributes over it.
     */
    init {
        initBackground()
        initAttrs(cxt, set)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing listeners and references lets the animators release this view; the next touch
        // creates fresh ones.
        releaseAnimator?.removeAllUpdateListeners()
        pressAnimator?.removeAllUpdateListeners()
        releaseAnimator = null
        pressAnimator = null
        argbEvaluator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        background.setBounds(0, 0, width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            // Masking keeps only the base action code, so moves and secondary pointers start no
            // animation.
            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    playPressAnimation()
                }

                MotionEvent.ACTION_UP -> {
                    playReleaseAnimation()
                }

                MotionEvent.ACTION_CANCEL -> {
                    playReleaseAnimation()
                }
            }
        }
        // The animations are only visual; the event still gets default handling so clicks and
        // listeners keep working.
        return super.onTouchEvent(event)
    }

    /**
     * A later press or release blend replaces this colour if a solid pair or gradient lists came
     * from the attributes.
     */
    fun setBgColor(@ColorInt color: Int) {
        background.setColor(color)
        invalidate()
    }

    fun setBgColors(@ColorInt colors: IntArray) {
        background.colors = colors
        invalidate()
    }

    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        background.orientation = orientation
        invalidate()
    }

    fun setRadiusSize(radius: Float) {
        background.cornerRadius = radius
        invalidate()
    }

    private fun playPressAnimation() {
        if (pressAnimator == null) {
            pressAnimator = ObjectAnimator.ofFloat(0f, 1f)
            pressAnimator?.apply {
                duration = 120
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    // 缩放
                    val scale = 1 - (value * (1f - 0.9f))
                    // The value runs 0 to 1, giving scale 1 - value * 0.1; at 0.5 the scale is
                    // 0.95 and it ends at 0.9.
                    scaleX = scale
                    scaleY = scale
                    // 渐变
                    blendColors(value, false)
                }
            }
        }
        // start() runs from value 0 on every touch down, even while the release animator is still
        // running; both write scale and colour, so whichever updates last sets them.
        pressAnimator?.start()
    }

    private fun playReleaseAnimation() {
        if (releaseAnimator == null) {
            releaseAnimator = ObjectAnimator.ofFloat(0f, 1f)
            releaseAnimator?.apply {
                duration = 120
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    // 缩放
                    val scale = 0.9f + (value * (1f - 0.9f))
                    // The mirror of the press curve, 0.9 + value * 0.1; at 0.5 the scale is 0.95
                    // and it ends at 1.
                    scaleX = scale
                    scaleY = scale
                    // 渐变
                    blendColors(value, true)
                }
            }
        }
        releaseAnimator?.start()
    }

    /**
     * isRelease true blends from press to normal (release), false from normal to press. A colour of 0
     * counts as unset, so a solid normal/press pair is needed for the solid path and otherwise the
     * gradient lists are used.
     */
    private fun blendColors(fraction: Float, isRelease: Boolean) {
        val evaluator = argbEvaluator ?: return
        // The solid pair takes priority over the gradient lists whenever both colours are set.
        if (pressColor != 0 && normalColor != 0) {
            val blended = if (isRelease) {
                // Fraction 0 yields pressColor and fraction 1 yields normalColor.
                evaluator.evaluate(fraction, pressColor, normalColor) as Int
            } else {
                evaluator.evaluate(fraction, normalColor, pressColor) as Int
            }
            background.setColor(blended)
            invalidate()
            return
        }
        if (normalColors.isEmpty() || pressColors.isEmpty()) {
            return
        }
        // Only the first size entries of each list are paired; 3 normal and 2 press colours give a
        // 2-stop gradient while animating.
        val size = min(normalColors.size, pressColors.size)
        // A list with a single colour is never animated, because a blend needs at least two stops.
        if (size < 2) {
            return
        }
        val colors = mutableListOf<Int>()
        for (index in 0 until size) {
            val color = if (isRelease) {
                evaluator.evaluate(fraction, pressColors[index], normalColors[index]) as Int
            } else {
                evaluator.evaluate(fraction, normalColors[index], pressColors[index]) as Int
            }
            colors.add(color)
        }
        background.colors = colors.toIntArray()
        invalidate()
    }

    private fun orientationForAngle(angle: Int): GradientDrawable.Orientation {
        return when (angle) {
            // The angles go round in 45-degree steps from left-to-right; any other value, such as
            // 30, falls back to LEFT_RIGHT.
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun initAttrs(context: Context, set: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(set, R.styleable.CommonTextView)
        try {
            // This is the default corner radius when ctv_radius is absent.
            var radius = resources.getDimension(R.dimen.dp_24)
            var angle = 0
            if (typedArray.indexCount > 0) {
                for (index in 0 until typedArray.indexCount) {
                    // getIndex visits only the attributes actually present, so a colour is added
                    // to a list only when its attribute is set.
                    val attrId = typedArray.getIndex(index)
                    when (attrId) {
                        R.styleable.CommonTextView_ctv_radius ->
                            radius = typedArray.getDimension(attrId, radius)
                        R.styleable.CommonTextView_ctv_normal_color ->
                            normalColor = typedArray.getColor(attrId, 0)
                        R.styleable.CommonTextView_ctv_press_color ->
                            pressColor = typedArray.getColor(attrId, 0)
                        R.styleable.CommonTextView_ctv_normal_start_color ->
                            normalColors.add(typedArray.getColor(attrId, -0x1))
                        R.styleable.CommonTextView_ctv_normal_center_color ->
                            normalColors.add(typedArray.getColor(attrId, -0x1))
                        R.styleable.CommonTextView_ctv_normal_end_color ->
                            normalColors.add(typedArray.getColor(attrId, -0x1))
                        R.styleable.CommonTextView_ctv_press_start_color ->
                            pressColors.add(typedArray.getColor(attrId, -0x1))
                        R.styleable.CommonTextView_ctv_press_center_color ->
                            pressColors.add(typedArray.getColor(attrId, -0x1))
                        R.styleable.CommonTextView_ctv_press_end_color ->
                            pressColors.add(typedArray.getColor(attrId, -0x1))
                        R.styleable.CommonTextView_ctv_color_angle ->
                            angle = typedArray.getInteger(attrId, 0)
                    }
                }
            }
            // This replaces the TOP_BOTTOM orientation set by initBackground.
            background.orientation = orientationForAngle(angle)
            background.cornerRadius = radius
            // The order of precedence is the solid normal colour, then a gradient of two or more
            // normal colours, then a single one, then the fallback colour resource.
            if (normalColor == 0) {
                if (normalColors.size >= 2) {
                    background.colors = normalColors.toIntArray()
                } else if (normalColors.size == 1) {
                    background.setColor(normalColors[0])
                } else {
                    background.setColor(resources.getColor(R.color.color_FF2E5BFF))
                }
            } else {
                background.setColor(normalColor)
            }
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    private fun initBackground() {
        // Linear type, so colour arrays from attributes or setBgColors draw as linear gradients
        // along the set orientation.
        background.gradientType = GradientDrawable.LINEAR_GRADIENT
        background.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // The same drawable instance stays installed, so later changes to it followed by
        // invalidate() show on screen.
        setBackground(background)
    }
}
