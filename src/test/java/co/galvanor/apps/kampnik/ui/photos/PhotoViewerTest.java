/*
 * Taps a photo in the park gallery and launches the viewer with the intent that tap produced. It
 * checks that the viewer holds three photos and opens on page 2. Then it pages backwards without
 * animation, checking each page's title.
 */
package co.galvanor.apps.kampnik.ui.photos;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.campground.CampgroundDetailsTest;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.park.NationalParkTest;

/** The photo viewer opens at the tapped photo and pages through the others. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    /** The title of the page in view. */
    private static String title(PhotoViewerActivity viewer) {
        for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
            View page = viewer.viewPager.getChildAt(i);
            // A pager keeps neighbouring pages laid out as well, so the page in view is the one
            // whose left edge equals the pager's scroll offset; if none matches the method returns
            // null.
            if (page.getLeft() == viewer.viewPager.getScrollX()) {
                return TestDevice.texts(page).get(0);
            }
        }
        return null;
    }

    @Test
    public void opensAtTheTappedGalleryPhotoAndPages() throws Exception {
        HomeActivity home = CampgroundDetailsTest.launchHome();
        RecyclerView gallery = NationalParkTest.openRainier(home).photoGalleryView.findViewById(R.id.recyclerView);
        // The gallery needs at least two children before the one at index 1 can be tapped.
        TestDevice.settle(home, () -> gallery.getChildCount() > 1, 1000);
        // click hands back the intent the tap started, which is replayed into the viewer launch
        // below.
        Intent intent = CampgroundDetailsTest.click(home, gallery.getChildAt(1));

        PhotoViewerActivity viewer = TestDevice.launch(PhotoViewerActivity.class, intent);
        assertEquals(3, viewer.photoPagerAdapter.getCount());
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("View 3", title(viewer));
        // Walks from page 1 down to page 0; titles count from 1, so page 1 must read View 2.
        for (int page = 1; page >= 0; page--) {
            viewer.viewPager.setCurrentItem(page, false);
            // Paging is set without smooth scrolling, and an always-true condition with no timeout
            // lets pending layout run before the title is read.
            TestDevice.settle(viewer, () -> true, 0);
            assertEquals("View " + (page + 1), title(viewer));
        }
    }
}
