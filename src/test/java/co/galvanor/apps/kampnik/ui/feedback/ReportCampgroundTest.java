/*
 * Covers a signed-in user sending campground reports. setUp stores a profile with a name and a
 * device location, starts WorkManager, installs the data and launches home. Each test fills in
 * FeedbackCampgroundFragment, either new from the feedback hub or prefilled from a campground's
 * edit button. After sending, the test reads the first record of ContactLog, and the first test
 * also checks that the unique "kamp-sync" work was queued again. top() reads the current screen at
 * once; current() first lets pending work run.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.ProfileModel;
import co.galvanor.apps.kampnik.data.sync.ContactLog;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.search.SearchLocationFragment;

/** A signed-in user reports a new campground or corrects one. */
@RunWith(RobolectricTestRunner.class)
public class ReportCampgroundTest {

    private final AppContext app = TestDevice.app();
    private HomeActivity home;

    /**
     * Does not wait, so it can be polled inside settle conditions without nesting one settle in
     * another.
     */
    private Fragment top() {
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen shown once the clicks and transitions of this turn are done. */
    private Fragment current() {
        TestDevice.settle(home, () -> false, 100);
        return top();
    }

    /**
     * Presses a menu item on the toolbar that the given fragment's own view holds, not on the
     * activity's toolbar.
     */
    private static void tap(Fragment fragment, int itemId) {
        ((Toolbar) fragment.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Returns the id of the first WorkInfo under the unique name "kamp-sync". get(0) throws when
     * no such work exists, so a call before sending needs a sync already queued.
     */
    private UUID syncId() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("kamp-sync").get().get(0).getId();
    }

    private JSONObject report() throws Exception {
        // Each test sends a single report, so record 0 is the one just made.
        return new ContactLog(app).getRecords().getJSONObject(0);
    }

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        // WorkManager must be running before launch, or syncId() cannot query the queued sync.
        TestDevice.startWorkManager(app);
        ProfileModel profile = new ProfileModel();
        profile.setName("Ann Camper");
        UserDao userDao = app.getServiceLocator().getService(UserDao.class);
        // A stored profile with a name marks the user as signed in, so submitting opens the form
        // rather than the account screen that FeedbackTest reaches.
        userDao.writeUserProfile(profile);
        // The form of a new campground starts at this stored location, 48.64, -118.08.
        userDao.setDeviceLocation(new DeviceLocation(48.64, -118.08));
        home = TestDevice.launch(HomeActivity.class);
    }

    @Test
    public void newCampgroundIsPlacedSearchedAndSent() throws Exception {
        tap(top(), R.id.action_feedback);
        ((FeedbackFragment) current().getChildFragmentManager().findFragmentById(R.id.feedbackPreferences))
                .findPreference(FeedbackFragment.PREF_SUBMIT).performClick();
        FeedbackCampgroundFragment form = (FeedbackCampgroundFragment) current();
        assertEquals(48.64, form.feedbackCampgroundViewModel.getCampground().getLatitude(), 1e-9);
        assertEquals(-118.08, form.feedbackCampgroundViewModel.getCampground().getLongitude(), 1e-9);
        // Send needs a name: it is off at first, on with "Pine Flat", off again when cleared, and
        // the name is then typed back.
        assertFalse(form.sendButton.isEnabled());
        form.nameEditText.setText("Pine Flat");
        assertTrue(form.sendButton.isEnabled());
        form.nameEditText.setText("");
        assertFalse(form.sendButton.isEnabled());
        form.nameEditText.setText("Pine Flat");

        form.locationView.performClick();
        FeedbackLocationFragment location = (FeedbackLocationFragment) current();
        // Update stays off until a place has been chosen.
        assertFalse(location.updateButton.isEnabled());
        tap(location, R.id.action_search);
        SearchLocationFragment search = (SearchLocationFragment) current();
        search.searchText.setText("Kettle");
        // Waits until the "Kettle" search shows exactly two rows, then picks the second. Picking
        // it returns to the location page with the map centred on 48.6107, -118.0558.
        assertTrue(TestDevice.settle(home, () -> search.recyclerView.getChildCount() == 2, 3000));
        search.recyclerView.getChildAt(1).performClick();
        FeedbackLocationFragment moved = (FeedbackLocationFragment) current();
        GoogleMap map = moved.simpleMapFragment.getMap();
        assertEquals(new LatLng(48.6107, -118.0558), map.getCameraPosition().target);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.62, -118.06), 12));
        // Lets the camera move be handled before update is checked. The update must carry the new
        // camera target, 48.62 in latitude, back to the form.
        current();
        assertTrue(moved.updateButton.isEnabled());
        moved.updateButton.performClick();
        form = (FeedbackCampgroundFragment) current();
        assertEquals(48.62, form.feedbackCampgroundViewModel.getCampground().getLatitude(), 1e-9);

        // The sync id is taken before sending so that it can be compared with the new one queued
        // after sending.
        UUID sync = syncId();
        form.sendButton.performClick();
        FeedbackSubmitFragment submit = (FeedbackSubmitFragment) current();
        assertEquals("Add", report().getString("action"));
        assertEquals("Pine Flat", report().getString("title"));
        // The report text keeps the name's trailing space, and the location comes from the moved
        // camera, 48.62, -118.06. Town reads Unknown because none was entered.
        assertTrue(report().getString("data").startsWith("Name\nPine Flat \n\n"));
        assertTrue(report().getString("data").contains("\nLocation\n48.62, -118.06\n\nTown\nUnknown\n"));
        assertNotEquals(sync, syncId());
        // The submit page must start its done animation within 1500 ms and hide its progress view.
        // Within 2500 ms it then navigates back to the feedback host.
        assertTrue(TestDevice.settle(home, () -> submit.done.getProgress() > 0, 1500));
        assertEquals(View.GONE, submit.progress.getVisibility());
        assertTrue(TestDevice.settle(home, () -> top() instanceof FeedbackHostFragment, 2500));
    }

    @Test
    public void correctionIsFilledFromTheCampgroundAndReportsIt() throws Exception {
        // Opens campground 130011 straight through the global action, skipping the map and search.
        home.getNavController().navigate(R.id.action_global_campgroundFragment,
                new CampgroundFragmentArgs.Builder().setPoiId(130011).build().toBundle());
        CampgroundFragment campground = (CampgroundFragment) current();
        // poiModel loads asynchronously and stays null until then, and the edit button needs it.
        assertTrue(TestDevice.settle(home, () -> campground.poiModel != null, 3000));
        campground.edit.performClick();
        FeedbackCampgroundFragment form = (FeedbackCampgroundFragment) current();
        // For a correction, the form fills from the campground: the name is locked, send is on at
        // once, the open state is checked and the details are shown.
        assertTrue(TestDevice.settle(home, () -> form.nameEditText.length() > 0, 3000));
        assertFalse(form.nameEditText.isEnabled());
        assertTrue(form.sendButton.isEnabled());
        assertTrue(form.stateOpenButton.isChecked());
        assertEquals(View.VISIBLE, form.detailContainer.getVisibility());

        form.stateOpenButton.performClick();
        current();
        form.commentsEditText.setText("Pads were regraded");
        form.sendButton.performClick();
        // After sending a correction, the app returns to the campground page, not to the feedback
        // host.
        assertTrue(TestDevice.settle(home, () -> top() instanceof CampgroundFragment, 3500));
        assertEquals("Update", report().getString("action"));
        String data = report().getString("data");
        // Only the text before "App Version" is compared, because what follows it is not fixed. If
        // "App Version" were missing, indexOf would return -1 and substring would throw.
        assertEquals("Name\nRiverside Park - City of Kettle Falls (130011)\n\nCity or County Park\nWashington\n\n"
                + "Open/closed\nOpen\n\nComments\nPads were regraded\n\nLocation\n48.615, -118.048\n\n"
                + "Town\nKettle Falls\n\nWebsite\nUnknown\n\nPhone\n5097386821\n\nElevation\n1380\n\nSites\n12\n\n"
                + "Season\nSeasonal\n\nSeason starts\nApril\n\nSeason ends\nOctober\n\nWater\nDrinking water\n\n"
                + "Showers\nShowers\n\nToilets\nFlush toilets\n\nReservable\nNot reservable\n\n"
                + "Sanitary dump\nDump station\n\nHookups\nHookups\n\nWater hookups\ntrue\n\n"
                + "Electric hookups\ntrue\n\nSewer hookups\nfalse\n\nApp Info\n\n",
                data.substring(0, data.indexOf("App Version")));
    }
}
