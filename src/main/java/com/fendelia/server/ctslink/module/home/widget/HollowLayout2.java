/*
 * Same dimmed overlay as HollowLayout but without a cut-out: onDraw fills the view's area with a
 * fixed translucent colour, and the rectangle is built once, on the first draw, from the view's
 * size.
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

public final class HollowLayout2 extends ConstraintLayout {
    public final Paint overlayPaint;
    public final Xfermode clearMode;
    public RectF overlayRect;

    public HollowLayout2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public HollowLayout2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // A software layer gives this view its own bitmap, so a Porter-Duff mode on its paint
        // affects only this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Without this a ViewGroup never calls onDraw and no overlay appears.
        setWillNotDraw(false);
        Paint paint = new Paint();
        this.overlayPaint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        this.clearMode = porterDuffXfermode;
        getResources().getDimension(R.dimen.dp_20);
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 nulls attributeSet and bit 4 resets defStyleAttr
     * to 0.
     */
    public HollowLayout2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are only known once the view is laid out, so the rectangle is sized
        // here rather than in the constructor.
        if (this.overlayRect == null) {
            this.overlayRect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        }
        this.overlayPaint.setColor(-1291845632);
        canvas.drawRect(this.overlayRect, this.overlayPaint);
        this.overlayPaint.setXfermode(this.clearMode);
        this.overlayPaint.setColor(Color.TRANSPARENT);
    }
}
