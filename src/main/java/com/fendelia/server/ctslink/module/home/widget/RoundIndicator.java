/*
 * Draws a circular progress indicator: a filled inner circle, a full ring around it and, when
 * progress is positive, a round-capped arc that starts at the top and sweeps clockwise in
 * proportion to progress / maxProgress. Sizes and colours come from the TasksCompletedView
 * styleable at construction and are copied into four paints, so the attributes must be read before
 * the paints are built. Changing the progress or the arc colour triggers a redraw, and the centre
 * is recomputed from the view's size on every draw.
 */
package com.fendelia.server.ctslink.module.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.ctstar.wifimagic.R;

public class RoundIndicator extends View{

    /**
     * 画实心圆的画笔
     */
    public Paint fillPaint;
    /**
     * 画圆环的画笔
     */
    public Paint ringPaint;
    /**
     * 画圆环的进度画笔
     */
    public Paint progressPaint;
    /**
     * 画字体的画笔
     */
    public Paint textPaint;

    /**
     * 当前进度
     */
    public int progress = 0;
    /**
     * 圆心x坐标
     */
    public int centerX;
    /**
     * 圆心y坐标
     */
    public int centerY;
    /**
     * 总进度
     */
    public int maxProgress = 100;
    /**
     * 内圆的颜色
     */
    public int fillColor;
    /**
     * 圆环的颜色
     */
    public int ringColor;
    /**
     * 圆环进度的颜色
     */
    public int progressColor;
    /**
     * 圆环的宽度
     */
    public float strokeWidth;
    /**
     * 内圆的半径
     */
    public float innerRadius;
    /**
     * 圆环半径
     */
    public float ringRadius;

    public RoundIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run first, because initPaints copies the colours, stroke width and inner radius
        // that this sets.
        readAttributes(context, attrs);
        //初始化画笔
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        //画小圆
        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
        //画圆环
        RectF oval = new RectF();
        // Square bounds of side 2 × ringRadius around the centre; the stroke straddles ringRadius,
        // so with innerRadius 80 and stroke 10 the ring covers radii 80 to 90.
        oval.left = (centerX - ringRadius);
        oval.top = (centerY - ringRadius);
        oval.right = ringRadius * 2 + (centerX - ringRadius);
        oval.bottom = ringRadius * 2 + (centerY - ringRadius);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        //画进度圆环
        if(progress > 0){
            // The sweep is 360 × progress / maxProgress, starting from −90° (twelve o'clock); the
            // float cast avoids integer division, so progress 25 of 100 gives 90° rather than 0°.
            RectF oval2 = new RectF();
            oval2.left = (centerX - ringRadius);
            oval2.top = (centerY - ringRadius);
            oval2.right = ringRadius * 2 + (centerX - ringRadius);
            oval2.bottom = ringRadius * 2 + (centerY - ringRadius);
            //画进度条
            canvas.drawArc(oval2, -90, (360 * ((float)progress / maxProgress)), false, progressPaint);
        }


    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // The value is stored without clamping; postInvalidate lets callers on any thread request
        // the redraw.
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Takes a colour resource id and changes the progress arc's colour, not ringPaint; it redraws
     * only when the resolved colour differs, and invalidate must be called on the UI thread.
     */
    public void setRingColor(int resId) {
        int ringColor = getResources().getColor(resId);
        if(this.progressColor != ringColor){
            this.progressColor = ringColor;
            progressPaint.setColor(ringColor);
            invalidate();
        }
    }
    /**
     * 初始化画笔
     */
    public final void initPaints() {
        //实心圆画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);           //消除锯齿
        fillPaint.setColor(fillColor);          //画笔颜色
        fillPaint.setStyle(Paint.Style.FILL);   //画笔风格
        //圆环的画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);           //消除锯齿
        ringPaint.setColor(ringColor);          //画笔颜色
        ringPaint.setStyle(Paint.Style.STROKE); //画笔风格
        ringPaint.setStrokeWidth(strokeWidth);  //画笔宽度
        //圆环进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);           //消除锯齿
        progressPaint.setColor(progressColor);      //画笔颜色
        progressPaint.setStyle(Paint.Style.STROKE); //画笔风格
        progressPaint.setStrokeWidth(strokeWidth);  //画笔宽度
        progressPaint.setStrokeCap(Paint.Cap.ROUND);    //让圆角
        //画字体的画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);           //消除锯齿
        textPaint.setStyle(Paint.Style.FILL);   //画笔风格
        textPaint.setColor(progressColor);      //画笔颜色
        textPaint.setTextSize(innerRadius / 2);       //画笔大小

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 读取属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TasksCompletedView, 0, 0);
        // Attributes are read by index 0 to 4; missing ones fall back to an 80 px radius, a 10 px
        // stroke and white colours.
        innerRadius = typedArray.getDimension(1, 80);
        strokeWidth = typedArray.getDimension(4, 10);
        fillColor = typedArray.getColor(0, Color.WHITE);
        progressColor = typedArray.getColor(3, Color.WHITE);
        ringColor = typedArray.getColor(2, Color.WHITE);
        typedArray.recycle();

        // Setting the stroke's centre half a stroke outside the inner circle makes the ring's
        // inner edge touch it, e.g. 80 + 10 / 2 = 85.
        ringRadius = innerRadius + strokeWidth / 2;

    }
}
