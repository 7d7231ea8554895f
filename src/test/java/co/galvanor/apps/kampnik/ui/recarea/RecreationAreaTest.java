/*
 * Opens a campground's details, taps its park card and waits for the recreation area screen to
 * load its model and nearby list. It checks the header, description, location, phone and website
 * tag. The nearby list must include the starting campground and end with an item whose id is -1.
 * Tapping the hero image must start the photo viewer at index 0 with the area's own data as its
 * JSON.
 */
package co.galvanor.apps.kampnik.ui.recarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.campground.CampgroundDetailsTest;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.photos.PhotoViewerActivityArgs;

/** The parent recreation area, opened from a campground's park card. */
@RunWith(RobolectricTestRunner.class)
public class RecreationAreaTest {

    @Test
    public void parkCardOpensTheAreaWithItsDataPhotosAndNearbyCampgrounds() throws Exception {
        HomeActivity home = CampgroundDetailsTest.launchHome();
        // The detail screen for a fixed campground is opened and its park card clicked in one
        // step.
        CampgroundDetailsTest.click(home, CampgroundDetailsTest.open(home, CampgroundDetailsTest.HAAG_COVE).parkCard);
        // Waiting for both the model and at least one nearby item keeps the assertions below from
        // reading a half-loaded screen.
        RecreationAreaFragment area = CampgroundDetailsTest.await(home, RecreationAreaFragment.class,
                f -> f.recAreaModel != null && f.nearbyAdapter.getItemCount() > 0);

        assertEquals(Arrays.asList("Lake Roosevelt National Recreation Area", "National Park Service", "WA"),
                TestDevice.texts(area.header));
        assertTrue(area.description.getText().toString().startsWith("A long reservoir lake"));
        assertEquals(Arrays.asList("Near Kettle Falls, WA"), TestDevice.texts(area.location));
        assertEquals(Arrays.asList("(509) 738-2300"), TestDevice.texts(area.phone));
        assertEquals("https://www.nps.gov/laro/index.htm", area.website.getTag());
        assertTrue(TestDevice.texts(area.nearByRecyclerView).contains("Haag Cove"));
        // The last nearby item has id -1, unlike the campgrounds before it.
        assertEquals(-1, area.nearbyAdapter.getItem(area.nearbyAdapter.getItemCount() - 1).getId());

        // The intent started by the tap is read back through the viewer's generated args class to
        // check what the viewer would receive.
        PhotoViewerActivityArgs args = PhotoViewerActivityArgs.fromBundle(
                CampgroundDetailsTest.click(home, area.heroImageView).getExtras());
        assertEquals(0, args.getIndex());
        assertEquals(area.recAreaModel.getData(), args.getJson());
    }
}
