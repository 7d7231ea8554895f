// Stands in for MPAndroidChart's Legend (v3.1), which no registry here serves. The stand-in chart
// draws no legend, so its settings change nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * There is one constant per enum here; the library's LegendForm also has SQUARE, CIRCLE and
     * others.
     */
    public enum LegendForm { LINE }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    public void setForm(LegendForm form) {}

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {}

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {}

    public void setOrientation(LegendOrientation orientation) {}

    public void setDrawInside(boolean enabled) {}
}
