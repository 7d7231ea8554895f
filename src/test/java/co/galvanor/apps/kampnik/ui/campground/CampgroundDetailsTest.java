/*
 * Opens campground detail screens inside HomeActivity the way the map card does, by navigating
 * with CampgroundFragmentArgs. It checks which rows each kind of campground shows or hides, and
 * what each action starts. The public static helpers are shared so other tests can reach the same
 * screens. launchHome fixes the device location before the data is installed and home is launched,
 * open waits until the campground and its nearby list have loaded, and click returns the intent a
 * tap started. Distances and directions in the expected texts depend on that fixed location.
 */
package co.galvanor.apps.kampnik.ui.campground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.Predicate;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.account.AccountActivity;
import co.galvanor.apps.kampnik.ui.groups.GroupPickerFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.nearby.BrowseNearbyFragment;

/** A campground's details, opened as the map card opens them, and their actions. */
@RunWith(RobolectricTestRunner.class)
public class CampgroundDetailsTest {

    /**
     * Ordered as open expects its arguments: id, type code, latitude, longitude, title.
     */
    public static final String[] HAAG_COVE = {"104183", "NRA", "48.5953", "-118.1611", "Haag Cove"};

    /** Starts the app near Kettle Falls with the data installed. */
    public static HomeActivity launchHome() throws Exception {
        AppContext app = TestDevice.app();
        TestDevice.installPlayServices(app);
        TestDevice.setLocation(app, 48.64, -118.08);
        TestDevice.installDatabase(app);
        return TestDevice.launch(HomeActivity.class);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T await(HomeActivity home, Class<T> type, Predicate<T> ready) {
        // A one-element array holds the fragment the lambda sees, because a captured local must be
        // effectively final; this lets the last matching fragment be returned after settling.
        Fragment[] current = new Fragment[1];
        assertTrue(TestDevice.settle(home, () -> type.isInstance(current[0] = home.navHostFragment
                .getChildFragmentManager().getPrimaryNavigationFragment()) && ready.test((T) current[0]), 5000));
        return (T) current[0];
    }

    /** Opens a campground {kid, type, latitude, longitude, title} as the map card does. */
    public static CampgroundFragment open(HomeActivity home, String... poi) {
        home.getNavController().navigate(R.id.action_global_campgroundFragment, new CampgroundFragmentArgs.Builder()
                .setPoiId(Integer.parseInt(poi[0])).setPoiType(poi[1]).setLatitude(poi[2]).setLongitude(poi[3])
                .setTitle(poi[4]).build().toBundle());
        // Waits until the details model is set and the nearby list holds more than one item, so
        // callers can read both right away.
        return await(home, CampgroundFragment.class, f -> f.poiModel != null && f.nearbyAdapter.getItemCount() > 1);
    }

    /** Clicks, lets the main looper run (butterknife allows one click per pass) and returns what started. */
    public static Intent click(HomeActivity home, View view) {
        view.performClick();
        // A condition that already holds with a 0 timeout runs the main looper once, enough for
        // the click's handler to start its intent before the next click.
        TestDevice.settle(home, () -> true, 0);
        return TestDevice.nextStarted(home);
    }

    private static String text(View view) {
        // A view that is not VISIBLE yields null, so assertNull means the row is hidden; visible
        // texts are joined with | so they can be compared as one string.
        return view.getVisibility() == View.VISIBLE ? String.join("|", TestDevice.texts(view)) : null;
    }

    @Test
    public void detailsByTypeShowTheirRowsAndHideMissingOnes() throws Exception {
        HomeActivity home = launchHome();
        CampgroundFragment park = open(home, HAAG_COVE);
        assertNotNull(park.getView().findViewById(R.id.heroImageView));
        assertEquals(Arrays.asList("Haag Cove", "Lake Roosevelt National Recreation Area, Washington",
                "16 sites \u2022 Elev. 1,290 ft"), TestDevice.texts(park.header));
        // The distance is measured from the location set in launchHome.
        assertEquals("5 mi", TestDevice.texts(park.directions).get(0));
        assertEquals(-118.1611, park.locationMapView.markerManager.markers.values().iterator().next()
                .getPosition().longitude, 1e-9);
        assertEquals("Near Kettle Falls, WA", text(park.location));
        assertEquals("(509) 738-2300", text(park.phone));
        assertEquals("(877) 444-6777 (Reservations)", text(park.phoneReservations));
        assertTrue(TestDevice.texts(park.amenities).contains("Vault Toilets"));
        assertTrue(text(park.descriptionContainer).contains("Small shaded campground"));
        assertTrue(text(park.directionsDescriptionContainer).contains("Highway 20 west"));
        assertNotNull(text(park.weatherContainer));
        assertTrue(text(park.parkCard).contains("Lake Roosevelt National Recreation Area"));
        assertNotNull(text(park.npsSourceView));
        // The nearby list ends with an item whose id is -1; in the next test, the last position
        // opens BrowseNearbyFragment.
        assertEquals(-1, park.nearbyAdapter.getItem(park.nearbyAdapter.getItemCount() - 1).getId());

        // A PVT campground has no hero image and hides the description, weather and NPS source
        // cards.
        CampgroundFragment resort = open(home, "130012", "PVT", "48.658", "-117.995", "Colville River RV Resort");
        assertNull(resort.getView().findViewById(R.id.heroImageView));
        assertEquals("9 mi NW From Colville, Washington", text(resort.location));
        assertEquals("(509) 684-5522", text(resort.phone));
        assertEquals("(509) 684-5523 (Reservations)", text(resort.phoneReservations));
        for (View card : new View[] {resort.descriptionContainer, resort.weatherContainer, resort.npsSourceView}) {
            assertNull(text(card));
        }

        // This campground has no phone numbers, reservation website or weather, so those rows must
        // be hidden rather than shown empty.
        CampgroundFragment bare = open(home, "104196", "NRA", "48.642", "-118.093", "Cedar Bay");
        for (View row : new View[] {bare.phone, bare.phoneReservations, bare.websiteReservations,
                bare.weatherContainer}) {
            assertNull(text(row));
        }
    }

    @Test
    public void actionsOpenMapsDialerTabsShareAndTheirScreens() throws Exception {
        // One app for http, https and tel links and one for plain-text sends are installed, so the
        // map, dial, tab and share actions have something to start.
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        for (String scheme : new String[] {"http", "https", "tel"}) {
            view.addDataScheme(scheme);
        }
        TestDevice.installApp(TestDevice.app(), "com.example.browser", view);
        TestDevice.installApp(TestDevice.app(), "com.example.messages",
                new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        HomeActivity home = launchHome();
        CampgroundFragment fragment = open(home, HAAG_COVE);

        assertEquals("http://maps.google.com/maps?daddr=48.5953,-118.1611(Haag Cove - Lake Roosevelt National"
                + " Recreation Area)", click(home, fragment.directions).getDataString());
        assertTrue(click(home, fragment.location).getDataString()
                .startsWith("http://maps.google.com/maps?q=48.5953,-118.1611("));
        // The dial intent sits in the started intent's EXTRA_INTENT, and its data keeps only the
        // digits of the shown number, with the punctuation and the Reservations label dropped.
        Intent dial = click(home, fragment.phoneReservations).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("tel:8774446777", dial.getDataString());
        Intent tab = click(home, fragment.website);
        assertEquals("https://www.nps.gov/laro/planyourvisit/campgrounds.htm", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        Intent share = click(home, fragment.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Haag Cove\nLake Roosevelt National Recreation Area, Washington\n9 mi SW From Kettle Falls,"
                + " Washington\nhttp://maps.google.com/maps?q=48.5953,-118.1611\n\n"
                + "https://play.google.com/store/apps/details?id=co.galvanor.apps.kampnik",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Save opens the group picker; the campground is then opened again because home has
        // navigated away from it.
        click(home, fragment.save);
        await(home, GroupPickerFragment.class, f -> true);
        fragment = open(home, HAAG_COVE);
        // No one is signed in, so edit starts AccountActivity.
        assertEquals(AccountActivity.class.getName(), click(home, fragment.edit).getComponent().getClassName());

        // The id is read before the click, so the wait can tell the tapped campground's screen
        // from the one already shown.
        int tapped = fragment.nearbyAdapter.getItem(0).getId();
        click(home, fragment.nearByRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        CampgroundFragment next = await(home, CampgroundFragment.class,
                f -> f.poiModel != null && f.poiModel.getId() == tapped && f.nearbyAdapter.getItemCount() > 1);
        int last = next.nearbyAdapter.getItemCount() - 1;
        // RecyclerView has view holders only for laid-out positions, so the last item is scrolled
        // into view and waited for before it is clicked.
        next.nearByRecyclerView.scrollToPosition(last);
        TestDevice.settle(home, () -> next.nearByRecyclerView.findViewHolderForAdapterPosition(last) != null, 1000);
        click(home, next.nearByRecyclerView.findViewHolderForAdapterPosition(last).itemView);
        await(home, BrowseNearbyFragment.class, f -> true);
    }
}
