/*
 * Robolectric tests that launch the home activity and drive the navigation graph by destination
 * id. The park test opens the park screen, checks its rendered data, then passes the loaded park
 * data to the hours screen. The gallery test checks the extra "more" entry against the list it was
 * given.
 */
package co.galvanor.apps.kampnik.ui.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.ui.campground.CampgroundDetailsTest;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.views.PhotoGalleryView;

/** The national park screen and its hours, destinations of the graph reached by id. */
@RunWith(RobolectricTestRunner.class)
public class NationalParkTest {

    /**
     * Public and static so other tests can reach a fully loaded park screen; it waits until the
     * model is set and the nearby list has more than one item, so assertions never see a
     * half-filled screen.
     */
    public static ParkFragment openRainier(HomeActivity home) {
        Bundle args = new Bundle();
        args.putString("parkName", "Mount Rainier National Park");
        home.getNavController().navigate(R.id.parkFragment, args);
        return CampgroundDetailsTest.await(home, ParkFragment.class,
                f -> f.parkModel != null && f.nearbyAdapter.getItemCount() > 1);
    }

    @Test
    public void parkShowsItsDataAndHoursShowTheOperatingHours() throws Exception {
        HomeActivity home = CampgroundDetailsTest.launchHome();
        ParkFragment park = openRainier(home);
        assertEquals(Arrays.asList("Mount Rainier National Park", "National Park Service", "WA"),
                TestDevice.texts(park.header));
        assertTrue(park.description.getText().toString().startsWith("Mount Rainier rises"));
        assertEquals(Arrays.asList("(360) 569-2211"), TestDevice.texts(park.phone));
        // The link is read from the view's tag, not its text.
        assertEquals("https://www.nps.gov/mora/index.htm", park.website.getTag());
        assertEquals(3, park.photoGalleryView.getItemCount());
        assertTrue(TestDevice.texts(park.nearByRecyclerView).contains("Paradise Creek"));

        // The hours screen takes the park's raw data under "json", which relies on openRainier
        // having waited for parkModel.
        Bundle hours = new Bundle();
        hours.putString("json", park.parkModel.getData());
        home.getNavController().navigate(R.id.parkHoursFragment, hours);
        List<String> texts = TestDevice.texts(
                CampgroundDetailsTest.await(home, ParkHoursFragment.class, f -> true).getView());
        assertEquals(Arrays.asList("Hours", "Nisqually Entrance", "Open all year; chains may be required in winter.",
                "Sunday", "All Day"), texts.subList(0, 5));
        // Index 17 depends on every earlier text, so adding or removing an hours row shifts it.
        assertEquals("Paradise Inn", texts.get(17));
    }

    /** The gallery adds its "more" entry without writing into the list it is given. */
    @Test
    public void galleryLeavesThePhotoListAsItWas() {
        PhotoGalleryView gallery = new PhotoGalleryView(TestDevice.app());
        gallery.setShowMore(true);
        // A mutable copy, so any write by the gallery would show up as a size change instead of an
        // exception.
        List<PhotoModel> photos = new ArrayList<>(Arrays.asList(new PhotoModel(), new PhotoModel()));
        gallery.setItems(photos);
        // Setting the same list twice checks the entry isn't appended again: two photos plus one
        // "more" entry gives 3 items, while the list itself stays at 2.
        gallery.setItems(photos);
        assertEquals(2, photos.size());
        assertEquals(3, gallery.getItemCount());
    }
}
