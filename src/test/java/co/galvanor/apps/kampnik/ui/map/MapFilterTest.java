/*
 * Drives the home map through the filter screen: it waits for the map to show markers, then opens
 * the filter and picks two categories and a shower option before saving. After returning, it
 * checks that the home fragment holds the saved filter, tints its filter button, narrows the
 * markers to one and lists the matching campgrounds nearest first. Opening a listed row must lead
 * to the campground destination with that row's id. Reopening the filter after going back must
 * show the same choices, so the filter survives the round trip through navigation.
 */
package co.galvanor.apps.kampnik.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.home.HomeFragment;
import co.galvanor.apps.kampnik.ui.home.HomeMapTest;

/** The filter screen returns its filter to the home map, whose markers and list follow it. */
@RunWith(RobolectricTestRunner.class)
public class MapFilterTest {

    private final AppContext app = TestDevice.app();

    @Test
    public void savedFilterNarrowsMarkersAndList() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        HomeActivity home = TestDevice.launch(HomeActivity.class);
        HomeFragment f = HomeMapTest.fragment(home);
        // The filter is only shown to narrow anything if more than one marker was on the map
        // beforehand, so settle waits up to 5000 ms for that.
        TestDevice.settle(home, () -> HomeMapTest.shown(f.mapFragment.getMap()).size() > 1, 5000);

        f.mapSurfaceView.findViewById(R.id.homeFilter).performClick();
        // The condition never holds, so this settle is a plain 200 ms pause that lets the
        // navigation to the filter screen finish.
        TestDevice.settle(home, () -> false, 200);
        MapFilterFragment filter = (MapFilterFragment) HomeMapTest.current(home);
        // Nothing has been chosen yet, so save must start disabled.
        assertFalse(filter.saveButton.isEnabled());
        // Each choice is made by clicking the item's root view, the same way a user taps the whole
        // row.
        filter.filterView.categoryForest.findViewById(R.id.filterItemRoot).performClick();
        filter.filterView.categoryNational.findViewById(R.id.filterItemRoot).performClick();
        filter.filterView.filterShowers.findViewById(R.id.filterItemRoot).performClick();
        assertTrue(filter.resetMenu.isVisible());
        filter.saveButton.performClick();
        TestDevice.settle(home, () -> false, 200);

        // national or forest campgrounds with showers or not saying: one in view, the list nearest first
        HomeFragment back = HomeMapTest.fragment(home);
        assertEquals(R.id.homeFragment, home.getNavController().getCurrentDestination().getId());
        // The filter is compared by its string form, the same form the last assertion reuses.
        assertEquals("[PoiFilter: [nat=y,for=y] [sho=SW] [true]]", back.getPoiFilter().toString());
        // A filter other than the default shows as the secondary colour tint on the filter button.
        assertEquals(ContextCompat.getColor(app, R.color.color_secondary),
                back.mapSurfaceView.filterButton.getBackgroundTintList().getDefaultColor());
        assertTrue(TestDevice.settle(home, () -> HomeMapTest.shown(back.mapFragment.getMap()).equals(Collections.singleton("SCM")), 3000));
        back.onListClick();
        assertTrue(TestDevice.settle(home, () -> back.mapListFragment.recyclerView.getChildCount() > 0, 3000));
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < back.mapListFragment.poiAdapter.getItemCount(); i++) {
            ids.add(back.mapListFragment.poiAdapter.getItem(i).getId());
        }
        // Adapter order is the expected nearest-first order of ids; the row at index 1 holds
        // 130019, which the click below must open.
        assertEquals(Arrays.asList(110502, 130019, 130051, 113620, 105840, 105464), ids);
        back.mapListFragment.recyclerView.getChildAt(1).performClick();
        TestDevice.settle(home, () -> false, 200);
        assertEquals(R.id.campgroundFragment, home.getNavController().getCurrentDestination().getId());
        // The campground screen receives the clicked row's id as its poiId argument.
        assertEquals(130019, HomeMapTest.current(home).getArguments().getInt("poiId"));

        // back home, the filter screen opens again with the saved choices
        home.onBackPressed();
        TestDevice.settle(home, () -> false, 200);
        HomeMapTest.fragment(home).mapSurfaceView.findViewById(R.id.homeFilter).performClick();
        TestDevice.settle(home, () -> false, 200);
        // Both filters are compared by toString, so the reopened screen must rebuild exactly the
        // choices saved earlier.
        assertEquals(back.getPoiFilter().toString(),
                ((MapFilterFragment) HomeMapTest.current(home)).filterView.getFilter().toString());
    }
}
