/*
 * Covers saved campground lists. setUp creates the "Lakes" list holding 104183 and 104190 and
 * launches home, so every test starts with Favorites and Lakes. The helpers share one pattern:
 * act, then wait with TestDevice.settle until the expected fragment, row count or markers appear,
 * and fail the test if the wait times out. openLakes builds on openLists, and openMap starts from
 * an open list. nameDialog, name and ok drive the add/rename dialog and the confirmation dialogs.
 * Results are checked both on screen and through UserDao.
 */
package co.galvanor.apps.kampnik.ui.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.search.SearchFragment;

/** Saving a campground to lists; browsing, editing, sharing and mapping the lists. */
@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {

    private final AppContext app = TestDevice.app();
    /**
     * Used to seed lists before launch and to check the stored groups after each UI action.
     */
    private UserDao dao;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        dao = app.getServiceLocator().getService(UserDao.class);
        // Only Lakes is created here. Favorites appears in every list view without being added.
        dao.addGroup("Lakes");
        dao.addGroupMember("Lakes", 104183);
        dao.addGroupMember("Lakes", 104190);
        home = TestDevice.launch(HomeActivity.class);
    }

    private Fragment current() {
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Fails the test unless the primary fragment becomes an instance of type within 3000 ms. The
     * cast is therefore safe once the assertion passes.
     */
    private <T extends Fragment> T await(Class<T> type) {
        assertTrue(TestDevice.settle(home, () -> type.isInstance(current()), 3000));
        return type.cast(current());
    }

    private GroupAddDialogFragment nameDialog(Fragment parent) {
        // The dialog is added to the parent's child manager by a transaction, so 100 ms of pending
        // work runs first. Without the dialog the lookup returns null and name() then fails.
        TestDevice.settle(home, () -> false, 100);
        return (GroupAddDialogFragment) parent.getChildFragmentManager().findFragmentByTag(GroupAddDialogFragment.TAG);
    }

    /**
     * Presses OK, then gives the resulting update 300 ms before callers read the lists.
     */
    private void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.settle(home, () -> false, 300);
    }

    private void name(Fragment parent, String name) {
        GroupAddDialogFragment dialog = nameDialog(parent);
        dialog.nameEditText.setText(name);
        ok(dialog.getDialog());
    }

    /**
     * One entry per adapter item, in display order, true where the item is checked for the current
     * campground.
     */
    private static List<Boolean> checks(GroupsAdapter adapter) {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            checks.add(adapter.isChecked(adapter.getItem(i)));
        }
        return checks;
    }

    private GroupsFragment openLists() {
        home.findViewById(R.id.groupsFragment).performClick();
        GroupsFragment groups = await(GroupsFragment.class);
        // Two rows are expected, Favorites and Lakes, so row 1 is Lakes in openLakes.
        assertTrue(TestDevice.settle(home, () -> groups.recyclerView.getChildCount() == 2, 2000));
        return groups;
    }

    private GroupFragment openLakes() {
        openLists().recyclerView.getChildAt(1).performClick();
        GroupFragment group = await(GroupFragment.class);
        // Waits until the Lakes adapter holds both seeded campgrounds.
        assertTrue(TestDevice.settle(home, () -> group.poiAdapter.getItemCount() == 2, 3000));
        return group;
    }

    private GroupMapFragment openMap(GroupFragment group, Integer... ids) {
        group.mapView.performClick();
        GroupMapFragment map = await(GroupMapFragment.class);
        // Waits for the marker manager to exist and for its keys to equal the given ids as a set,
        // so order does not matter and extra or missing markers keep it waiting.
        assertTrue(TestDevice.settle(home, () -> map.mapFragment.markerManager != null
                && new HashSet<>(Arrays.asList(ids)).equals(map.mapFragment.markerManager.itemMarkers.keySet()), 3000));
        return map;
    }

    @Test
    public void savePickerChecksTheListsHoldingTheCampgroundAndTogglesOrCreatesLists() {
        home.getNavController().navigate(R.id.action_global_campgroundFragment, new CampgroundFragmentArgs.Builder()
                .setPoiId(104183).setTitle("Haag Cove").setPoiType("NRA").build().toBundle());
        CampgroundFragment campground = await(CampgroundFragment.class);
        assertTrue(TestDevice.settle(home, () -> campground.poiModel != null, 5000));
        campground.save.performClick();
        GroupPickerFragment picker = await(GroupPickerFragment.class);
        RecyclerView list = picker.recyclerView;
        assertTrue(TestDevice.settle(home, () -> list.getChildCount() == 2, 2000));
        // 104183 is only in Lakes, so the picker shows Favorites unchecked and Lakes checked.
        assertEquals(Arrays.asList("Favorites", "Empty", "Lakes", "2 items"), TestDevice.texts(list));
        assertEquals(Arrays.asList(false, true), checks(picker.groupsAdapter));

        // Each row click toggles membership: Favorites gains 104183 and Lakes drops it, leaving
        // 104190. The short waits let each write finish before the next click.
        list.getChildAt(0).performClick();
        TestDevice.settle(home, () -> false, 100);
        list.getChildAt(1).performClick();
        TestDevice.settle(home, () -> false, 100);
        assertEquals(Collections.singletonList(104183), dao.getUserSync().getGroups().getFavorites().getMembers());
        assertEquals(Collections.singletonList(104190), dao.getUserSync().getGroups().getGroup("Lakes").getMembers());
        assertEquals(Arrays.asList(true, false), checks(picker.groupsAdapter));

        picker.floatingActionButton.performClick();
        // A list made from the picker is created with the open campground already in it, and it
        // shows up third, checked.
        name(picker, "Rivers");
        assertEquals(Collections.singletonList(104183), dao.getUserSync().getGroups().getGroup("Rivers").getMembers());
        assertEquals(Arrays.asList(true, false, true), checks(picker.groupsAdapter));
    }

    @Test
    public void listsShowCountsAndAreAddedRenamedAndDeleted() {
        GroupsFragment groups = openLists();
        RecyclerView list = groups.recyclerView;
        assertEquals(Arrays.asList("Favorites", "Empty", "Lakes", "2 items"), TestDevice.texts(list));
        groups.floatingActionButton.performClick();
        name(groups, "Beach");

        // After Beach is added the rows are Favorites, Beach and Lakes, so child 2 is Lakes. Item
        // 0 of its popup menu opens the rename dialog filled with the current name.
        list.getChildAt(2).findViewById(R.id.metaImageView).performClick();
        TestDevice.settle(home, () -> false, 100);
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        GroupAddDialogFragment rename = nameDialog(groups);
        assertEquals("Lakes", rename.nameEditText.getText().toString());
        rename.nameEditText.setText("");
        // OK is disabled while the name is empty, so an empty name cannot be saved.
        assertFalse(((AlertDialog) rename.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        name(groups, "Rivers");
        assertEquals(Arrays.asList("Favorites", "Empty", "Beach", "Empty", "Rivers", "2 items"), TestDevice.texts(list));

        // Child 1 is now Beach. Item 1 of its popup asks for confirmation and then deletes the
        // list.
        list.getChildAt(1).findViewById(R.id.metaImageView).performClick();
        TestDevice.settle(home, () -> false, 100);
        menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        TestDevice.settle(home, () -> false, 100);
        ok(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("Favorites", "Empty", "Rivers", "2 items"), TestDevice.texts(list));
    }

    @Test
    public void aListShowsItsCampgroundsSharesThemAndMapsThem() {
        GroupFragment group = openLakes();
        assertTrue(TestDevice.texts(group.recyclerView).containsAll(Arrays.asList("Haag Cove", "Kettle River")));

        // Without a ResolveInfo for plain-text sends, the share would have no target. With one,
        // the chooser wraps the ACTION_SEND intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), new ResolveInfo());
        group.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = TestDevice.nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("My Lakes campground list on Kampnik!") && text.contains("Kettle River"));

        GroupMapFragment map = openMap(group, 104183, 104190);
        assertEquals("Lakes", map.toolbar.getTitle().toString());
        GeoBounds bounds = map.mapFragment.getMapBounds();
        // The map must fit both campgrounds: the bounds strictly contain each point, and the
        // latitude span stays under 0.5 so the map is framed close to them.
        assertTrue(bounds.swPoint.latitude < 48.5953 && 48.712 < bounds.nePoint.latitude
                && bounds.nePoint.latitude - bounds.swPoint.latitude < 0.5);
        assertTrue(bounds.swPoint.longitude < -118.1611 && -118.123 < bounds.nePoint.longitude);
        // Back returns to the list screen. Its row 1 must open campground 104183.
        home.onBackPressed();
        GroupFragment back = await(GroupFragment.class);
        assertTrue(TestDevice.settle(home, () -> back.recyclerView.getChildCount() == 3, 2000));
        back.recyclerView.getChildAt(1).performClick();
        assertEquals(104183, await(CampgroundFragment.class).campgroundFragmentArgs.getPoiId());
    }

    @Test
    public void editModeRemovesAndRenamesThenAddSearchesAndDeleteRemovesTheList() {
        GroupFragment group = openLakes();
        // In edit mode, the icon on row 1 removes that campground instead of opening it. Renaming
        // and saving then replaces Lakes with Streams, which keeps only 104190.
        group.toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        TestDevice.settle(home, () -> false, 100);
        group.recyclerView.getChildAt(1).findViewById(R.id.metaImageView).performClick();
        group.nameEditText.setText("Streams");
        group.getView().findViewById(R.id.save).performClick();
        TestDevice.settle(home, () -> false, 300);
        assertNull(dao.getUserSync().getGroups().getGroup("Lakes"));
        assertEquals(Collections.singletonList(104190), dao.getUserSync().getGroups().getGroup("Streams").getMembers());
        // The map opened after the rename shows only 104190, under the new title.
        assertEquals("Streams", openMap(group, 104190).toolbar.getTitle().toString());
        home.onBackPressed();

        await(GroupFragment.class).floatingActionButton.performClick();
        // In the list, the add button opens search with search type 2.
        assertEquals(2, await(SearchFragment.class).searchFragmentArgs.getSearchType());
        home.onBackPressed();

        // Deleting the list after confirming returns to GroupsFragment. Only one group key remains
        // stored.
        await(GroupFragment.class).toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        TestDevice.settle(home, () -> false, 100);
        ok(ShadowDialog.getLatestDialog());
        assertTrue(current() instanceof GroupsFragment);
        assertEquals(Collections.singleton("-1"), dao.getUserSync().getGroups().map.keySet());
    }
}
