/*
 * Shows the user's groups in a list with an add button, and sends row actions to the add/edit
 * dialog, a delete confirmation or the single-group screen. onCreateView inflates the layout,
 * binds the view fields through ButterKnife, sets up the toolbar and builds the adapter with its
 * click handlers. onViewCreated then creates the view model and observes its group list, so the
 * adapter must exist before the first list arrives. Each emitted list replaces the adapter
 * contents and switches between the list and the empty state, while the floating button scales up
 * on resume and down on pause.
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
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;
import java.util.Objects;

public class GroupsFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public EmptyStateView emptyStateView;
    public FloatingActionButton floatingActionButton;

    public GroupsAdapter groupsAdapter;
    public GroupsViewModel groupsViewModel;

    /**
     * Asks for confirmation before deleting. Only the positive button calls removeGroup, and the
     * message is the delete_item string formatted with the group name.
     */
    private void onDeleteClick(final String name) {
        new MaterialAlertDialogBuilder(Objects.requireNonNull(getActivity()), 0)
                .setMessage(String.format(Locale.US, getString(R.string.delete_item), name))
                .setPositiveButton(getString(R.string.delete), (dialogInterface, i) -> groupsViewModel.removeGroup(name))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void onMenuClick(View view, final GroupModel groupModel) {
        // Anchors the popup to the tapped row's menu icon, aligned to its right edge.
        PopupMenu popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view, Gravity.RIGHT);
        // Returning true marks the item as handled. Any other item id falls through to false and
        // is left to the popup's default handling.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_edit_group) {
                // Editing opens the same dialog as adding, passing the existing group name.
                GroupAddDialogFragment.startFragmentDialog(getChildFragmentManager(), groupModel.getName());
                return true;
            }

            if (item.getItemId() == R.id.action_delete_group) {
                onDeleteClick(groupModel.getName());
                return true;
            }

            return false;
        });
        popupMenu.inflate(R.menu.groups_list_item_menu);
        popupMenu.show();
    }

    /**
     * Called from the click listener that the view binding sets on the floating button; it opens
     * the add dialog with "-1" as the name argument.
     */
    public void onAddClick() {
        GroupAddDialogFragment.startFragmentDialog(getChildFragmentManager(), "-1");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.groups_fragment, container, false);
        ButterKnife.bind(this, root);

        // Toolbar
        Toolbar toolbar = ViewUtils.setupChildToolbar(this, root, new int[]{R.menu.standard_menu});
        NavigationUI.setupWithNavController(toolbar, getNavController());
        // NavigationUI installs its own navigation icon, so the custom back icon must be set
        // afterwards or it would be replaced.
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);   // Do it after NavigationUI!

        // Floating Action Button
        floatingActionButton.setScaleX(0);
        floatingActionButton.setScaleY(0);

        // Adapter
        groupsAdapter = new GroupsAdapter(getAppContext());
        // Rows report only a position, which is resolved to a model at click time so it matches
        // the adapter's current contents.
        groupsAdapter.setOnMenuClickListener((view, position) -> onMenuClick(view, groupsAdapter.getItem(position)));
        groupsAdapter.setOnItemClickListener((view, position) -> {
            GroupModel groupModel = groupsAdapter.getItem(position);
            // A position with no item behind it is ignored instead of navigating without a group.
            if (groupModel == null) return;

            int actionId;
            Bundle bundle;

            actionId = R.id.action_groupsFragment_to_groupFragment;
            // The group's name is passed as the groupId argument, so the detail screen identifies
            // a group by its name.
            bundle = new GroupFragmentArgs.Builder()
                    .setGroupId(groupModel.getName())
                    .build()
                    .toBundle();

            // Builds a click listener and fires it at once, which navigates using the clicked view
            // to find the NavController.
            Navigation.createNavigateOnClickListener(actionId, bundle).onClick(view);
        });

        // RecyclerView
        ViewUtils.setupVerticalRecyclerView(getContext(), recyclerView, groupsAdapter);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Scales from 1 down to 0 over the system short animation time; at interpolatedTime 0.25
        // the button is drawn at scale 0.75.
        Animation scaleDown = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                float scale = 1 - interpolatedTime;
                floatingActionButton.setScaleX(scale);
                floatingActionButton.setScaleY(scale);
            }
        };
        scaleDown.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Clearing first cancels a scale-up that may still be running from onResume, so the two
        // animations do not overlap.
        floatingActionButton.clearAnimation();
        floatingActionButton.startAnimation(scaleDown);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view on every resume, not only when the fragment is first created.
        getAppContext().logScreenView(GroupsFragment.class);

        Animation scaleUp = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation transformation) {
                floatingActionButton.setScaleX(interpolatedTime);
                floatingActionButton.setScaleY(interpolatedTime);
            }
        };
        scaleUp.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        floatingActionButton.clearAnimation();
        floatingActionButton.startAnimation(scaleUp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The factory supplies the service locator because GroupsViewModel has no no-argument
        // constructor.
        groupsViewModel = ViewModelProviders.of(this, new GroupsViewModel.Factory(getAppContext().getServiceLocator()))
                .get(GroupsViewModel.class);
        // Using the view lifecycle owner stops updates once the view is destroyed, since the
        // adapter and views are rebuilt with each new view.
        groupsViewModel.getGroups().observe(getViewLifecycleOwner(), groupModelList -> {

            // A null list counts as size 0 when deciding whether to show the empty state.
            int size = groupModelList == null ? 0 : groupModelList.size();

            // Clears and refills the adapter and then redraws every row, instead of working out
            // item-level changes.
            groupsAdapter.clear();
            groupsAdapter.addAll(groupModelList);
            groupsAdapter.notifyDataSetChanged();

            ViewUtils.showEmptyState(size == 0, emptyStateView, recyclerView);
        });
    }

}
