/*
 * Shows one saved list of campgrounds and lets the user add, remove, rename, share, map or delete
 * it. The view model's group LiveData fills a PoiAdapter, which is wrapped in a SectionedAdapter
 * that groups rows with PoiAdapter.StateComparator, while the header and collapsing toolbar show
 * the group name and item count. Edit mode swaps the toolbar, shows a save bar and collects
 * removed rows in deletedList; a non-null deletedList is the edit-mode flag that the navigation
 * and item clicks check. Lifecycle order matters: onCreate parses args, onCreateView builds views
 * and adapters, and onViewCreated creates the view model whose observer fills those adapters.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.Navigators;
import co.galvanor.apps.kampnik.ui.common.PoiAdapter;
import co.galvanor.apps.kampnik.ui.common.SectionedAdapter;
import co.galvanor.apps.kampnik.ui.common.SectionedDividerItemDecoration;
import co.galvanor.apps.kampnik.ui.common.ToolbarTitleOffsetChangedListener;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.search.SearchFragmentArgs;
import co.galvanor.apps.kampnik.ui.search.SearchFragmentResult;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragment showing a group of campgrounds
 */
public class GroupFragment extends BaseFragment
        implements GroupAddDialogFragment.Callbacks {

    public GroupFragmentArgs groupFragmentArgs;
    public GroupViewModel groupViewModel;

    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public EmptyStateView emptyStateView;
    public ObjectHeaderView objectHeaderView;
    public AppCompatImageView mapView;
    public FloatingActionButton floatingActionButton;
    public RecyclerView recyclerView;

    public EditText nameEditText;
    public PoiAdapter poiAdapter;
    public SectionedAdapter sectionedAdapter;
    public ToolbarTitleOffsetChangedListener toolbarTitleOffsetChangedListener;

    public View saveBar;

    /**
     * Null outside edit mode; during edit mode it holds rows already removed from the adapter but
     * not yet removed from the group, which happens only on save.
     */
    public List<CampgroundModel> deletedList;

    /**
     * Scales the button from 1 down to 0 over the platform short animation time; at
     * interpolatedTime 0.25 the scale is 0.75. Scale is set on the view itself, so it stays at 0
     * after the animation ends.
     */
    private void hideFloatingActionButtion() {
        Animation hideAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                float scaleFactor = 1f - interpolatedTime;
                floatingActionButton.setScaleX(scaleFactor);
                floatingActionButton.setScaleY(scaleFactor);
            }
        };
        hideAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Stops a show animation that may still be running so the two do not both drive the scale.
        floatingActionButton.clearAnimation();
        floatingActionButton.startAnimation(hideAnimation);
    }

    private void onDeleteGroupClick() {
        // The message formats the delete_item string with the raw group id, not the display name;
        // only the positive button deletes, and cancel just dismisses.
        new MaterialAlertDialogBuilder(Objects.requireNonNull(getActivity()), 0)
                .setMessage(String.format(Locale.US, getString(R.string.delete_item), groupViewModel.getGroupID()))
                .setPositiveButton(getString(R.string.delete), (dialog, which) -> onDeleteGroupNowClick())
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Removes the group through the view model first, then leaves the screen.
     */
    private void onDeleteGroupNowClick() {

        // Delete group
        groupViewModel.removeGroup(groupViewModel.getGroupID());

        // Navigate away
        getNavController().popBackStack();

    }

    /**
     * Undoes onStartEditMode, both after a save and when edit mode is cancelled from the
     * navigation button.
     */
    private void onExitEditMode() {

        // Prepare toolbar
        toolbar.getMenu().clear();
        // Both menus are inflated again because entering edit mode cleared the menu down to the
        // standard one.
        toolbar.inflateMenu(R.menu.standard_menu);
        toolbar.inflateMenu(R.menu.group_fragment_menu);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        // Clear title
        toolbar.setTitle("");
        // Uses the raw group id here, whereas onCreateView and the observer use the display name
        // from getGroupName.
        toolbarTitleOffsetChangedListener.setTitle(groupViewModel.getGroupID());

        // Prepare header
        if ("-1".equalsIgnoreCase(groupViewModel.getGroupID())) {
            // The "-1" group never shows the name editor, so only its delete item needs hiding.
            toolbar.getMenu().findItem(R.id.action_delete).setVisible(false);
        } else {
            nameEditText.setVisibility(View.GONE);
            objectHeaderView.setVisibility(View.VISIBLE);
        }
        mapView.setVisibility(View.VISIBLE);

        // Prepare save bar
        saveBar.setVisibility(View.GONE);
        objectHeaderView.setTitle(groupViewModel.getGroupID());

        // Reset deleted list
        deletedList.clear();
        // Setting null ends edit mode for the navigation and item click checks.
        deletedList = null;

        // Prepare list
        poiAdapter.setOnListItemMetaActionClickListener(null);
        // With the listener removed, rows no longer offer the remove action. Rows removed during
        // editing were only taken out of the adapter, so the refresh that follows is what lets the
        // list reload from the view model.
        poiAdapter.notifyDataSetChanged();

        // Force refresh
        groupViewModel.refresh();

        // Expand app bar
        appBarLayout.setExpanded(true, true);

        // Close keyboard
        ViewUtils.releaseKeyboard(getActivity(), getView());

        // Show fab
        showFloatingActionButton();

    }

    /**
     * The body is built from the adapter's current items, with display units 0 when no user model
     * is loaded.
     */
    private void onShareGroup() {

        // Build share information
        UserModel userModel = groupViewModel.getUserModel();
        int displayUnits = (userModel == null) ? 0 : userModel.getDisplayUnits();
        String body = KampnikUtils
                .buildShareInformation(getActivity(),
                        String.format("My %s campground list on Kampnik!", KampnikUtils.getGroupName(groupViewModel.getGroupID())),
                        poiAdapter.getItems(),
                        displayUnits);

        // Navigate to external share
        Navigators.navigateToShare(getActivity(), "Kampnik: " + KampnikUtils.getGroupName(groupViewModel.getGroupID()), body);

    }

    /**
     * Entered from the edit menu item. Only the standard menu is kept, and the close icon routes
     * the navigation click to onExitEditMode because deletedList becomes non-null.
     */
    private void onStartEditMode() {

        // Prepare toolbar
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.standard_menu);
        toolbar.setNavigationIcon(R.drawable.ic_close_on_surface_24dp);

        // Change title
        toolbar.setTitle("Edit List");
        toolbarTitleOffsetChangedListener.setTitle("Edit List");

        // Prepare header
        if (!"-1".equalsIgnoreCase(groupViewModel.getGroupID())) {
            // The editor is prefilled with the raw group id, which onSaveEditMode later passes to
            // renameGroup as the new name.
            nameEditText.setText(groupViewModel.getGroupID());
            nameEditText.setVisibility(View.VISIBLE);
            objectHeaderView.setVisibility(View.GONE);
        }
        // The map preview is hidden while editing.
        mapView.setVisibility(View.GONE);

        // Prepare save bar
        saveBar.setVisibility(View.VISIBLE);

        // Prepare deleted list
        deletedList = new ArrayList<>();

        // Prepare list
        poiAdapter.setOnListItemMetaActionClickListener((view, sectionedPosition) -> {

            // Get model
            int position = sectionedAdapter.sectionedPositionToPosition(sectionedPosition);
            // The callback position counts section headers, so it is converted to an adapter
            // position; with one header above the first row, sectioned position 1 is adapter item
            // 0.
            CampgroundModel campgroundModel = poiAdapter.getItem(position);

            // Add to deleted list
            deletedList.add(campgroundModel);

            // Remove from view
            poiAdapter.remove(position);
            // Sections are recomputed from the remaining items so headers and sectioned positions
            // stay aligned; the next step switches to the empty state when the last row is
            // removed.
            sectionedAdapter.setSections(SectionedAdapter.getSections(poiAdapter, new PoiAdapter.StateComparator()));

            // Update empty state
            ViewUtils.showEmptyState(poiAdapter.getItemCount() == 0, emptyStateView, recyclerView);

        });
        // Redraws every row so each now shows the remove action.
        poiAdapter.notifyDataSetChanged();

        // Expand app bar
        appBarLayout.setExpanded(true, true);

        // Hide fab
        hideFloatingActionButtion();

    }

    /**
     * Scales the button from 0 up to 1. It starts at zero scale from onCreateView, so this call,
     * made from onResume and onExitEditMode, is what makes it appear.
     */
    private void showFloatingActionButton() {
        Animation showAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                floatingActionButton.setScaleX(interpolatedTime);
                floatingActionButton.setScaleY(interpolatedTime);
            }
        };
        showAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        floatingActionButton.clearAnimation();
        floatingActionButton.startAnimation(showAnimation);
    }

    public void onAddClick() {

        // Opens search with type 2; the chosen result comes back through onFragmentResult, which
        // adds it to this group.
        SearchFragmentArgs args = new SearchFragmentArgs.Builder()
                .setSearchType(2)
                .build();

        getNavController().navigate(R.id.action_groupFragment_to_searchFragment, args.toBundle());

    }

    /**
     * Must run before onCreateView and onViewCreated, which both read groupFragmentArgs;
     * requireNonNull throws when no arguments bundle was supplied.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Parse arguments
        groupFragmentArgs = GroupFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate view
        View root = inflater.inflate(R.layout.group_fragment, container, false);

        // Inject views
        ButterKnife.bind(this, root);

        // Setup toolbar
        int[] menuIds = {R.menu.standard_menu, R.menu.group_fragment_menu};
        // The toolbar starts with both menus, matching what onExitEditMode restores.
        toolbar = ViewUtils.setupChildToolbar(this, root, menuIds);
        NavigationUI.setupWithNavController(toolbar, getNavController());

        // Set up toolbar
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        // Set after setupWithNavController, so it replaces that navigation handling: in edit mode
        // it cancels the edit without saving, otherwise it pops the back stack.
        toolbar.setNavigationOnClickListener(v -> {
            if (deletedList != null) {
                onExitEditMode();
            } else {
                getNavController().popBackStack();
            }
        });

        // Setup FAB
        floatingActionButton.setScaleX(0f);
        // The button starts invisible at zero scale until showFloatingActionButton animates it in.
        floatingActionButton.setScaleY(0f);

        // Setup app bar
        toolbarTitleOffsetChangedListener = new ToolbarTitleOffsetChangedListener(toolbar);
        if ("-1".equalsIgnoreCase(groupFragmentArgs.getGroupId())) {
            // Groups with id "-1", compared ignoring case, cannot be deleted, so the delete item
            // is hidden.
            toolbar.getMenu().findItem(R.id.action_delete).setVisible(false);
        }
        String groupName = KampnikUtils.getGroupName(groupFragmentArgs.getGroupId());
        toolbarTitleOffsetChangedListener.setTitle(groupName);
        objectHeaderView.setTitle(groupName);
        // The listener gets the app bar's scroll offset changes, along with the title set just
        // above.
        appBarLayout.addOnOffsetChangedListener(toolbarTitleOffsetChangedListener);

        // Create adapter
        poiAdapter = new PoiAdapter(getAppContext(), R.layout.group_list_item);

        // Handle item clicks
        poiAdapter.setOnItemClickListener((view, pos) -> {

            // Get model
            CampgroundModel campgroundModel = poiAdapter
                    .getItem(sectionedAdapter.sectionedPositionToPosition(pos));
            // Rows without a model are ignored.
            if (campgroundModel == null) {
                return;
            }
            if (deletedList != null) {
                // While editing, taps do not open the campground, so the edit state is not lost by
                // navigating away.
                return;
            }

            // Create args
            CampgroundFragmentArgs args = new CampgroundFragmentArgs.Builder()
                    .setTitle(campgroundModel.getName())
                    .setPoiId(campgroundModel.getId())
                    .setPoiType(campgroundModel.getTypeCode())
                    .setLatitude(Double.toString(campgroundModel.getLatitude()))
                    .setLongitude(Double.toString(campgroundModel.getLongitude()))
                    .build();

            // Navigate to campground
            Navigation
                    .createNavigateOnClickListener(R.id.action_groupFragment_to_campgroundFragment, args.toBundle())
                    .onClick(view);

        });

        // Create divider
        SectionedDividerItemDecoration dividerItemDecoration =
                new SectionedDividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here rather than later during
        // drawing.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_divider)));

        // Create sectioned adapter
        sectionedAdapter = new SectionedAdapter(Objects.requireNonNull(getActivity()), poiAdapter);

        // Set up list view
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView uses the sectioned adapter, so positions in poiAdapter callbacks are
        // sectioned positions and need converting.
        recyclerView.setAdapter(sectionedAdapter);

        return root;
    }

    @Override
    public void onFragmentResult(FragmentResultData fragmentResultData) {

        // Other result types are ignored; a search result is added to the current group by its id.
        if (fragmentResultData instanceof SearchFragmentResult) {

            SearchFragmentResult searchFragmentResult = (SearchFragmentResult) fragmentResultData;
            groupViewModel.addGroupMember(groupViewModel.getGroupID(), searchFragmentResult.searchResultModel.getId());

        }

    }

    /**
     * Required by the dialog callbacks; creating a group needs no change on this screen.
     */
    @Override
    public void onGroupCreated(String groupId) {
        // Do nothing
    }

    /**
     * The group's id is its name, so a rename changes the id in the view model and in the args;
     * onMapViewClick reads the args, so it then opens the renamed group.
     */
    @Override
    public void onGroupRenamed(String name) {

        // Send to VM
        groupViewModel.setGroupID(name);

        // Update args
        groupFragmentArgs = new GroupFragmentArgs.Builder(groupFragmentArgs).setGroupId(name).build();

    }

    public void onMapViewClick() {

        // Passes the current group id from the args, which onGroupRenamed keeps up to date.
        GroupMapFragmentArgs args = new GroupMapFragmentArgs.Builder()
                .setGroupId(groupFragmentArgs.getGroupId())
                .build();

        getNavController().navigate(R.id.action_groupFragment_to_groupMapFragment, args.toBundle());

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handled items return true; any other item goes to the superclass.
        if (R.id.action_delete == item.getItemId()) {
            onDeleteGroupClick();
        } else if (R.id.action_edit == item.getItemId()) {
            onStartEditMode();
        } else if (R.id.action_share == item.getItemId()) {
            onShareGroup();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        // Pausing hides the button and resuming shows it again, so it animates in on each return
        // to the screen.
        super.onPause();
        hideFloatingActionButtion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on each resume, not just on the first display.
        getAppContext().logScreenView(GroupFragment.class);
        showFloatingActionButton();
    }

    /**
     * Must only run in edit mode, as it iterates deletedList. The rename runs first and
     * onGroupRenamed updates the view model's id, so the removals below use the new name.
     */
    public void onSaveEditMode() {

        // Change name
        if (!"-1".equalsIgnoreCase(groupViewModel.getGroupID())) {
            String name = nameEditText.getText().toString();
            groupViewModel.renameGroup(groupViewModel.getGroupID(), name);
            onGroupRenamed(name);
        }

        // Remove deleted items
        for (CampgroundModel model : deletedList) {
            // Each removed row is now taken out of the stored group; until here it had only been
            // hidden from the adapter.
            groupViewModel.removeGroupMember(groupViewModel.getGroupID(), model.getId());
        }

        // Exit edit mode
        onExitEditMode();

    }

    /**
     * ViewModelProviders reuses an existing view model for this fragment, so the factory and its
     * group id from the args are used only when none exists yet.
     */
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        // Prepare view model
        groupViewModel = ViewModelProviders.of(this,
                new GroupViewModel.Factory(getAppContext().getServiceLocator(), groupFragmentArgs.getGroupId()))
                .get(GroupViewModel.class);

        // Setup adapter
        groupViewModel.getGroup().observe(getViewLifecycleOwner(), groupSearchResultModelList -> {

            // Check if user model is set
            if (groupViewModel.getUserModel() == null) {
                // Emissions that arrive before the user model is loaded are skipped, since the
                // adapter needs it to render rows.
                return;
            }

            // Set the title
            String groupName = KampnikUtils.getGroupName(groupViewModel.getGroupID());
            // The title is set from the view model's current id, so it follows renames.
            toolbarTitleOffsetChangedListener.setTitle(groupName);
            objectHeaderView.setTitle(groupName);

            // Establish count
            int count = (groupSearchResultModelList == null) ? 0 : groupSearchResultModelList.size();

            // Set subtitle
            if (0 == count) {
                // Zero uses the empty string, one the singular format, and anything higher the
                // plural; a count of 3 formats number_items with 3.
                objectHeaderView.setSubtitle1(getString(R.string.empty));
            } else if (1 == count) {
                objectHeaderView.setSubtitle1(
                        String.format(Locale.US, getString(R.string.number_item), count));
            } else {
                objectHeaderView.setSubtitle1(
                        String.format(Locale.US, getString(R.string.number_items), count));
            }

            // Update list
            poiAdapter.setUserModel(groupViewModel.getUserModel());
            poiAdapter.clear();
            poiAdapter.addAll(groupSearchResultModelList);
            // The adapter contents are replaced wholesale on every emission rather than merged.
            poiAdapter.notifyDataSetChanged();

            // Update sections
            sectionedAdapter.clear();
            // Sections are rebuilt after the sectioned adapter is cleared so headers match the new
            // items.
            sectionedAdapter.setSections(SectionedAdapter.getSections(poiAdapter, new PoiAdapter.StateComparator()));

            // Set empty state
            ViewUtils.showEmptyState(count == 0, emptyStateView, recyclerView);

        });

    }

}
