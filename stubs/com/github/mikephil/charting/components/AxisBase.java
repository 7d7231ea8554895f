// Stands in for MPAndroidChart's AxisBase (v3.1), which no registry here serves: the settings the
// stand-in chart draws its axes with.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Without a maximum or minimum set, the chart takes the limit from its data.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawLabels = true;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private float axisMaximum;
    private float axisMinimum;
    private boolean axisMaxCustom;
    private boolean axisMinCustom;

    // The stand-in chart draws no grid or axis lines and spreads the labels evenly.
    public void setDrawGridLines(boolean enabled) {}

    public void setDrawAxisLine(boolean enabled) {}

    public void setGranularityEnabled(boolean enabled) {}

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Labels are spread evenly from the minimum to the maximum, both included, as when forced.
     */
    public void setLabelCount(int count, boolean force) {
        // The library clamps the count to between 2 and 25; this stub keeps any count it gets.
        labelCount = count;
    }

    public ValueFormatter getValueFormatter() {
        // Returns null when no formatter is set; the library's axis returns a default formatter
        // instead.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean isAxisMaxCustom() {
        return axisMaxCustom;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        axisMaxCustom = true;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public boolean isAxisMinCustom() {
        return axisMinCustom;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        axisMinCustom = true;
    }
}
