/*
 * Draws a grey rounded track, a filled part in the primary colour, and a thin white mark with a
 * grey label for each tick. Each setter stores its value and calls invalidate, so the next onDraw
 * uses it. xOf maps every value onto the track, so the fill and the ticks share one scale.
 */
package com.lormevan.repair.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.repair.R;

/**
 * A horizontal bar from startNum to maxNum, filled up to the value given to setPercent, with a tick
 * and its number at every value of the tick array.
 */
public class HorizontalProgressBar extends View {
    private float startNum = 0f;
    private float maxNum = 100f;
    private float percent = 0f;
    private float[] tikeArray = new float[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Screen density, used to turn the dp sizes below into pixels.
     */
    private final float density;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // Centred text puts each label right under its tick; the size is 10 dp.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * density);
    }

    public void setStartNum(float startNum) {
        this.startNum = startNum;
        invalidate();
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    public void setTikeArray(float[] tikeArray) {
        // Null is stored as an empty array, so the loop in onDraw needs no check.
        this.tikeArray = tikeArray == null ? new float[0] : tikeArray;
        invalidate();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24 dp plus vertical padding, room for the 6 dp bar placed 2 dp below the top
        // and a label row under it. The width follows the parent's spec.
        int height = resolveSize((int) (24 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /** x of a value on the bar, kept inside the bar. */
    private float xOf(float value, float left, float right) {
        float range = maxNum - startNum;
        // An empty or inverted range puts every value at the left end. Otherwise the value is
        // clamped to the track: with start 0, max 100, left 20 and right 220, value 50 gives 120
        // and value 150 gives 220.
        float f = range <= 0 ? 0 : (value - startNum) / range;
        f = Math.max(0f, Math.min(1f, f));
        return left + (right - left) * f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * density;
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float barHeight = 6 * density;
        float top = getPaddingTop() + 2 * density;
        float radius = barHeight / 2;

        paint.setColor(0xFFE5E5E5);
        rect.set(left, top, right, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        rect.set(left, top, xOf(percent, left, right), top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float textY = top + barHeight + 2 * density - paint.ascent();
        for (float tike : tikeArray) {
            float x = xOf(tike, left, right);
            paint.setColor(Color.WHITE);
            canvas.drawRect(x - density / 2, top, x + density / 2, top + barHeight, paint);
            paint.setColor(0xFF999999);
            // Whole numbers drop the fraction, so 30f is labelled "30" while 2.5f stays "2.5".
            canvas.drawText(tike == (int) tike ? String.valueOf((int) tike) : String.valueOf(tike), x, textY, paint);
        }
    }
}
