// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (library not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private final Legend legend = new Legend();
    private Description description = new Description();
    private OnChartValueSelectedListener listener;
    private CharSequence centerText = "";
    private float centerTextSize = 12f, holeRadius = 50f;
    private int entryLabelColor = Color.WHITE;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /** Radius of the centre hole in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    // No rotation or transparent circle in this stand-in.
    public void setRotationEnabled(boolean enabled) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private float total(List<PieEntry> entries) {
        float sum = 0f;
        for (PieEntry e : entries) sum += Math.abs(e.getValue());
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), sum = total(entries);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(entries.get(i).getValue()) / sum * 360f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, mPaint);
            if (set.getSliceSpace() > 0f && entries.size() > 1) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(set.getSliceSpace() * mDensity);
                mPaint.setColor(Color.WHITE);
                canvas.drawArc(oval, start, sweep, true, mPaint);
            }
            double mid = Math.toRadians(start + sweep / 2f);
            float lr = r * (1f + holeRadius / 100f) / 2f, lx = cx + (float) Math.cos(mid) * lr, ly = cy + (float) Math.sin(mid) * lr;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize() * mDensity);
                canvas.drawText(set.getValueFormatter().getFormattedValue(entries.get(i).getValue()), lx, ly, mPaint);
            }
            if (drawEntryLabels && entries.get(i).getLabel() != null) {
                mPaint.setColor(entryLabelColor);
                mPaint.setTextSize(10 * mDensity);
                canvas.drawText(entries.get(i).getLabel(), lx, ly + 12 * mDensity, mPaint);
            }
            start += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(centerTextSize * mDensity);
        canvas.drawText(centerText.toString(), cx, cy + mPaint.getTextSize() / 3f, mPaint);
        if (description != null && description.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setTextSize(8 * mDensity);
            canvas.drawText(description.getText(), getWidth() - 4 * mDensity, getHeight() - 4 * mDensity, mPaint);
        }
    }

    /** A tap on a slice reports it (Highlight x = entry index, y = value); a tap elsewhere reports nothing selected. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        performClick();
        if (listener == null) return true;
        int index = -1;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f, r = radius();
        double dist = Math.hypot(dx, dy);
        if (!isEmpty() && dist <= r && dist >= r * holeRadius / 100f) {
            List<PieEntry> entries = mData.getDataSet().getEntries();
            float sum = total(entries);
            float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f), acc = 0f;
            for (int i = 0; i < entries.size() && sum > 0f; i++) {
                acc += Math.abs(entries.get(i).getValue()) / sum * 360f;
                if (angle < acc) {
                    index = i;
                    break;
                }
            }
        }
        // Each tap on a slice reports it again, and no slice is drawn as selected; MPAndroidChart
        // highlights the slice and treats a second tap on the same slice as nothing selected.
        if (index < 0) {
            listener.onNothingSelected();
        } else {
            PieEntry e = mData.getDataSet().getEntries().get(index);
            listener.onValueSelected(e, new Highlight(index, e.getValue()));
        }
        return true;
    }
}
