/*
 * Signs a user in against a backend server started for this test, then adds a saved list for that
 * user. It opens the profile tab and checks the name, email and join year shown. Pressing sign out
 * must finish the home activity and start the welcome activity. It must also clear the session,
 * the default preferences and the user's saved lists.
 */
package co.galvanor.apps.kampnik.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;
import kampnik.backend.KampnikServer;

/** The profile of a signed-in user, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final AppContext app = TestDevice.app();
    private KampnikServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileShowsTheAccountAndSignOutClearsItThenWelcomes() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        TestDevice.startWorkManager(app);
        server = TestDevice.startServer(app);
        TestDevice.signIn(app, server, "Ada", "ada@example.org");
        // This list exists only so the end of the test can show that signing out removes the
        // user's lists.
        app.getServiceLocator().getService(UserDao.class).addGroup("Lakes");

        HomeActivity home = TestDevice.launch(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.profileFragment);
        TestDevice.settle(home, () -> false, 200);
        // The nav host's primary navigation fragment is the screen on display after the tab
        // switch.
        ProfileFragment profile = (ProfileFragment) home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        List<String> texts = TestDevice.texts(profile.getView());
        assertTrue(texts.contains("Ada"));
        assertTrue(texts.contains("ada@example.org"));
        // The join year is compared with the current year, because the account is created during
        // this run.
        assertTrue(texts.contains("Joined " + Calendar.getInstance().get(Calendar.YEAR)));
        assertEquals(View.GONE, profile.profileContainer.getVisibility());

        profile.getView().findViewById(R.id.sign_out).performClick();
        // settle reports whether the home activity began finishing within 2000 ms of the sign-out
        // click.
        assertTrue(TestDevice.settle(home, home::isFinishing, 2000));
        assertEquals(WelcomeActivity.class.getName(), TestDevice.nextStarted(home).getComponent().getClassName());
        assertTrue(app.isUserAnonymous());
        assertNull(app.getSession().getEmail());
        // After sign-out the email is null while the token is an empty string, so the two are
        // checked differently.
        assertEquals("", app.getSession().getUserToken());
        // Every default shared preference must be gone, not only the session entries.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
        assertFalse(app.getServiceLocator().getService(UserDao.class).getUserSync().getGroups().exists("Lakes"));
    }
}
