/*
 * Dims the layout's whole area with a translucent fill and then erases a rounded rectangle from
 * it, leaving a see-through window. onDraw paints the overlay and hands the same Paint to
 * drawHole, which switches the paint's transfer mode so the hole's pixels are cleared. Both
 * rectangles are built on the first draw from the view's size and then kept in fields.
 */
package com.fendelia.server.ctslink.module.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendelia.server.ctslink.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HollowLayout extends ConstraintLayout {
    public final Paint overlayPaint;
    public final Xfermode clearMode;
    public RectF overlayRect;
    public RectF holeRect;
    public final float cornerRadius;

    public HollowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public HollowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // A software layer gives the view its own bitmap, so SRC_OUT clears pixels inside this
        // view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default; without this the overlay and the hole would never be
        // painted.
        setWillNotDraw(false);
        Paint paint = new Paint();
        this.overlayPaint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With SRC_OUT and a transparent source colour, every pixel the hole shape covers ends up
        // fully transparent.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        this.clearMode = porterDuffXfermode;
        cornerRadius = getResources().getDimension(R.dimen.dp_20);
    }

    public HollowLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: mask bit 2 drops attributeSet and bit 4 forces
        // defStyleAttr to 0; the two-argument constructor passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.overlayRect == null) {
            this.overlayRect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        }
        this.overlayPaint.setColor(-1291845632);
        canvas.drawRect(this.overlayRect, this.overlayPaint);
        // The overlay must be drawn before the mode switch, otherwise there would be nothing for
        // the hole to erase.
        this.overlayPaint.setXfermode(this.clearMode);
        this.overlayPaint.setColor(Color.TRANSPARENT);
        drawHole(canvas, this.overlayPaint);
    }

    // Cuts a transparent rounded rectangle out of the dimmed overlay
    public final void drawHole(Canvas canvas, Paint paint) {
        // The hole depends only on width: for width 1000 it is 900 wide and 711 tall, its left is
        // 50 and its top is (869.57 − 711) × 3 / 4 ≈ 118.9.
        if (this.holeRect == null) {
            float width = getWidth() * 0.9f;
            float holeHeight = width * 0.79f;
            float holeLeft = (float) ((getWidth() - (double) width) / 2.0d);
            float spareHeightTimes3 = (float) ((getWidth() * 20.0d / 23 - holeHeight) * 3);
            float holeTop = spareHeightTimes3 / 4.0f;
            this.holeRect = new RectF(holeLeft, holeTop, width + holeLeft, holeHeight + holeTop);
        }
        canvas.drawRoundRect(this.holeRect, this.cornerRadius, this.cornerRadius, paint);
    }
}
