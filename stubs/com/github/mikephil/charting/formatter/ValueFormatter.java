// Stands in for MPAndroidChart's ValueFormatter (v3.1), which no registry here serves.
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis or data value into the label drawn for it.
 */
public abstract class ValueFormatter {
    /**
     * Abstract here, unlike MPAndroidChart's ValueFormatter, which returns String.valueOf(value)
     * when this method is not overridden.
     */
    public abstract String getFormattedValue(float value);
}
