/*
 * Starts each listed screen the way the Navigator starts it from the About screen, and checks that
 * each one comes up without finishing. The open helper takes the intent the previous step started,
 * launches the class that intent names, and asserts that the new screen stays open.
 */
package co.galvanor.apps.kampnik.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.Navigator;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.amenities.PoiDetails;

/** The older version's screens that are in the build open when started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    private final AppContext app = TestDevice.app();

    private Activity open(Activity from) throws Exception {
        Intent intent = TestDevice.nextStarted(from);
        // The class is looked up by the name in the intent, so the helper needs no knowledge of
        // which screen the navigator chose; a name that is not an Activity fails at asSubclass.
        Activity activity = TestDevice.launch(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent);
        // The class name is the assertion message, so a failure names the screen that closed.
        assertFalse(intent.getComponent().getClassName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void olderScreensOpenByTheirIntents() throws Exception {
        TestDevice.installPlayServices(app);
        Navigator navigator = app.getNavigator();
        AboutActivity about = TestDevice.launch(AboutActivity.class);
        assertFalse(about.isFinishing());

        // Only the fields set here are filled in, and the detail screen must show the name from
        // them alone.
        PoiDetails campground = new PoiDetails();
        campground.setId(104183);
        campground.setName("Haag Cove");
        campground.setStreet("Haag Cove");
        campground.setLat(48.5953);
        campground.setLon(-118.1611);
        campground.setTypeCode("NRA");
        navigator.openDetail(about, campground);
        assertTrue(TestDevice.texts(open(about).getWindow().getDecorView()).contains("Haag Cove"));

        navigator.openStreetView(about, campground);
        open(about);

        navigator.openLicenses(about);
        open(about);

        assertFalse(TestDevice.launch(TestActivity.class).isFinishing());
    }
}
