/*
 * Shows the points of a single group on the map, with the filter, list and location controls
 * hidden. The group id from the navigation arguments is read in onCreate, titles the toolbar in
 * onCreateView and keys the GroupViewModel built in onViewCreated, so the arguments must be parsed
 * before the later two run. Each emission of the group's point list updates the toolbar subtitle,
 * the map markers and the ids passed to setInListIds; the camera is fitted to the markers only on
 * the first render recorded in the view model.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ui.NavigationUI;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.map.MapControllerFragment;

import java.util.Locale;
import java.util.Objects;

public class GroupMapFragment extends MapControllerFragment {

  public GroupViewModel viewModel;
  public Toolbar toolbar;
  public GroupMapFragmentArgs groupMapFragmentArgs;


  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireNonNull makes a fragment shown without arguments fail here; a Bundle lacking groupId
    // still passes and leaves the group id null.
    groupMapFragmentArgs = GroupMapFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // super.onCreateView is declared nullable, so the view is checked before the toolbar is set up
    // on it.
    this.toolbar = ViewUtils.setupChildToolbar(this, Objects.requireNonNull(view), new int[]{R.menu.standard_menu});
    NavigationUI.setupWithNavController(toolbar, getNavController());
    toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
    // The favorites group is identified by the id "-1"
    if ("-1".equalsIgnoreCase(groupMapFragmentArgs.getGroupId())) {
      this.toolbar.setTitle(getString(R.string.favorites));
    } else {
      this.toolbar.setTitle(groupMapFragmentArgs.getGroupId());
    }

    this.mapSurfaceView.setFilterVisibility(false);
    this.mapSurfaceView.setListVisibility(false);
    this.mapSurfaceView.setLocationVisibility(false);

    return view;
  }


  @Override
  public void onResume() {
    super.onResume();
    getAppContext().logScreenView(GroupMapFragment.class);
  }


  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final GroupViewModel.Factory groupViewModelFactory = new GroupViewModel.Factory(getAppContext().getServiceLocator(), groupMapFragmentArgs.getGroupId());
    // ViewModelProviders.of(this, ...) scopes the model to this fragment, so it is reused when the
    // view is recreated and the factory's group id only matters on first creation.
    this.viewModel = ViewModelProviders.of(this, groupViewModelFactory).get(GroupViewModel.class);
    // Tying the observer to the view lifecycle stops updates once the view is destroyed, which
    // matters because the callback touches the toolbar and the map.
    this.viewModel.getGroup().observe(getViewLifecycleOwner(), pois -> {
      final UserModel commonSettings = viewModel.getUserModel();
      // Without a user model this emission is dropped entirely, subtitle and markers included.
      if (commonSettings == null) {
        return;
      }
      setUserModel(commonSettings);
      final int numberOfPOIs = pois == null ? 0 : pois.size();
      // e.g. 0 points shows the empty string, 1 uses number_item and 3 uses number_items, each
      // formatted with Locale.US so the digits do not depend on the device locale.
      if (numberOfPOIs == 0) {
        this.toolbar.setSubtitle(getString(R.string.empty));
      } else if (numberOfPOIs == 1) {
        this.toolbar.setSubtitle(String.format(Locale.US, getString(R.string.number_item), numberOfPOIs));
      } else {
        this.toolbar.setSubtitle(String.format(Locale.US, getString(R.string.number_items), numberOfPOIs));
      }
      if (pois != null) {
        // The flag lives in the view model, so it survives view recreation: only the very first
        // render fits the bounds, and later ones call setMapMarkers instead.
        if (viewModel.hasRendered()) {
          setMapMarkers(pois);
        } else {
          viewModel.setHasRendered(true);
          // The flag is set before the posted task runs, so an emission arriving in between takes
          // the setMapMarkers branch.
          postRunnable(() -> setMarkersWithBounds(pois, 100), 100);
        }

      }
      // e.g. points with ids 7, 9 and 12 become the array {7, 9, 12}; no points gives an empty
      // array rather than null.
      if (numberOfPOIs == 0) {
        setInListIds(new int[]{});
      } else {
        final int[] poiIds = new int[numberOfPOIs];
        for (int i = 0; i < numberOfPOIs; i++) {
          poiIds[i] = pois.get(i).getId();
        }
        setInListIds(poiIds);
      }
      this.setMapListLocked(this.mapFragment.getMapCenter());
    });
  }


  @Override
  public int getLayoutResourceId() {
    return R.layout.group_map_fragment;
  }
}
