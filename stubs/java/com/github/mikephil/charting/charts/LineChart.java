// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (library not served).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX == minX) maxX = minX + 1f;
        if (maxY == minY) maxY = minY + 1f;
        float pad = 40 * mDensity, left = axisLeft.isEnabled() ? pad : pad / 4, right = getWidth() - (axisRight.isEnabled() ? pad : pad / 4);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = bottom ? pad / 4 : pad * 1.5f, base = getHeight() - (bottom ? pad * 1.5f : pad / 4);
        mPaint.setTextSize(9 * mDensity);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        // Y labels here are five fixed steps over the exact data range, rounded to whole numbers;
        // MPAndroidChart pads the Y range by 10% at top and bottom and picks rounded label
        // intervals.
        for (int i = 0; i <= 4; i++) {
            float y = base - (base - top) * i / 4f;
            String label = String.valueOf(Math.round(minY + (maxY - minY) * i / 4f));
            mPaint.setColor(Color.LTGRAY);
            // Only the left axis's horizontal lines are drawn as grid here; MPAndroidChart also
            // draws X-axis grid lines by default.
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, mPaint);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.isEnabled()) canvas.drawText(label, left - 4 * mDensity, y, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            if (axisRight.isEnabled()) canvas.drawText(label, right + 4 * mDensity, y, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
        }
        if (xAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(xAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.LEFT);
            float ly = bottom ? base + 12 * mDensity : top - 4 * mDensity;
            for (int i = 0; i <= 4; i++) {
                float x = left + (right - left) * i / 4f;
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, ly);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(minX + (maxX - minX) * i / 4f), x, ly, mPaint);
                canvas.restore();
            }
        }
        for (LineDataSet set : mData.getDataSets()) {
            float px = 0f, py = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntries().get(i);
                float x = left + (e.getX() - minX) / (maxX - minX) * (right - left);
                float y = base - (e.getY() - minY) / (maxY - minY) * (base - top);
                mPaint.setColor(set.getColor(i));
                mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
                mPaint.setStyle(Paint.Style.STROKE);
                if (i > 0) canvas.drawLine(px, py, x, y, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                if (set.isDrawCirclesEnabled()) {
                    // Circles take the line colour here; MPAndroidChart colours them from the
                    // set's separate circle colours.
                    canvas.drawCircle(x, y, 3 * mDensity, mPaint);
                    mPaint.setColor(Color.WHITE);
                    if (set.isDrawCircleHoleEnabled()) canvas.drawCircle(x, y, 1.5f * mDensity, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(set.getValueTextSize() * mDensity);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - 5 * mDensity, mPaint);
                }
                px = x;
                py = y;
            }
        }
    }
}
