// Stands in for MPAndroidChart's YAxis (v3.1), which no registry here serves.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    // The stand-in chart draws no zero line.
    public void setDrawZeroLine(boolean enabled) {}
}
