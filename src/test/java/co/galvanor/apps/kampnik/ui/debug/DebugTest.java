/*
 * Drives the debug screen end to end under Robolectric. setUp loads the home screen, waits for its
 * map to show markers, picks the debug menu item, stops home and launches DebugActivity from the
 * intent home started. The tests then press its buttons. They check stored data through the toast
 * each button leaves and through AppContext and UserDao, and they check navigation through the
 * intent each button starts. DatabaseInstaller.sForceFailure is static, so tearDown clears it
 * after every test.
 */
package co.galvanor.apps.kampnik.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.DatabaseInstaller;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.account.AccountActivity;
import co.galvanor.apps.kampnik.ui.gpinstall.GooglePlayServicesInstallActivity;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.home.HomeFragment;
import co.galvanor.apps.kampnik.ui.welcome.GetLocationActivity;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;

/** The debug screen, opened from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    /**
     * One AppContext is shared by setUp, the helpers and the assertions, so installs and the user
     * data they check all live in the same place.
     */
    private final AppContext app = TestDevice.app();
    private DebugActivity debug;

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        // setup() takes HomeActivity through create, start and resume, so its nav host and home
        // fragment exist before they are read.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        HomeFragment fragment = (HomeFragment) home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits up to 3000 ms until the map exists and holds at least one marker. The map is null
        // at first, so it is checked before getMarkers().
        TestDevice.settle(home, () -> fragment.mapFragment.getMap() != null && !fragment.mapFragment.getMap().getMarkers().isEmpty(), 3000);
        // performIdentifierAction returns true only when some handler consumed the debug item, so
        // a menu without a working debug entry fails here.
        assertTrue(fragment.toolbar.getMenu().performIdentifierAction(R.id.action_debug, 0));
        // The debug screen covers the home screen, which stops.
        controller.pause().stop();
        // The intent home started from the menu item is launched as a real activity. Every later
        // click acts on this instance.
        debug = TestDevice.launch(DebugActivity.class, TestDevice.nextStarted(home));
    }

    @After
    public void tearDown() {
        // The force-failure switch writes this static flag, and it outlives the test instance.
        // Without the reset, a test that stopped before turning the switch off would make installs
        // fail in later tests.
        DatabaseInstaller.sForceFailure = false;
    }

    /**
     * Returns the text of the newest toast. If the button shows none, an older toast's text comes
     * back, so callers that ignore the result use this only to press the button.
     */
    private String click(int id) {
        debug.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every button checked here must finish the debug screen as it starts another activity. The
     * class name of that started intent is returned.
     */
    private String opened(int id) {
        debug.findViewById(id).performClick();
        assertTrue(debug.isFinishing());
        return TestDevice.nextStarted(debug).getComponent().getClassName();
    }

    @Test
    public void buttonsChangeTheStoredData() {
        // Starts from a known state: after the version reset the app reports the database as not
        // installed.
        click(R.id.resetDbVersionButton);
        assertFalse(app.isDatabaseInstalled());
        assertEquals("Database install completed", click(R.id.installButton));
        assertTrue(app.isDatabaseInstalled());
        ((SwitchCompat) debug.findViewById(R.id.forceDataError)).setChecked(true);
        assertEquals("Database install failed", click(R.id.installButton));
        assertFalse(app.isDatabaseInstalled());
        ((SwitchCompat) debug.findViewById(R.id.forceDataError)).setChecked(false);
        // Unchecking the switch must clear the static flag again, not only the switch's own state.
        assertFalse(DatabaseInstaller.sForceFailure);
        // Installs again so the wipe below has installed data to remove.
        click(R.id.installButton);
        assertEquals("Data wiped", click(R.id.uninstallButton));
        assertFalse(app.isDatabaseInstalled());

        UserDao userDao = app.getServiceLocator().getService(UserDao.class);
        assertEquals("Demo data installed", click(R.id.demoDataButton));
        UserModel user = userDao.getUserSync();
        // The demo data fixes the exact search history order, the two members of "Texas" and the
        // number of favorites.
        assertEquals(Arrays.asList(223898, 221470, 208709, 104183, 105835, 107921), user.getSearchHistory().getHistory());
        assertEquals(Arrays.asList(105523, 105464), user.getGroups().getGroup("Texas").getMembers());
        assertEquals(7, user.getGroups().getFavorites().getMembers().size());
        // The wipe must empty the search history and remove the "Texas" group. The UserDao fetched
        // above is read again afterwards.
        assertEquals("User data deleted.", click(R.id.wipeUserButton));
        assertTrue(userDao.getUserSync().getSearchHistory().getHistory().isEmpty());
        assertFalse(userDao.getUserSync().getGroups().exists("Texas"));
    }

    @Test
    public void buttonsOpenTheAppsScreens() throws Exception {
        // Unlike the buttons passed to opened(), the theme button leaves the debug screen running.
        debug.findViewById(R.id.themeButton).performClick();
        Intent theme = TestDevice.nextStarted(debug);
        assertFalse(debug.isFinishing());
        ThemeActivity gallery = TestDevice.launch(ThemeActivity.class, theme);
        assertTrue(((Toolbar) gallery.findViewById(R.id.toolbarFloating)).getMenu().size() > 0);
        // The theme gallery's exposed dropdown must offer exactly 4 entries.
        assertEquals(4, ((AutoCompleteTextView) gallery.findViewById(R.id.filled_exposed_dropdown2)).getAdapter().getCount());
        gallery.findViewById(R.id.launchDialog).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The account screen is opened through opened(), which also checks that the debug screen
        // is finishing.
        assertEquals(AccountActivity.class.getName(), opened(R.id.accountButton));
        // The account screen must be started for a result with request code 1000.
        assertEquals(1000, shadowOf(debug).getNextStartedActivityForResult().requestCode);
        assertEquals(WelcomeActivity.class.getName(), opened(R.id.welcomeButton));
        // The upgrade button leads to WelcomeActivity too, just as the welcome button does.
        assertEquals(WelcomeActivity.class.getName(), opened(R.id.upgradeButton));
        assertEquals(GooglePlayServicesInstallActivity.class.getName(), opened(R.id.gpInstallButton));
        assertEquals(GetLocationActivity.class.getName(), opened(R.id.getLocationButton));
    }
}
