/*
 * Checks KampnikUtils on fixed inputs: how phone lists are split and formatted, how distances and
 * nearest-town lines read in either unit, and which type codes count as national park or RIDB
 * types.
 */
package co.galvanor.apps.kampnik.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The rules campground details rest on: phones, distances, nearest town, layout by type. */
@RunWith(RobolectricTestRunner.class)
public class KampnikUtilsTest {

    @Test
    public void phoneNumbersAreSplitAndFormatted() {
        // Numbers are split on commas and a null list gives an empty list. A ten-digit number
        // becomes (area) prefix-line, while a shorter one such as 911 passes through as it is.
        assertEquals(Arrays.asList("5097382300", "8774446777"),
                KampnikUtils.getPoiPhoneNumbers("5097382300,8774446777"));
        assertEquals(Collections.singletonList("5097382300"), KampnikUtils.getPoiPhoneNumbers("5097382300"));
        assertEquals(Collections.emptyList(), KampnikUtils.getPoiPhoneNumbers(null));
        assertEquals("(509) 738-2300", KampnikUtils.formatPhoneNumber("5097382300"));
        assertEquals("911", KampnikUtils.formatPhoneNumber("911"));
    }

    @Test
    public void distanceAndNearestTownInMilesAndKilometres() {
        // The first argument 0 gives miles and 1 gives kilometres. The points are about 7.8 km
        // apart, shown rounded to whole units, and a zero distance gives an empty string.
        assertEquals("5 mi", KampnikUtils.getDistanceFromPositionString(0, 48.5953, -118.1611, 48.64, -118.08));
        assertEquals("8 km", KampnikUtils.getDistanceFromPositionString(1, 48.5953, -118.1611, 48.64, -118.08));
        assertEquals("", KampnikUtils.getDistanceFromPositionString(1, 48.64, -118.08, 48.64, -118.08));
        assertEquals("9 mi SW From Kettle Falls, Washington",
                KampnikUtils.getNearestTownString(0, "Kettle Falls", "SW", "9", "Washington", 48.6, -118.2));
        // The town's distance string is in miles, so the same "9" reads 15 km with unit 1. Without
        // a town, the state alone gives "Near"; without a state, the coordinates show to four
        // decimals.
        assertEquals("15 km SW From Kettle Falls, Washington",
                KampnikUtils.getNearestTownString(1, "Kettle Falls", "SW", "9", "Washington", 48.6, -118.2));
        assertEquals("Near WA", KampnikUtils.getNearestTownString(1, null, null, null, "WA", 48.6, -118.2));
        assertEquals("[48.6000,-118.2000]", KampnikUtils.getNearestTownString(0, null, null, null, null, 48.6, -118.2));
    }

    @Test
    public void onlyNationalParkAndRidbTypesGetTheFullLayout() {
        StringBuilder full = new StringBuilder();
        // CNP, SP, PP, CP, PVT and UNK fall outside both sets, so only the other types get the
        // full layout.
        for (String type : "NP NM NRA NS CNP NF BLM BOR USFW NWR COE TVA SP PP CP PVT UNK".split(" ")) {
            if (KampnikUtils.isUSNationalParkType(type) || KampnikUtils.isRIDBType(type)) {
                full.append(type).append(' ');
            }
        }
        assertEquals("NP NM NRA NS NF BLM BOR USFW NWR COE TVA ", full.toString());
    }
}
