/*
 * Robolectric tests of the start-up path through HomeActivity, WelcomeActivity,
 * GooglePlayServicesInstallActivity and GetLocationActivity. Each test sets up Play services, the
 * Play Store or the database through TestDevice, launches one activity, and uses next() to check
 * which activity it starts. Started intents are only recorded, so each test launches the following
 * activity itself. The order checked is Play services, then the database install on the welcome
 * screen, then the location request, then home.
 */
package co.galvanor.apps.kampnik.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.DatabaseInstaller;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.ui.gpinstall.GooglePlayServicesInstallActivity;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

/** The first run installs the data, the Play services check, the location permission. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final AppContext app = TestDevice.app();

    /**
     * DatabaseInstaller.sForceFailure is static; without this reset, a forced failure would carry
     * over to tests run later in the same process.
     */
    @After
    public void tearDown() {
        DatabaseInstaller.sForceFailure = false;
    }

    /**
     * Gives the class name of the next recorded started activity, or null when none is recorded.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = TestDevice.nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunInstallsTheDataThenAsksForLocation() throws Exception {
        TestDevice.installPlayServices(app);
        // With Play services present but no database, home finishes at once and hands over to the
        // welcome screen.
        HomeActivity home = TestDevice.launch(HomeActivity.class);
        assertTrue(home.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), next(home));

        WelcomeActivity welcome = TestDevice.launch(WelcomeActivity.class);
        WelcomeFragment fragment = (WelcomeFragment) welcome.getSupportFragmentManager().getFragments().get(0);
        // The Lottie animation must load its composition within a second and stay visible while
        // the install runs.
        assertTrue(TestDevice.settle(welcome, () -> fragment.lottieAnimationView.getComposition() != null, 1000));
        assertEquals(View.VISIBLE, fragment.lottieAnimationView.getVisibility());
        assertTrue(TestDevice.settle(welcome,
                () -> welcome.viewModel.getInstallState().getValue() == AppContext.InstallState.Installed, 5000));
        assertTrue(app.isDatabaseInstalled());
        assertEquals(app.getString(R.string.installed), fragment.installStatusText.getText().toString());
        // After the install, the welcome screen finishes by itself, with no click, and starts the
        // location request.
        assertTrue(TestDevice.settle(welcome, welcome::isFinishing, 2000));
        assertEquals(GetLocationActivity.class.getName(), next(welcome));
    }

    @Test
    public void failedInstallShowsRetryAndRetryInstalls() throws Exception {
        TestDevice.installPlayServices(app);
        // This is set before the launch so that the first install attempt fails.
        DatabaseInstaller.sForceFailure = true;
        WelcomeActivity welcome = TestDevice.launch(WelcomeActivity.class);
        WelcomeFragment fragment = (WelcomeFragment) welcome.getSupportFragmentManager().getFragments().get(0);
        assertTrue(TestDevice.settle(welcome,
                () -> welcome.viewModel.getInstallState().getValue() == AppContext.InstallState.Failed, 5000));
        assertFalse(app.isDatabaseInstalled());
        assertEquals(View.VISIBLE, fragment.tryAgainButton.getVisibility());
        // A failed install leaves the user on the welcome screen with the retry button and starts
        // nothing.
        assertNull(next(welcome));

        // sForceFailure is still true here, yet the retry must install, so the flag is expected to
        // fail only the first attempt.
        fragment.tryAgainButton.performClick();
        assertTrue(TestDevice.settle(welcome, welcome::isFinishing, 5000));
        assertTrue(app.isDatabaseInstalled());
        assertEquals(GetLocationActivity.class.getName(), next(welcome));
        // Another second of looper time must start nothing more, so the retry moves on to the
        // location screen only once.
        TestDevice.settle(welcome, () -> false, 1000);
        assertNull(next(welcome));
    }

    @Test
    public void withTheDataInstalledTheHomeScreenOpensDirectly() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        // With both in place, home stays open and shows its bottom navigation without starting
        // anything.
        HomeActivity home = TestDevice.launch(HomeActivity.class);
        assertFalse(home.isFinishing());
        assertNull(next(home));
        assertNotNull(home.findViewById(R.id.bottom_navigation_view));
    }

    @Test
    public void withoutPlayServicesTheInstallScreenOffersTheResolution() throws Exception {
        TestDevice.installDatabase(app);
        // The Play Store is present but Play services are not, so home redirects to the install
        // screen.
        TestDevice.installPlayStore(app);
        HomeActivity home = TestDevice.launch(HomeActivity.class);
        assertTrue(home.isFinishing());
        assertEquals(GooglePlayServicesInstallActivity.class.getName(), next(home));

        GooglePlayServicesInstallActivity install = TestDevice.launch(GooglePlayServicesInstallActivity.class);
        install.findViewById(R.id.update).performClick();
        // The resolution is read from the application's queue of started activities, not from the
        // install activity's queue.
        Intent resolution = shadowOf(app).getNextStartedActivity();
        assertNotNull(resolution);
        assertTrue(resolution.toUri(0).contains("com.google.android.gms"));

        TestDevice.installPlayServices(app);
        // Once Play services exist, resuming the install screen moves on to the welcome screen,
        // even though the database is already installed.
        install.onResume();
        assertEquals(WelcomeActivity.class.getName(), next(install));
    }

    @Test
    public void grantedLocationIsStoredThenHome() throws Exception {
        TestDevice.installPlayServices(app);
        GetLocationActivity activity = TestDevice.launch(GetLocationActivity.class);
        activity.nextButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(GetLocationActivity.PERMISSION_REQUEST_LOCATION, request.requestCode);

        // The device location is set before the grant, so the activity has a fix to store.
        TestDevice.setLocation(app, 48.64, -118.08);
        // Replays the recorded request with two granted results for the recorded permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(TestDevice.settle(activity, activity::isFinishing, 3000));
        assertEquals(app.getString(R.string.location_success), activity.statusTextView.getText().toString());
        assertEquals(HomeActivity.class.getName(), next(activity));
        // The location ends up in the user record; it is compared to a tolerance of 1e-6 degrees.
        DeviceLocation location = app.getServiceLocator().getService(UserDao.class).getUserSync().getDeviceLocation();
        assertEquals(48.64, location.getLatitude(), 1e-6);
        assertEquals(-118.08, location.getLongitude(), 1e-6);
    }

    @Test
    public void deniedLocationGoesHomeWithoutALocation() throws Exception {
        TestDevice.installPlayServices(app);
        GetLocationActivity activity = TestDevice.launch(GetLocationActivity.class);
        activity.nextButton.performClick();
        activity.onRequestPermissionsResult(GetLocationActivity.PERMISSION_REQUEST_LOCATION,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // On denial the activity finishes at once, with no settle, and stores no location.
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), next(activity));
        assertNull(app.getServiceLocator().getService(UserDao.class).getUserSync().getDeviceLocation());
    }
}
