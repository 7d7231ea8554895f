/*
 * Exercises the nearby search reached from the home screen's bottom navigation. The helpers share
 * the home field. openNearby launches the home activity only on first use, and otherwise just
 * waits for the nearby form to be in front again. results waits until the results screen has its
 * search bounds, and openLocations taps the location field and waits for an expected number of
 * rows. The tests cover a search from a fixed device location with a result count and a category,
 * a town chosen from the location search and kept in history, and a current-location search that
 * is refused when permission is denied.
 */
package co.galvanor.apps.kampnik.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

import com.google.android.gms.maps.model.LatLng;

/** The campgrounds nearest the device or a chosen place. */
@RunWith(RobolectricTestRunner.class)
public class NearbySearchTest {

    private final AppContext app = TestDevice.app();
    /**
     * Null until openNearby first launches the activity; every later helper reads the screen
     * through it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
    }

    /**
     * The nav host's primary navigation fragment is the destination on display.
     */
    private Fragment current() {
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NearbySearchFragment openNearby() {
        // Only the first call launches the activity and taps the nearby tab; later calls expect
        // the app to have come back to the nearby form by itself.
        if (home == null) {
            home = TestDevice.launch(HomeActivity.class);
            home.findViewById(R.id.nearbySearchFragment).performClick();
        }
        assertTrue(TestDevice.settle(home, () -> current() instanceof NearbySearchFragment, 2000));
        return (NearbySearchFragment) current();
    }

    private SearchResultsFragment results() {
        // Waiting for non-null search bounds, not just the fragment type, means the results screen
        // has its search area before any assertion reads it.
        assertTrue(TestDevice.settle(home, () -> current() instanceof SearchResultsFragment
                && ((SearchResultsFragment) current()).viewModel.getSearchBounds() != null, 3000));
        return (SearchResultsFragment) current();
    }

    /**
     * rows is the exact child count the location list must reach, so each caller states how many
     * entries it expects.
     */
    private SearchLocationFragment openLocations(NearbySearchFragment nearby, int rows) {
        nearby.getView().findViewById(R.id.locationMask).performClick();
        assertTrue(TestDevice.settle(home, () -> current() instanceof SearchLocationFragment
                && ((SearchLocationFragment) current()).recyclerView.getChildCount() == rows, 3000));
        return (SearchLocationFragment) current();
    }

    @Test
    public void theNearestToTheDeviceWithCountAndFilterAreMappedAndListedAndOpenTheirDetails() {
        // A fixed device location makes the current-location search repeatable.
        TestDevice.setLocation(app, 48.64, -118.08);
        NearbySearchFragment nearby = openNearby();
        // Progress 0 on the count bar gives 50, as both the label and the max results argument
        // below show.
        nearby.nearestResults.setProgress(0);
        assertEquals("Nearest 50 results", nearby.nearestTextView.getText().toString());
        // Toggling the national category narrows the search to 12 of the nearest results.
        nearby.filterView.categoryNational.toggle.performClick();
        nearby.searchButton.performClick();

        SearchResultsFragment results = results();
        assertEquals(50, results.searchResultsFragmentArgs.getMaxResults());
        assertEquals("Results (12)", results.toolbar.getTitle().toString());
        assertEquals("Near Current location", results.toolbar.getSubtitle().toString());
        // Searching from the device location puts the pin exactly on the coordinates set above.
        assertEquals(new LatLng(48.64, -118.08), results.mapFragment.pinMarker.getPosition());
        assertTrue(results.mapFragment.markerManager.itemMarkers.keySet().containsAll(Arrays.asList(104196, 105474)));
        // itemMarkers is keyed by campground id, so the two ids checked must be among the 12 keys.
        assertEquals(12, results.mapFragment.markerManager.itemMarkers.size());

        results.mapSurfaceView.listButton.performClick();
        assertTrue(TestDevice.settle(home, () -> results.mapListFragment.recyclerView != null
                && results.mapListFragment.recyclerView.getChildCount() > 2, 3000));
        List<String> rows = TestDevice.texts(results.mapListFragment.recyclerView);
        // Only relative order is checked: Cedar Bay before Haag Cove before Kettle River.
        assertTrue(rows.indexOf("Cedar Bay") < rows.indexOf("Haag Cove") && rows.indexOf("Haag Cove") < rows.indexOf("Kettle River"));
        results.mapListFragment.recyclerView.getChildAt(0).performClick();
        assertTrue(TestDevice.settle(home, () -> current() instanceof CampgroundFragment, 3000));
        // The first row is the nearest campground, and its id reaches the campground screen as
        // poiId.
        assertEquals(104196, ((CampgroundFragment) current()).campgroundFragmentArgs.getPoiId());
    }

    @Test
    public void aPlaceIsChosenFromTownsAndKeptInTheLocationHistory() {
        NearbySearchFragment nearby = openNearby();
        // With no history yet, the location list has a single row, the current-location entry.
        SearchLocationFragment locations = openLocations(nearby, 1);
        assertEquals(app.getString(R.string.current_location), TestDevice.texts(locations.recyclerView).get(0));
        locations.searchText.setText("colv");
        // Three rows give four texts because the town row shows both its name and its name with
        // the state.
        assertTrue(TestDevice.settle(home, () -> locations.recyclerView.getChildCount() == 3, 3000));
        assertEquals(Arrays.asList("Current location", "Results", "Colville", "Colville, WA"),
                TestDevice.texts(locations.recyclerView));
        // Index 2 is the town row, after the current-location row and the Results header.
        locations.recyclerView.getChildAt(2).performClick();

        // Picking a place returns to the nearby form, so this call only waits for it.
        nearby = openNearby();
        // A short pause lets the chosen place reach the location field.
        TestDevice.settle(home, () -> false, 100);
        assertEquals("Colville, WA", nearby.locationEditText.getText().toString());
        nearby.searchButton.performClick();
        SearchResultsFragment results = results();
        assertEquals("Near Colville, WA", results.toolbar.getSubtitle().toString());
        assertEquals(new LatLng(48.5466, -117.9055), results.mapFragment.pinMarker.getPosition());
        // Searching from the town marks 37 campgrounds.
        assertEquals(37, results.mapFragment.markerManager.itemMarkers.size());

        // Going back from the results returns to the form, where the location list now has three
        // rows: the current-location row, a Recent locations header and the town.
        home.onBackPressed();
        assertEquals(Arrays.asList("Current location", "Recent locations", "Colville", "Colville, WA"),
                TestDevice.texts(openLocations(openNearby(), 3).recyclerView));
    }

    @Test
    public void withoutLocationPermissionTheCurrentLocationSearchIsDenied() {
        NearbySearchFragment nearby = openNearby();
        // No location permission has been granted in this test, so a current-location search asks
        // for it.
        nearby.searchButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The request is answered as denied by feeding its own code and permissions back to the
        // activity.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        TestDevice.settle(home, () -> false, 300);
        // After denial the form stays in place, ready for another try: search enabled, progress
        // hidden and no child fragment added.
        assertTrue(current() instanceof NearbySearchFragment);
        assertTrue(nearby.searchButton.isEnabled());
        assertEquals(View.INVISIBLE, nearby.progressBar.getVisibility());
        assertTrue(nearby.getChildFragmentManager().getFragments().isEmpty());
    }
}
