// Stands in for MPAndroidChart's ColorTemplate (v3.1), which no registry here serves.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {}

    /**
     * Android's Holo blue, #33B5E5.
     */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
