/*
 * Tests the name search opened from the home toolbar, with a fresh home activity and the user DAO
 * prepared before each test. type sets the search text and asserts the exact list of row texts.
 * pick clicks the row whose first text matches, and backHome waits for the home destination. The
 * tests cover place and campground results, pinning or selecting a pick on the home map, history
 * order and clearing, voice input, and a search started from a saved list. One test swaps the task
 * executor to hold disk work back, so tearDown restores the default delegate after every test.
 */
package co.galvanor.apps.kampnik.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.ui.groups.GroupFragment;
import co.galvanor.apps.kampnik.ui.groups.GroupsFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.home.HomeFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Search places and campgrounds by name, with history and voice input. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Ids of one place and two campgrounds, as they appear in search history and in the map
     * selection.
     */
    private static final int KETTLE_FALLS = 223101;
    private static final int HAAG_COVE = 104183;
    private static final int CEDAR_BAY = 104196;

    private final AppContext app = TestDevice.app();
    private UserDao dao;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        // Fetched once the database is installed; the tests seed and inspect user data through it.
        dao = app.getServiceLocator().getService(UserDao.class);
        home = TestDevice.launch(HomeActivity.class);
    }

    @After
    public void tearDown() {
        // Setting the delegate to null undoes the executor swap made in the campground test, so
        // later tests run on the default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private Fragment current() {
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Valid only while home is on display, because the current fragment is cast to HomeFragment
     * before its toolbar is clicked.
     */
    private SearchFragment openSearch() {
        ((HomeFragment) current()).toolbar.performClick();
        assertTrue(TestDevice.settle(home, () -> current() instanceof SearchFragment, 2000));
        return (SearchFragment) current();
    }

    private void type(SearchFragment search, String term, String... rows) {
        search.searchText.setText(term);
        // The result of settle is ignored on purpose, so that the assertEquals that follows
        // reports the actual rows on a mismatch.
        TestDevice.settle(home, () -> TestDevice.texts(search.recyclerView).equals(Arrays.asList(rows)), 3000);
        assertEquals(Arrays.asList(rows), TestDevice.texts(search.recyclerView));
    }

    /**
     * Only rows currently attached are searched, matched on their first text; an unmatched title
     * fails with that title as the message.
     */
    private void pick(SearchFragment search, String title) {
        for (int i = 0; i < search.recyclerView.getChildCount(); i++) {
            View row = search.recyclerView.getChildAt(i);
            if (TestDevice.texts(row).get(0).equals(title)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(title);
    }

    private HomeFragment backHome() {
        assertTrue(TestDevice.settle(home, () -> current() instanceof HomeFragment, 2000));
        // An extra pause after arriving lets the home map apply the pick before the assertions
        // run.
        TestDevice.settle(home, () -> false, 200);
        return (HomeFragment) current();
    }

    @Test
    public void typingListsPlacesAndCampgroundsAndAPickedPlaceIsPinnedOnTheHomeMap() {
        SearchFragment search = openSearch();
        // The bottom navigation is hidden while search is open and comes back once the home map is
        // shown again.
        assertEquals(View.GONE, home.bottomNavigationView.getVisibility());
        type(search, "kettle", "Kettle Crest Recreation Site", "Bureau of Land Management", "Kettle Falls",
                "Kettle Falls, WA", "Kettle River", "Lake Roosevelt National Recreation Area", "Riverside Park",
                "City of Kettle Falls");
        // Each result gives two texts, a name and a second line, so the eight texts are four
        // items; the first two items carry different types.
        assertEquals(2, search.searchAdapter.getItem(0).getType());
        assertEquals(1, search.searchAdapter.getItem(1).getType());
        // Results for a typed term have no sections, unlike the history list below with its Recent
        // searches header.
        assertEquals(0, search.sectionedAdapter.mSections.size());
        // A longer term narrows the same results down to two items.
        type(search, "kettle fa", "Kettle Falls", "Kettle Falls, WA", "Riverside Park", "City of Kettle Falls");

        pick(search, "Kettle Falls");
        HomeFragment map = backHome();
        assertEquals(View.VISIBLE, home.bottomNavigationView.getVisibility());
        assertEquals("Kettle Falls, WA", map.toolbar.getTitle().toString());
        // A picked place is pinned at its coordinates and named in the home toolbar.
        assertEquals(new LatLng(48.6107, -118.0558), map.mapFragment.pinMarker.getPosition());
        // The pick is recorded by id in the user's search history.
        assertEquals(Collections.singletonList(KETTLE_FALLS), dao.getUserSync().getSearchHistory().getHistory());
    }

    @Test
    public void eachPickedCampgroundIsSelectedOnTheMapWithItsCard() {
        SearchFragment search = openSearch();
        type(search, "haag", "Haag Cove", "Lake Roosevelt National Recreation Area");
        pick(search, "Haag Cove");
        HomeFragment map = backHome();
        // A picked campground becomes the selected marker and fills the map card, with the bottom
        // sheet collapsed.
        assertEquals(HAAG_COVE, map.mapFragment.mapViewModel.selectedMarker.getId());
        assertEquals(HAAG_COVE, map.mapCardView.getPoiID());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, map.bottomSheetBehavior.getState());
        assertEquals(Collections.singletonList(HAAG_COVE), dao.getUserSync().getSearchHistory().getHistory());

        // the second pick comes back before the home's campgrounds (and with them its user) do
        search = openSearch();
        type(search, "cedar", "Cedar Bay", "Lake Roosevelt National Recreation Area");
        // A one-element array, so the lambdas below can change the flag.
        boolean[] hold = {false};
        // Disk tasks set aside while the hold flag is on.
        List<Runnable> held = new ArrayList<>();
        DefaultTaskExecutor executor = new DefaultTaskExecutor();
        // The delegate forwards everything to a default executor except disk work, which it keeps
        // in held while the flag is on; main-thread posting and checks are unchanged.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                if (hold[0]) held.add(runnable); else executor.executeOnDiskIO(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                executor.postToMainThread(runnable);
            }

            @Override
            public boolean isMainThread() {
                return executor.isMainThread();
            }
        });
        // The flag turns on once the search model has a picked campground, so disk work started
        // after the pick, including the home screen's loading, is held back.
        search.searchViewModel.getPoi().observeForever(poi -> hold[0] = poi != null);
        pick(search, "Cedar Bay");
        HomeFragment picked = backHome();
        // With that work held, the card has no campground yet and reports -1.
        assertEquals(-1, picked.mapCardView.getPoiID());
        hold[0] = false;
        // Running the held tasks in order lets the home screen finish loading, after which the
        // card must show the picked campground.
        held.forEach(executor::executeOnDiskIO);
        TestDevice.settle(home, () -> picked.mapCardView.getPoiID() == CEDAR_BAY, 3000);
        assertEquals(CEDAR_BAY, picked.mapCardView.getPoiID());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, picked.bottomSheetBehavior.getState());
    }

    @Test
    public void historyIsNewestFirstUnderOneSectionClearsFromTheMenuAndEmptyResultsSayNothingFound() {
        // Kettle Falls is added twice but must appear once and first, so history is newest first
        // with no duplicates.
        dao.addSearchHistory(KETTLE_FALLS);
        dao.addSearchHistory(HAAG_COVE);
        dao.addSearchHistory(KETTLE_FALLS);
        SearchFragment search = openSearch();
        // Three children are the header and two entries; each entry has two lines, which gives
        // five texts.
        assertTrue(TestDevice.settle(home, () -> search.recyclerView.getChildCount() == 3, 3000));
        assertEquals(Arrays.asList("Recent searches", "Kettle Falls", "Kettle Falls, WA", "Haag Cove",
                "Lake Roosevelt National Recreation Area"), TestDevice.texts(search.recyclerView));

        // The clear action asks for confirmation, and the dialog's positive button gives it.
        search.getView().<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.action_clear, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the history cleared, the empty state and its title are shown in place of the list.
        assertTrue(TestDevice.settle(home, () -> search.emptyStateView.getVisibility() == View.VISIBLE, 3000));
        assertEquals(app.getString(R.string.search_empty_title), TestDevice.texts(search.emptyStateView).get(0));
        assertTrue(dao.getUserSync().getSearchHistory().getHistory().isEmpty());

        // A term with no match switches the empty state to its not-found title and hides the list.
        search.searchText.setText("zzz");
        assertTrue(TestDevice.settle(home, () -> TestDevice.texts(search.emptyStateView).get(0)
                .equals(app.getString(R.string.search_empty_not_found)), 3000));
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    @Test
    public void voiceSearchAsksTheRecognizerAndTheSpokenPhraseFillsTheSearch() {
        ((HomeFragment) current()).toolbar.getMenu().performIdentifierAction(R.id.action_recognize, 0);
        assertTrue(TestDevice.settle(home, () -> current() instanceof SearchFragment, 2000));
        SearchFragment search = (SearchFragment) current();
        TestDevice.settle(home, () -> false, 100);
        // Voice input is started for a result, so the request is read from the activity's shadow.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());

        // The recognizer hands back candidate phrases, and only the first one must fill the search
        // text.
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Colville", "Coleville")));
        // Feeding the result back through the shadow delivers it as the recognizer would.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, spoken);
        assertEquals("Colville", search.searchText.getText().toString());
        assertTrue(TestDevice.settle(home, () -> TestDevice.texts(search.recyclerView).contains("Colville, WA"), 3000));
    }

    @Test
    public void fromASavedListOnlyCampgroundsAreListedAndThePickJoinsTheList() {
        dao.addGroup("Lakes");
        home.findViewById(R.id.groupsFragment).performClick();
        // With one list added, the groups screen must show two rows, and the row at index 1 is
        // opened.
        assertTrue(TestDevice.settle(home, () -> current() instanceof GroupsFragment
                && ((GroupsFragment) current()).recyclerView.getChildCount() == 2, 2000));
        ((GroupsFragment) current()).recyclerView.getChildAt(1).performClick();
        assertTrue(TestDevice.settle(home, () -> current() instanceof GroupFragment, 2000));
        ((GroupFragment) current()).floatingActionButton.performClick();
        assertTrue(TestDevice.settle(home, () -> current() instanceof SearchFragment, 2000));
        SearchFragment search = (SearchFragment) current();
        // Search started from a list shows a hint asking for campgrounds.
        assertEquals(app.getString(R.string.search_hint_campgrounds), search.searchText.getHint().toString());

        // Compared with the home search for the same term, the places Kettle Falls and Kettle
        // Falls, WA are left out.
        type(search, "kettle", "Kettle Crest Recreation Site", "Bureau of Land Management", "Kettle River",
                "Lake Roosevelt National Recreation Area", "Riverside Park", "City of Kettle Falls");
        // Picking a campground returns to the list screen, which must then show it.
        pick(search, "Kettle River");
        assertTrue(TestDevice.settle(home, () -> current() instanceof GroupFragment
                && TestDevice.texts(((GroupFragment) current()).recyclerView).contains("Kettle River"), 3000));
        // The list's members hold exactly the picked campground's id.
        assertEquals(Collections.singletonList(104190), dao.getUserSync().getGroups().getGroup("Lakes").getMembers());
    }
}
