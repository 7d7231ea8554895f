/*
 * Queries the sample campground database through PoiDao and checks the ids, type sets and counts
 * that come back. Each test installs the database first. load then observes the returned LiveData
 * and runs the looper until it holds a list. all asks for up to 100 campgrounds around HOME, more
 * than the 37 in the database, so it returns every match of the filter.
 */
package co.galvanor.apps.kampnik.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.AmenityFilter;
import co.galvanor.apps.kampnik.data.common.CategoryFilter;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;

/** The map's bounds and centre queries and the filter rules, on the sample database. */
@RunWith(RobolectricTestRunner.class)
public class PoiFilterTest {

    private static final GeoPoint HOME = new GeoPoint(48.669, -118.057);
    private PoiDao dao;

    @Before
    public void setUp() throws Exception {
        // The database is installed before every test so the DAO reads the same rows each time.
        TestDevice.installDatabase(TestDevice.app());
        dao = TestDevice.app().getServiceLocator().getService(PoiData.class).poiDao();
    }

    private static List<CampgroundModel> load(LiveData<List<CampgroundModel>> data) {
        // The empty observer makes the LiveData active, which starts its work; the list is then
        // read with getValue.
        data.observeForever(list -> { });
        assertTrue(TestDevice.settle(null, () -> data.getValue() != null, 3000));
        return data.getValue();
    }

    private static PoiFilter filter(String categories, String amenities, boolean unknown) {
        return new PoiFilter(CategoryFilter.Parser.parse(categories), AmenityFilter.Parser.parse(amenities), unknown);
    }

    private List<CampgroundModel> all(String categories, String amenities, boolean unknown) {
        return load(dao.getPoiFromCenter(HOME, filter(categories, amenities, unknown), 100));
    }

    private static TreeSet<String> types(List<CampgroundModel> list) {
        TreeSet<String> types = new TreeSet<>();
        for (CampgroundModel model : list) types.add(model.getTypeCode());
        return types;
    }

    private static List<Integer> ids(List<CampgroundModel> list) {
        List<Integer> ids = new ArrayList<>();
        for (CampgroundModel model : list) ids.add(model.getId());
        return ids;
    }

    @Test
    public void boundsAndCentreQueries() {
        GeoBounds bounds = new GeoBounds(10, 48.6, -118.1, 48.7, -117.98);
        // An empty filter keeps all four campgrounds inside the box. With forest only and unknowns
        // included, just 110502 remains.
        List<CampgroundModel> inView = load(dao.getPoiFromBounds(bounds, PoiFilter.createEmptyFilter()));
        assertEquals(new TreeSet<>(Arrays.asList(104196, 130011, 130012, 110502)), new TreeSet<>(ids(inView)));
        assertEquals(Arrays.asList(110502), ids(load(dao.getPoiFromBounds(bounds, filter("for=y", "", true)))));
        // nearest first by distance: Colville River RV Resort (4.7 km) before Riverside Park (6.0 km)
        assertEquals(Arrays.asList(104196, 130012, 130011), ids(load(dao.getPoiFromCenter(HOME, null, 3))));
        // Empty category and amenity strings, with unknowns included, match all 37.
        assertEquals(37, all("", "", true).size());
    }

    @Test
    public void eachCategoryShowsOnlyItsTypes() {
        // Each row holds the category string, the sorted set of type codes found and the count.
        // The single categories total 36 of the 37 campgrounds. The for plus mil row gives 4 + 1 =
        // 5, so several categories are joined with or.
        String[][] expected = {
            {"nat=y", "[CNP, NM, NP, NRA, NS, NWR]", "12"}, {"for=y", "[NF]", "4"},
            {"sta=y", "[PP, SB, SF, SP, SRA, SVRA]", "8"}, {"loc=y", "[AUTH, CP, PVT, RES, UTIL]", "5"},
            {"fed=y", "[BLM, BOR, USFW]", "3"}, {"aut=y", "[COE, TVA]", "3"}, {"mil=y", "[MIL]", "1"},
            {"for=y,mil=y", "[MIL, NF]", "5"}};
        for (String[] category : expected) {
            List<CampgroundModel> found = all(category[0], "", true);
            // The category string is the assertion message, so a failure names its row.
            assertEquals(category[0], category[1], types(found).toString());
            assertEquals(category[0], Integer.parseInt(category[2]), found.size());
        }
    }

    @Test
    public void eachAmenityNeedsItsCodeAndUnknownsOnlyWhenIncluded() {
        // campgrounds known to have it, then with those that do not say
        Object[][] expected = {{"toi=TP", 35, 36}, {"sho=SW", 17, 25}, {"wat=DW", 29, 30},
            {"res=RS", 23, 24}, {"hoo=HU", 13, 16}, {"dum=DP", 17, 31}};
        // Each row holds the amenity code, the count with unknowns left out and the count with
        // them in. For sho=SW, 17 campgrounds list showers and 8 more say nothing, giving 25.
        for (Object[] amenity : expected) {
            // unknown runs 0 then 1 and picks its count as amenity[1 + unknown].
            for (int unknown = 0; unknown < 2; unknown++) {
                List<CampgroundModel> found = all("", (String) amenity[0], unknown == 1);
                assertEquals(amenity[0] + " " + unknown, amenity[1 + unknown], found.size());
                // the campground that lists no amenities counts only with unknowns included
                assertEquals(amenity[0] + " " + unknown, unknown == 1, ids(found).contains(130016));
            }
        }
        // amenities and categories all have to hold
        assertEquals(Arrays.asList(130051), ids(all("nat=y", "sho=SW,hoo=HU", false)));
    }
}
