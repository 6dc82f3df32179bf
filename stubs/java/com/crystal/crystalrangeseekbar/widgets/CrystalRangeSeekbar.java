// Stand-in for CrystalRangeSeekbar's com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar (library not served).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/** Two-thumb range bar; values are reported as Long between the min and max value. */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue = 0f, maxValue = 100f;
    private float minFraction = 0f, maxFraction = 1f;
    private int pressedThumb = -1;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        // This stub only stores the listener; CrystalRangeSeekbar itself also calls valueChanged
        // with the current values as soon as a change listener is set.
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    protected float getBarHeight() {
        return thumbRadius / 2f;
    }

    private Long valueAt(float fraction) {
        return Math.round(minValue + (maxValue - minValue) * (double) fraction);
    }

    private float xAt(float fraction) {
        return thumbRadius + getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f, half = getBarHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(xAt(0f), cy - half, xAt(1f), cy + half, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawRect(xAt(minFraction), cy - half, xAt(maxFraction), cy + half, paint);
        canvas.drawCircle(xAt(minFraction), cy, thumbRadius, paint);
        canvas.drawCircle(xAt(maxFraction), cy, thumbRadius, paint);
    }

    /** Dragging moves the nearer thumb and reports the values; lifting reports the final values. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        float fraction = width <= 0 ? 0f : Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft() - thumbRadius) / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(fraction - minFraction), dMax = Math.abs(fraction - maxFraction);
                if (dMin != dMax) pressedThumb = dMin < dMax ? 0 : 1;
                else pressedThumb = fraction < minFraction || (fraction == minFraction && minFraction > 0.5f) ? 0 : 1;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                moveThumb(fraction);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb >= 0) moveThumb(fraction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb >= 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveThumb(fraction);
                        performClick();
                    }
                    pressedThumb = -1;
                    setPressed(false);
                    if (finalValueListener != null) finalValueListener.finalValue(valueAt(minFraction), valueAt(maxFraction));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float fraction) {
        if (pressedThumb == 0) minFraction = Math.min(fraction, maxFraction);
        else maxFraction = Math.max(fraction, minFraction);
        invalidate();
        if (changeListener != null) changeListener.valueChanged(valueAt(minFraction), valueAt(maxFraction));
    }
}
