/*
 * Covers the home map: marker icons, clustering when zoomed out, the selection card, camera
 * restore, map layers, the nearby list, back handling and the legend sheet. setUp fixes the device
 * location and start() launches home, then waits until more than one marker is visible. The static
 * helpers and AROUND_HOME read state from any HomeActivity and throw on a missing marker, so other
 * tests can use them. Tests drive the map through GoogleMap's click and camera calls and wait with
 * TestDevice.settle before checking markers, sheet state and navigation.
 */
package co.galvanor.apps.kampnik.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.common.maps.DefaultIconGenerator;

/** The home map (markers, clusters, card, camera, layers, list, back) and its legend. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    /** Abbreviations of the sample campgrounds in view at the default location and zoom 10. */
    static final Set<String> AROUND_HOME = new TreeSet<>(Arrays.asList(
            "CB", "RP", "CRR", "BL", "SCM", "KR", "KCR", "MFP", "PRS", "HC", "BCD"));

    private final AppContext app = TestDevice.app();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        // The default camera follows this location. AROUND_HOME lists the markers expected around
        // it.
        TestDevice.setLocation(app, 48.65, -118.06);
        home = start();
    }

    private static HomeActivity start() {
        HomeActivity activity = TestDevice.launch(HomeActivity.class);
        // shown() returns an empty set while the map is null, so this condition can be polled
        // before the map is ready.
        TestDevice.settle(activity, () -> shown(fragment(activity).mapFragment.getMap()).size() > 1, 5000);
        return activity;
    }

    public static HomeFragment fragment(HomeActivity activity) {
        return (HomeFragment) current(activity);
    }

    public static Fragment current(HomeActivity activity) {
        return activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The titles of the visible markers. */
    public static Set<String> shown(GoogleMap map) {
        Set<String> titles = new TreeSet<>();
        // Returning an empty set instead of failing lets callers poll before the map exists.
        // TreeSet sorts the titles and merges duplicates.
        if (map == null) return titles;
        for (Marker marker : map.getMarkers()) {
            if (marker.isVisible()) titles.add(marker.getTitle());
        }
        return titles;
    }

    public static Marker marker(GoogleMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) return marker;
        }
        // Fails the test when no marker has the title, even if the marker is hidden, rather than
        // returning null.
        throw new AssertionError("no marker " + title);
    }

    private int icon(HomeFragment f, String type) {
        // Reads the drawable that the marker icon generator cached for a type, and gets its source
        // resource through the Robolectric shadow. A type with no cached drawable makes d null.
        Drawable d = ((DefaultIconGenerator<?>) f.mapFragment.markerManager.iconGenerator).drawableMap.get(type);
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void markersWithTypeIconsThenClustersWhenZoomedOut() {
        HomeFragment f = fragment(home);
        GoogleMap map = f.mapFragment.getMap();
        assertEquals(AROUND_HOME, shown(map));
        assertEquals(R.drawable.ic_marker_nps, icon(f, "NRA"));
        assertEquals(R.drawable.ic_marker_nfs, icon(f, "NF"));
        assertEquals(R.drawable.ic_marker_util, icon(f, "PVT"));
        assertEquals(R.drawable.ic_marker_unk, icon(f, "UNK"));

        // zoomed out, the clusters of res/raw/clusters.json stand for the campgrounds
        f.setMapCenter(new GeoPoint(45, -110), 5);
        assertTrue(TestDevice.settle(home, () -> shown(map).contains("16"), 3000));
        assertEquals(new TreeSet<>(Arrays.asList("1", "16", "2", "4", "5", "6")), shown(map));
        // The marker manager holds 9 items while only 6 distinct visible titles show. shown()
        // drops hidden markers and merges equal titles, so the two counts need not match.
        assertEquals(9, f.mapFragment.markerManager.getCount());
        assertEquals(R.drawable.ic_marker_cluster, icon(f, "ZOOM"));

        // a cluster tap zooms in to level 8, where the campgrounds come back
        map.performMarkerClick(marker(map, "16"));
        // Tapping cluster "16" zooms to exactly 8, where all AROUND_HOME campgrounds show again
        // and the cluster is gone.
        assertTrue(TestDevice.settle(home, () -> shown(map).containsAll(AROUND_HOME), 3000));
        assertEquals(8, map.getCameraPosition().zoom, 0);
        assertFalse(shown(map).contains("16"));
    }

    @Test
    public void markerTapShowsTheCardWhichOpensTheCampgroundAndTheCameraIsKept() {
        HomeFragment f = fragment(home);
        GoogleMap map = f.mapFragment.getMap();
        map.performMarkerClick(marker(map, "KR"));
        // The card shows "..." until its details load, so waiting for it to go means the data has
        // arrived.
        assertTrue(TestDevice.settle(home, () -> !TestDevice.texts(f.mapCardView).contains("..."), 3000));
        // A marker tap opens the card with the sheet collapsed, not expanded.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, f.bottomSheetBehavior.getState());
        assertEquals(Arrays.asList("Kettle River", "Lake Roosevelt National Recreation Area, Washington",
                "13 sites • Elev. 1,300 ft", "6 mi"), TestDevice.texts(f.mapCardView));

        // a tap on the empty map clears the selection and hides the card
        map.performMapClick(new LatLng(48.6, -118.2));
        TestDevice.settle(home, () -> false, 300);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, f.bottomSheetBehavior.getState());
        assertNull(f.mapFragment.mapViewModel.selectedMarker);
        map.performMarkerClick(marker(map, "KR"));
        TestDevice.settle(home, () -> false, 300);

        f.mapCardView.card.performClick();
        TestDevice.settle(home, () -> false, 200);
        assertEquals(R.id.campgroundFragment, home.getNavController().getCurrentDestination().getId());
        CampgroundFragmentArgs args = CampgroundFragmentArgs.fromBundle(current(home).getArguments());
        assertEquals(104190, args.getPoiId());
        // The poi type, latitude and longitude passed to the campground page are joined so that
        // one assertion checks all three.
        assertEquals("NRA 48.712 -118.123", args.getPoiType() + " " + args.getLatitude() + " " + args.getLongitude());

        // the next start shows the map where it was left: on the tapped campground
        CameraPosition camera = fragment(start()).mapFragment.getMap().getCameraPosition();
        assertEquals(48.712, camera.target.latitude, 1e-4);
        assertEquals(-118.123, camera.target.longitude, 1e-4);
        assertEquals(10, camera.zoom, 0);
    }

    @Test
    public void layersListAndBack() {
        HomeFragment f = fragment(home);
        GoogleMap map = f.mapFragment.getMap();
        // Each press of the layers button moves to the next map type: hybrid, then terrain, then
        // normal.
        for (int type : new int[] {GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NORMAL}) {
            f.mapSurfaceView.findViewById(R.id.homeLayers).performClick();
            assertEquals(type, map.getMapType());
        }

        // the list holds the campgrounds nearest the map centre, nearest first
        f.mapSurfaceView.findViewById(R.id.homeList).performClick();
        assertTrue(TestDevice.settle(home, () -> f.mapListFragment.recyclerView.getChildCount() > 0, 3000));
        // The list holds 37 campgrounds. Its first row shows the nearest one's abbreviation and
        // then its name.
        assertEquals(37, f.mapListFragment.poiAdapter.getItemCount());
        assertEquals(Arrays.asList("CB", "Cedar Bay"), TestDevice.texts(f.mapListFragment.recyclerView).subList(0, 2));

        // back closes the list first, then leaves the app
        home.onBackPressed();
        // The first back closes the list and nulls mapListFragment while the activity keeps
        // running. The second back finishes it.
        assertNull(f.mapListFragment);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void legendMenuItemOpensTheLegendSheet() {
        fragment(home).toolbar.getMenu().performIdentifierAction(R.id.action_legend, 0);
        TestDevice.settle(home, () -> false, 200);
        assertEquals(R.id.homeLegendBottomSheetFragment, home.getNavController().getCurrentDestination().getId());
        // Index 1 assumes the home fragment is at index 0 of the nav host's fragments and the
        // legend sheet comes right after it.
        DialogFragment legend = (DialogFragment) home.navHostFragment.getChildFragmentManager().getFragments().get(1);
        assertTrue(legend.getDialog().isShowing());
        assertTrue(TestDevice.texts(legend.getView()).contains("Legend"));
    }
}
