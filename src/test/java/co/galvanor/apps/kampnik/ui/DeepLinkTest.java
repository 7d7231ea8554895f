/*
 * Checks that a campground link, opened as a browser would open it, passes through
 * DeepLinkActivity into HomeActivity, and that home centres its map on the campground when the
 * data is installed. The open helper resolves the link against the manifest's filters, runs the
 * deep-link activity until it finishes and returns the intent it forwarded. The tests then launch
 * HomeActivity with that intent.
 */
package co.galvanor.apps.kampnik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.home.HomeFragment;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;

/** A link to https://campsite-guide.example/?campground=id. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final AppContext app = TestDevice.app();

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
    }

    /** Opens the link as a browser would: through the app's intent filter. */
    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches the link, so a broken filter fails
        // here with a NullPointerException before anything is launched.
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        DeepLinkActivity activity = TestDevice.launch(DeepLinkActivity.class, view);
        TestDevice.settle(activity, activity::isFinishing, 3000);
        // Only the forwarded intent is kept, and it must name HomeActivity whether or not the
        // campground is known.
        Intent next = TestDevice.nextStarted(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void linkOpensTheHomeMapOnTheCampground() throws Exception {
        TestDevice.installDatabase(app);
        HomeActivity home = TestDevice.launch(HomeActivity.class, open("https://campsite-guide.example/?campground=104183"));
        HomeFragment fragment = (HomeFragment) home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // The camera moves after the map is ready, so the check waits for both a map and a
        // latitude within 1e-4 of the campground before the longitude is read.
        assertTrue(TestDevice.settle(home, () -> fragment.mapFragment.getMap() != null
                && Math.abs(fragment.mapFragment.getMap().getCameraPosition().target.latitude - 48.5953) < 1e-4, 3000));
        GoogleMap map = fragment.mapFragment.getMap();
        assertEquals(-118.1611, map.getCameraPosition().target.longitude, 1e-4);
    }

    @Test
    public void linkWithoutAKnownCampgroundOpensHomeAndBeforeTheInstallWelcome() throws Exception {
        HomeActivity home = TestDevice.launch(HomeActivity.class, open("https://campsite-guide.example/?campground=104183"));
        // Without the database installed, home closes at once and starts the welcome screen
        // instead.
        assertTrue("not installed yet", home.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), TestDevice.nextStarted(home).getComponent().getClassName());

        TestDevice.installDatabase(app);
        // Id 999 is not in the installed data and abc is not a number; in both cases home is still
        // opened, only without a latitude extra to centre on.
        assertFalse(open("https://campsite-guide.example/?campground=999").hasExtra("latitude"));
        assertFalse(open("https://campsite-guide.example/?campground=abc").hasExtra("latitude"));
        // A link with no campground parameter still gives a home screen that stays open.
        home = TestDevice.launch(HomeActivity.class, open("https://campsite-guide.example/"));
        assertFalse(home.isFinishing());
    }
}
