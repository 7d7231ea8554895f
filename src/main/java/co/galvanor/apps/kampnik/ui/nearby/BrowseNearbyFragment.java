/*
 * Shows campgrounds around a chosen point on a map screen with a back-navigating toolbar. The
 * title and starting coordinates come from the navigation arguments. The map filter comes from the
 * arguments on first creation. The fragment pushes map-center and filter changes into
 * BrowseNearbyViewModel. It observes the view model's query results to refresh the user model and
 * the map markers. The view model outlives view recreation, so a center and filter it already
 * holds take precedence over the arguments when the view is rebuilt.
 */
package co.galvanor.apps.kampnik.ui.nearby;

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
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.map.MapControllerFragment;

import java.util.List;
import java.util.Objects;

public class BrowseNearbyFragment extends MapControllerFragment {
    public BrowseNearbyViewModel viewModel;
    public BrowseNearbyFragmentArgs browseNearbyFragmentArgs;
    public Toolbar toolbar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fromBundle needs a non-null bundle, so this fragment must always be opened with
        // arguments.
        browseNearbyFragmentArgs = BrowseNearbyFragmentArgs.fromBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass inflates the layout from getLayoutResourceId; requireNonNull fails fast
        // if it returns no view.
        toolbar = ViewUtils.setupChildToolbar(this, Objects.requireNonNull(v), new int[]{R.menu.standard_menu});
        NavigationUI.setupWithNavController(toolbar, getNavController());
        // Set after the navigation binding, so this icon is the one left on the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        toolbar.setTitle(browseNearbyFragmentArgs.getTitle());

        return v;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.browse_nearby_fragment;
    }

    @Override
    public void onMapCenterChanged(GeoBounds bounds, GeoPoint center) {
        // The list panel may not exist, so it is updated only when present.
        if (mapListFragment != null)
            mapListFragment.setMapCenter(center);

        viewModel.updateCenter(center);
    }

    @Override
    public void onPoiFilterChanged(PoiFilter filter) {
        super.onPoiFilterChanged(filter);

        // Clearing the selected marker first keeps a marker that the new filter may hide from
        // staying selected.
        mapFragment.selectMarker(null);
        onMapMarkerSelected(null);
        // The view model is created in onViewCreated, so a filter change arriving before that is
        // only applied to the map controller.
        if (viewModel != null)
            viewModel.setFilter(filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        getAppContext().logScreenView(BrowseNearbyFragment.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BrowseNearbyViewModel.Factory factory = new BrowseNearbyViewModel.Factory(getAppContext().getServiceLocator());
        // Scoped to this fragment, so the same instance, with its center and filter, is returned
        // after the view is recreated.
        viewModel = ViewModelProviders.of(this, factory).get(BrowseNearbyViewModel.class);

        // A null filter means this view model is new, so the filter comes from the arguments and
        // is given to both the view model and the map controller. Otherwise the controller's
        // current filter is re-sent, which also rebuilds the query.
        if (viewModel.getFilter() == null) {
            PoiFilter filter = PoiFilter.readFilter(getArguments());
            viewModel.setFilter(filter);
            setPoiFilter(filter);
        } else {
            viewModel.setFilter(getPoiFilter());
        }

        viewModel.getPoi().observe(getViewLifecycleOwner(), (List<CampgroundModel> poi) -> {
            UserModel userModel = viewModel.getUserModel();
            // Results are ignored until a user model is available, and markers are set only after
            // the user model, so markers never render without one.
            if (userModel == null) return;

            setUserModel(userModel);
            if (poi == null) return;

            setMapMarkers(poi);
        });

        // Deferred by posting rather than run inline. A center kept by the view model wins over
        // the argument coordinates.
        postRunnable(() -> {
            GeoPoint center = viewModel.getCenter();
            if (center == null) {
                // No center yet: start at the coordinates passed in the arguments
                center = new GeoPoint(Double.parseDouble(browseNearbyFragmentArgs.getLatitude()),
                        Double.parseDouble(browseNearbyFragmentArgs.getLongitude()), 10);
            }
            // The zoom is truncated to an int, so 10.7 becomes 10.
            setMapCenter(center, (int) center.zoom);
        }, 0);
    }

}
