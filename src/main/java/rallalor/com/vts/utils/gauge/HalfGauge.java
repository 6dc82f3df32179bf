/*
 * Draws a half-circle gauge over the top of a circle: a light grey track, each Range as a coloured
 * band over it, a needle at the current value and that value printed under the centre. Each setter
 * stores its field and calls invalidate(), so the next onDraw reads the bounds, value and ranges
 * together. angleOf is the one value-to-angle mapping that the bands and the needle share.
 */
package rallalor.com.vts.utils.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** Half-circle gauge: coloured ranges between min and max, a needle at the value and the value as text. */
public class HalfGauge extends View {

    /**
     * Bands are drawn in the order they were added, so a later range paints over an earlier one
     * where they overlap.
     */
    private final List<Range> ranges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private double minValue = 0.0, maxValue = 100.0, value = 0.0;

    public HalfGauge(Context context) {
        this(context, null);
    }

    public HalfGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void addRange(Range range) {
        ranges.add(range);
        invalidate();
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        invalidate();
    }

    /** Angle on the arc for a value: 180 (left, min) to 360 (right, max). */
    private float angleOf(double v) {
        double span = maxValue - minValue;
        // A value outside min-max is clamped to the nearer end. For example, min 0, max 100 and
        // value 25 give f = 0.25 and angle 225, halfway to the top at 270. An empty or inverted
        // span gives 180, which pins everything to the left end.
        double f = span <= 0 ? 0 : (Math.max(minValue, Math.min(maxValue, v)) - minValue) / span;
        return (float) (180 + 180 * f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 12 * density;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius fits both half the width and 80% of the height, less half the stroke so the
        // band's outer edge stays inside. A view that is too small draws nothing.
        float radius = Math.min(w / 2f, h * 0.8f) - stroke / 2f;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + radius + stroke / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        // The shared paint was left in FILL style by the previous draw, so stroke style is set
        // again before any arc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 180, 180, false, paint);
        for (Range range : ranges) {
            // A band lying wholly below min or above max is skipped; one that crosses an end is
            // cut there by angleOf's clamp.
            if (range.getTo() <= minValue || range.getFrom() >= maxValue) continue;
            float start = angleOf(range.getFrom());
            paint.setColor(range.getColor());
            canvas.drawArc(oval, start, angleOf(range.getTo()) - start, false, paint);
        }

        double needle = Math.toRadians(angleOf(value));
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(3 * density);
        // The needle stops one stroke short of the radius, inside the band's inner edge.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * (radius - stroke),
                cy + (float) Math.sin(needle) * (radius - stroke), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, 5 * density, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
        // At most one decimal is shown: 42.36 becomes 42.4 and 42.0 becomes 42.
        canvas.drawText(new DecimalFormat("0.#").format(value), cx, cy + 20 * density, paint);
    }
}
