/*
 * Checks that the weather card of the HAAG_COVE campground, opened through CampgroundDetailsTest's
 * helpers, charts twelve monthly average highs and lows with month names on the x axis.
 */
package co.galvanor.apps.kampnik.ui.views;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.campground.CampgroundDetailsTest;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

/** The weather card of a campground with a weather station. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {

    /**
     * Reads a data set's y values as ints, after asserting that each entry's x equals its index;
     * entries must therefore run 0, 1, 2 and so on, in order and with no gaps.
     */
    private static List<Integer> monthly(LineDataSet set) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0);
            values.add((int) set.getEntryForIndex(i).getY());
        }
        return values;
    }

    @Test
    public void chartShowsTheStationsMonthlyHighsAndLows() throws Exception {
        HomeActivity home = CampgroundDetailsTest.launchHome();
        WeatherCardView card = CampgroundDetailsTest.open(home, CampgroundDetailsTest.HAAG_COVE).weatherCardView;
        // The chart may get its data only after the card opens, so the test waits up to 2000 ms
        // before reading the sets.
        TestDevice.settle(home, () -> card.chartView.getData() != null, 2000);

        List<LineDataSet> sets = card.chartView.getData().getDataSets();
        assertEquals("Avg. High", sets.get(0).getLabel());
        assertEquals(Arrays.asList(32, 39, 50, 61, 71, 78, 88, 88, 77, 60, 42, 32), monthly(sets.get(0)));
        assertEquals("Avg. Low", sets.get(1).getLabel());
        assertEquals(Arrays.asList(18, 21, 27, 33, 41, 48, 53, 52, 44, 35, 28, 20), monthly(sets.get(1)));
        // The axis formatter must map the last index, 11, to Dec.
        assertEquals("Dec", card.chartView.getXAxis().getValueFormatter().getFormattedValue(11));
    }
}
