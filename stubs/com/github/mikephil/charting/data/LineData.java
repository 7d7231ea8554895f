// Stands in for MPAndroidChart's LineData (v3.1), which no registry here serves.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets a line chart draws.
 */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        // This is a fixed-size list, so no sets can be added later, unlike in the library.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
