/*
 * Each onDraw rebuilds a rounded-rectangle path from the view's current width and height and clips
 * the image drawing to it; the corner radius is read once, from dp_8, when the view is built.
 */
package com.fendelia.server.ctslink.module.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fendelia.server.ctslink.R

/**
 * An image view whose picture is clipped to a rectangle with rounded corners.
 */
class RImageView(context: Context, set: AttributeSet?) : AppCompatImageView(context, set) {
    private val radius = resources.getDimension(R.dimen.dp_8)
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // save and restore limit the clip to the image drawn by super.onDraw.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
