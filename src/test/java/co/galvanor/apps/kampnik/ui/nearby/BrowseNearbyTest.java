/*
 * Opens the browse-nearby destination directly through the navigation graph, passing a latitude,
 * longitude and title. It then checks that the toolbar takes the title, that the map centres on
 * the point at zoom 10 and marks all 37 sample campgrounds, and that the list starts with the
 * nearest one. Clicking the toolbar's image button must return to the home destination.
 */
package co.galvanor.apps.kampnik.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.home.HomeMapTest;

/** Browse nearby shows the campgrounds around the given point on its map and list. */
@RunWith(RobolectricTestRunner.class)
public class BrowseNearbyTest {

    private final AppContext app = TestDevice.app();

    @Test
    public void campgroundsAroundThePoint() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        HomeActivity home = TestDevice.launch(HomeActivity.class);
        // The generated args builder takes the coordinates as strings, so they are given in text
        // form.
        BrowseNearbyFragmentArgs args = new BrowseNearbyFragmentArgs.Builder()
                .setLatitude("46.9322").setLongitude("-121.8633").setTitle("Near Mowich Lake").build();
        home.getNavController().navigate(R.id.action_global_browseNearbyFragment, args.toBundle());
        TestDevice.settle(home, () -> false, 200);
        BrowseNearbyFragment nearby = (BrowseNearbyFragment) HomeMapTest.current(home);
        GoogleMap map = nearby.mapFragment.getMap();
        assertEquals("Near Mowich Lake", nearby.toolbar.getTitle().toString());

        // every sample campground, being fewer than its limit of 200, nearest first
        assertTrue(TestDevice.settle(home, () -> nearby.mapFragment.markerManager.getCount() == 37, 5000));
        assertEquals(46.9322, map.getCameraPosition().target.latitude, 1e-6);
        // The zoom must be exactly 10, since the allowed delta is 0.
        assertEquals(10, map.getCameraPosition().zoom, 0);
        nearby.onListClick();
        assertTrue(TestDevice.settle(home, () -> nearby.mapListFragment.recyclerView.getChildCount() > 1, 3000));
        // The first two texts of the list come from its first row, so they name the nearest
        // campground; the third item is checked by id instead.
        assertEquals(Arrays.asList("ML", "Mowich Lake"), TestDevice.texts(nearby.mapListFragment.recyclerView).subList(0, 2));
        assertEquals(130031, nearby.mapListFragment.poiAdapter.getItem(2).getId());

        // Every ImageButton child of the toolbar is clicked, and the assertion below expects this
        // to navigate back to the home destination.
        for (int i = 0; i < nearby.toolbar.getChildCount(); i++) {
            if (nearby.toolbar.getChildAt(i) instanceof ImageButton) nearby.toolbar.getChildAt(i).performClick();
        }
        TestDevice.settle(home, () -> false, 200);
        assertEquals(R.id.homeFragment, home.getNavController().getCurrentDestination().getId());
    }
}
