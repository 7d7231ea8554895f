// Stands in for MPAndroidChart's ComponentBase (v3.1), which no registry here serves: the shared
// settings of the chart's legend, description and axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    // The stand-in chart draws no description and draws its labels in the default typeface.
    public void setEnabled(boolean enabled) {}

    public void setTypeface(Typeface typeface) {}

    /**
     * In dp.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        // The library clamps the size to 6–24 dp; this stub keeps any value.
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
