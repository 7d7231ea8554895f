/*
 * Robolectric tests of the settings screen, opened from the toolbar menu of whatever destination
 * HomeActivity shows. setUp installs Play services, the database and WorkManager before each test
 * launches HomeActivity. The tests then click preferences and check what gets stored, shown or
 * started. current() runs the looper for a fixed time before it reads the primary navigation
 * fragment, so calling it after each click lets navigation, dialogs and writes finish first.
 */
package co.galvanor.apps.kampnik.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.Set;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.BuildConfig;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.model.ProfileModel;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.feedback.FeedbackHostFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

/** The settings screen, reached from the standard menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final AppContext app = TestDevice.app();
    private HomeActivity home;

    /**
     * The condition never holds, so settle always runs the full 100 ms; after that, the nav host's
     * primary navigation fragment is the destination on screen.
     */
    private Fragment current() {
        TestDevice.settle(home, () -> false, 100);
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The menu click navigates away, so current() is read again afterwards, and the
     * SettingsFragment is found by id among that new destination's children.
     */
    private SettingsFragment openSettings() {
        ((Toolbar) current().requireView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_settings, 0);
        return (SettingsFragment) current().getChildFragmentManager().findFragmentById(R.id.settingsPreferences);
    }

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        TestDevice.startWorkManager(app);
    }

    @Test
    public void showsTheUserAndVersionAndStoresTheDisplayUnits() {
        ProfileModel profile = new ProfileModel();
        profile.setName("Ann Camper");
        // The profile is written before the launch so that the identity summary already shows the
        // name when settings opens.
        app.getServiceLocator().getService(UserDao.class).writeUserProfile(profile);
        home = TestDevice.launch(HomeActivity.class);
        SettingsFragment settings = openSettings();
        assertEquals("Ann Camper", settings.identityPreference.getSummary());
        // The version summary is the version name, then the version code in brackets, then the
        // build date in the default locale's date format.
        assertEquals("2.1.141 (141) - " + DateFormat.getDateInstance().format(BuildConfig.BUILD_DATE),
                settings.findPreference(SettingsFragment.PREF_VERSION).getSummary());

        settings.displayUnitsPreference.performClick();
        current();
        ListView units = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the units dialog is expected to be stored as display units 1 and shown with the
        // metric label.
        units.performItemClick(units.getChildAt(1), 1, 1);
        current();
        assertEquals(1, app.getServiceLocator().getService(UserDao.class).getUserSync().getDisplayUnits());
        assertEquals(app.getString(R.string.display_unit_metric), settings.displayUnitsPreference.getSummary());

        home.onBackPressed();
        current();
        // Leaving settings and opening campground 130011 checks that the chosen metric units reach
        // other screens; settle returns true as soon as the subtitle matches within 3000 ms.
        home.getNavController().navigate(R.id.action_global_campgroundFragment,
                new CampgroundFragmentArgs.Builder().setPoiId(130011).build().toBundle());
        CampgroundFragment campground = (CampgroundFragment) current();
        assertTrue(TestDevice.settle(home, () -> "12 sites \u2022 Elev. 420 m".equals(
                campground.header.subtitle2View.getText().toString()), 3000));
    }

    @Test
    public void entriesOpenTheStoreTheirPagesAndFeedback() throws Exception {
        // These fake apps answer https and market view intents, so each click below resolves to an
        // activity instead of finding none.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        TestDevice.installApp(app, "com.example.browser", browser);
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addDataScheme("market");
        TestDevice.installApp(app, "com.android.vending", store);
        home = TestDevice.launch(HomeActivity.class);

        SettingsFragment settings = openSettings();
        settings.findPreference(SettingsFragment.PREF_RATE).performClick();
        assertEquals("market://details?id=co.galvanor.apps.kampnik", TestDevice.nextStarted(home).getDataString());
        Set<String> pages = new HashSet<>();
        for (String key : new String[] {SettingsFragment.PREF_PRIVACY_POLICY, SettingsFragment.PREF_EULA,
                SettingsFragment.PREF_OPEN_SOURCE, SettingsFragment.PREF_WEBSITE, SettingsFragment.PREF_HELP,
                SettingsFragment.PREF_FAQ}) {
            settings.findPreference(key).performClick();
            pages.add(TestDevice.nextStarted(home).getDataString());
        }
        // The pages are collected in a set, so a size of six means each of the six entries opened
        // a different page.
        assertEquals(6, pages.size());
        assertTrue(pages.contains("https://campsite-guide.example/policies/privacy/index.html"));

        settings.findPreference(SettingsFragment.PREF_FEEDBACK).performClick();
        // Feedback stays inside the app: it navigates to FeedbackHostFragment instead of starting
        // an activity.
        assertTrue(current() instanceof FeedbackHostFragment);
    }
}
