/*
 * Draws a track ring and a progress arc in the square of the view's smaller side, anchored
 * top-left; the setters only store a value and invalidate, and onDraw rebuilds the geometry each
 * time.
 */
package com.jalritec.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jalritec.ui.R
import kotlin.math.min

/**
 * A ring with a progress arc of 0 to 100 on it, starting at 12 o'clock and running clockwise. The
 * arc runs along the ring, narrower than it by progressPadding on each side.
 */
class RoundProgressBar(context: Context, set: AttributeSet?) : View(context, set) {
    /**
     * Used directly by the track, and as the base from which onDraw derives the progress stroke's
     * width.
     */
    private val strokeWidth = resources.getDimension(R.dimen.dp_8)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RoundProgressBar.strokeWidth
        color = resources.getColor(R.color.color_FFE3E9FF)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = resources.getColor(R.color.color_FF2E5BFF)
    }
    private val oval = RectF()
    private var progressPadding = 0

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setProgressPadding(padding: Int) {
        progressPadding = padding
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        val size = min(width, height).toFloat()
        // Inset by half the stroke so the stroke stays inside the view; with a 200 by 150 view and
        // an 8 px stroke, the oval spans 4 to 146 on both axes.
        oval.set(half, half, size - half, size - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        progressPaint.strokeWidth = strokeWidth - 2 * progressPadding
        // A progress of 25 gives a 90° sweep, from 12 o'clock to 3 o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progressPaint)
    }
}
