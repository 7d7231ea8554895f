/*
 * Lets the user tick which groups contain a single point of interest, given by the poiId
 * navigation argument. Tapping a row adds or removes that id through GroupsViewModel. The observer
 * on the view model's group list then refills the adapter and recomputes the checked rows from the
 * current user's groups. Each row's overflow menu opens the edit dialog or a delete confirmation,
 * and the floating button opens the add dialog, whose onGroupCreated callback adds the point to
 * the new group.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for displaying the list of groups
 */
public class GroupPickerFragment extends BaseFragment implements GroupAddDialogFragment.Callbacks {
    /**
     * Filled in by GroupPickerFragment_ViewBinding during ButterKnife.bind in onCreateView, and
     * set back to null when that binding is unbound.
     */
    @SuppressWarnings("WeakerAccess")
    public RecyclerView recyclerView;
    @SuppressWarnings("WeakerAccess")
    public EmptyStateView emptyStateView;
    @SuppressWarnings("WeakerAccess")
    public FloatingActionButton floatingActionButton;

    public GroupsViewModel groupsViewModel;
    public GroupPickerFragmentArgs groupPickerFragmentArgs;
    public GroupsAdapter groupsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws at once when the fragment has no arguments. getPoiId, used by every membership
        // change below, also needs the poiId key to be present.
        groupPickerFragmentArgs = GroupPickerFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.group_picker_fragment, container, false);
        ButterKnife.bind(this, v);

        // Setup toolbar
        Toolbar toolbar = ViewUtils.setupChildToolbar(this, v, new int[]{R.menu.standard_menu});
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        // Setup list
        groupsAdapter = new GroupsAdapter(getAppContext());
        // Check marks show which groups already contain the point.
        groupsAdapter.setCheckable(true);
        groupsAdapter.setOnMenuClickListener((view, position) -> onMenuClick(view, groupsAdapter.getItem(position)));
        groupsAdapter.setOnItemClickListener((view, position) -> {
            GroupModel groupModel = groupsAdapter.getItem(position);
            if (groupModel == null) {
                return;
            }
            // A checked row means the point is already a member, so the tap removes it; otherwise
            // it is added. The adapter's checked set is not flipped here; it only changes in the
            // observer in onViewCreated.
            if (groupsAdapter.isChecked(groupModel)) {
                groupsViewModel.removeGroupMember(groupModel.getName(), groupPickerFragmentArgs.getPoiId());
            } else {
                groupsViewModel.addGroupMember(groupModel.getName(), groupPickerFragmentArgs.getPoiId());
            }
        });

        ViewUtils.setupVerticalRecyclerView(getContext(), recyclerView, groupsAdapter);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        // Setup view model
        groupsViewModel = ViewModelProviders.of(this, new GroupsViewModel.Factory(getAppContext().getServiceLocator())).get(GroupsViewModel.class);

        // The click listeners from onCreateView reach groupsViewModel only on user taps, which
        // come after it is assigned just above. The observer is tied to the view lifecycle, so it
        // stops when the view is destroyed.
        groupsViewModel.getGroups().observe(getViewLifecycleOwner(), groupModels -> {
            // A null list counts as empty for the empty-state view.
            int size = groupModels != null ? groupModels.size() : 0;
            groupsAdapter.clear();
            groupsAdapter.addAll(groupModels);
            // Checked rows come from the user model's groups, not from the list just received. A
            // group is checked when it has poiId as a member, and with no user model nothing is
            // checked.
            List<GroupModel> checked = new ArrayList<>();
            UserModel userModel = groupsViewModel.getUserModel();
            if (userModel != null) {
                for (GroupModel groupModel : userModel.getGroups().getGroups()) {
                    if (groupModel.hasMember(groupPickerFragmentArgs.getPoiId())) {
                        checked.add(groupModel);
                    }
                }
            }
            groupsAdapter.setChecked(checked);
            groupsAdapter.notifyDataSetChanged();
            ViewUtils.showEmptyState(size == 0, emptyStateView, recyclerView);
        });
    }

    /**
     * Opens the same dialog the edit menu item uses, with "-1" in place of a group name. A created
     * group comes back through onGroupCreated.
     */
    public void onAddClick() {
        GroupAddDialogFragment.startFragmentDialog(getChildFragmentManager(), "-1");
    }

    @Override
    public void onGroupCreated(String name) {
        // A group created from this screen immediately gets the current point as a member.
        groupsViewModel.addGroupMember(name, groupPickerFragmentArgs.getPoiId());
    }

    @Override
    public void onGroupRenamed(String name) {
        // Not needed in this fragment
    }

    private void onMenuClick(View view, GroupModel group) {
        // Anchored to the row's menu view. The listener returns true only for the edit and delete
        // items, which it handles itself.
        PopupMenu popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view, Gravity.RIGHT);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_edit_group) {
                GroupAddDialogFragment.startFragmentDialog(getChildFragmentManager(), group.getName());
                return true;
            } else if (item.getItemId() == R.id.action_delete_group) {
                onDeleteClick(group.getName());
                return true;
            }
            return false;
        });
        popupMenu.inflate(R.menu.groups_list_item_menu);
        popupMenu.show();
    }

    private void onDeleteClick(String name) {
        // Deletion runs only from the positive button, while cancel closes the dialog without
        // touching the view model. The message is built with Locale.US from the delete_item format
        // and the group name.
        new MaterialAlertDialogBuilder(Objects.requireNonNull(getActivity()), 0)
                .setMessage(String.format(Locale.US, getString(R.string.delete_item), name))
                .setPositiveButton(getString(R.string.delete), (dialog, which) -> groupsViewModel.removeGroup(name))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Reverses the progress so the button shrinks from scale 1 to 0; halfway through,
                // both scales are 0.5.
                interpolatedTime = 1F - interpolatedTime;
                floatingActionButton.setScaleX(interpolatedTime);
                floatingActionButton.setScaleY(interpolatedTime);
            }
        };
        animation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Clearing first stops a grow animation from onResume that may still be running.
        floatingActionButton.clearAnimation();
        floatingActionButton.startAnimation(animation);
    }

    @Override
    public void onResume() {
        super.onResume();

        getAppContext().logScreenView(GroupPickerFragment.class);

        // Mirrors onPause: the button grows from scale 0 to 1 over the platform's short animation
        // time, after the screen view has been logged.
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                floatingActionButton.setScaleX(interpolatedTime);
                floatingActionButton.setScaleY(interpolatedTime);
            }
        };
        animation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        floatingActionButton.clearAnimation();
        floatingActionButton.startAnimation(animation);
    }
}
