// Stands in for MPAndroidChart's LineChart (v3.1), which no registry here serves. It draws the data
// sets as plain straight lines with their points, values and x-axis labels (no description, legend,
// grid or touch handling).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float phaseX = 1f;

    /**
     * Only the inflation constructor exists here, while the library's LineChart can also be built
     * from a Context alone.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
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

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    // The stand-in takes no touches and draws no grid, so these settings change nothing.
    public void setDragDecelerationFrictionCoef(float coef) {}

    public void setDragEnabled(boolean enabled) {}

    public void setScaleEnabled(boolean enabled) {}

    public void setPinchZoom(boolean enabled) {}

    public void setHighlightPerDragEnabled(boolean enabled) {}

    public void setDrawGridBackground(boolean enabled) {}

    public void setTouchEnabled(boolean enabled) {}

    /**
     * Draws the lines from left to right over the given milliseconds.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, while the library draws its no-data text.
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        float labels = xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * density * 2 : 0;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - labels - top;
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                minX = Math.min(minX, set.getEntryForIndex(i).getX());
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
            }
        }
        float lastX = minX + (maxX - minX) * phaseX;
        for (LineDataSet set : data.getDataSets()) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
            float minY = Float.MAX_VALUE;
            float maxY = -Float.MAX_VALUE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                minY = Math.min(minY, set.getEntryForIndex(i).getY());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
            if (axis.isAxisMinCustom()) minY = axis.getAxisMinimum();
            if (axis.isAxisMaxCustom()) maxY = axis.getAxisMaximum();
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount() && set.getEntryForIndex(i).getX() <= lastX; i++) {
                float x = left + width * (set.getEntryForIndex(i).getX() - minX) / (maxX - minX);
                float y = top + height * (maxY - set.getEntryForIndex(i).getY()) / (maxY - minY);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                // Values are drawn only when a formatter was set; the library's data set falls
                // back to a default formatter and draws values unless they are turned off.
                if (set.getValueFormatter() != null) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                            x, y - set.getCircleRadius() * density * 2, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
        // Labels need a formatter here; the library's axis supplies a default formatter when none
        // is set.
        if (labels > 0 && xAxis.getValueFormatter() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = minX + (maxX - minX) * i / (count - 1);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value),
                        left + width * i / (count - 1), top + height + labels * 0.75f, paint);
            }
        }
    }
}
