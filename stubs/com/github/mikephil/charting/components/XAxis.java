// Stands in for MPAndroidChart's XAxis (v3.1), which no registry here serves.
package com.github.mikephil.charting.components;

/**
 * This stub lacks the library's position setting.
 */
public class XAxis extends AxisBase {
}
