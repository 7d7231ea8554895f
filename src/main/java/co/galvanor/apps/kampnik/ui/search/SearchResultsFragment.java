/*
 * Shows points of interest around a searched place on the map provided by MapControllerFragment,
 * with a toolbar title that counts the results. The center comes from the latitude and longitude
 * arguments on first creation and is kept in SearchResultsViewModel afterwards, as are the filter
 * and the search bounds. The first batch of results sets the bounds from its markers. Once the map
 * center moves outside those bounds, a button appears that re-runs the search for the current
 * center and viewport.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ui.NavigationUI;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.map.MapControllerFragment;

import java.util.Locale;
import java.util.Objects;

public class SearchResultsFragment extends MapControllerFragment {

    public SearchResultsViewModel viewModel;

    public Button searchAreaButton;

    public Toolbar toolbar;
    public SearchResultsFragmentArgs searchResultsFragmentArgs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required here; requireNonNull throws when the fragment is opened without
        // any.
        searchResultsFragmentArgs = SearchResultsFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        Objects.requireNonNull(v);

        toolbar = ViewUtils.setupChildToolbar(this, v, R.menu.standard_menu);
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        toolbar.setTitle(R.string.results);
        toolbar.setSubtitle(String.format(Locale.US, "%s %s", getString(R.string.near), searchResultsFragmentArgs.getNear()));

        searchAreaButton = v.findViewById(R.id.searchAreaButton);
        // Searches the visible area. It locks the list to the map center, moves the view model's
        // center, and replaces the bounds with the current viewport. The subtitle then switches to
        // the map-center wording, and the button hides until the center leaves these new bounds.
        searchAreaButton.setOnClickListener(view -> {
            GeoPoint mapCenter = mapFragment.getMapCenter();
            setMapListLocked(mapCenter);

            viewModel.updateCenter(mapCenter);

            viewModel.setSearchBounds(mapFragment.getMapBounds());

            toolbar.setSubtitle(String.format(Locale.US, "%s %s", getString(R.string.near), getString(R.string.map_center)));
            searchAreaButton.setVisibility(View.GONE);
        });

        // set max results
        setMaxResults(searchResultsFragmentArgs.getMaxResults());

        return v;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.search_results_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // INIT VIEW MODEL
        viewModel = ViewModelProviders.of(this, new SearchResultsViewModel.Factory(getAppContext().getServiceLocator())).get(SearchResultsViewModel.class);

        // No filter in the view model means first creation, so it is read from the arguments.
        // After recreation, the view model keeps its filter and is re-synced from the controller's
        // current filter instead.
        if (viewModel.getFilter() == null) {
            // get the filter from args
            final PoiFilter filter = PoiFilter.readFilter(getArguments());

            viewModel.setFilter(filter);
            setPoiFilter(filter);
        } else {
            // make sure filter is also in filter model
            viewModel.setFilter(getPoiFilter());
        }

        // set the max results
        viewModel.setMaxResults(searchResultsFragmentArgs.getMaxResults());

        // try getting the storedCenter
        GeoPoint storedCenter = viewModel.getCenter();
        // The coordinates arrive as strings; Double.parseDouble throws NumberFormatException on
        // text that is not a number.
        if (storedCenter == null) {
            // get center from args
            storedCenter = new GeoPoint(Double.parseDouble(searchResultsFragmentArgs.getLatitude()), Double.parseDouble(searchResultsFragmentArgs.getLongitude()));

            // update vm's center
            viewModel.updateCenter(storedCenter);
        }

        // OBSERVE VIEW MODEL
        viewModel.getPoi().observe(getViewLifecycleOwner(), collection -> {
            // Nothing is shown until a user model exists, so the title and markers wait for it.
            final UserModel userModel = viewModel.getUserModel();
            if (userModel == null) {
                return;
            }

            setUserModel(userModel);

            // update the toolbar's title
            toolbar.setTitle(String.format(Locale.US, "%s (%d)", getString(R.string.results), collection == null ? 0 : collection.size()));

            if (collection == null) {
                return;
            }

            // set bounds if needed
            if (viewModel.getSearchBounds() == null) {
                GeoBounds geoBounds = setMarkersWithBounds(collection, 0);

                viewModel.setSearchBounds(geoBounds);
            } else {
                // re-set new POI markers
                setMapMarkers(collection);
            }
        });

        // set the results for the given center if needed
        if (viewModel.getSearchBounds() == null) {
            final GeoPoint pCenter = storedCenter;
            postRunnable(() -> {
                setMapListLocked(pCenter);

                mapFragment.plantPinMarker(pCenter, 10);
            }, 0);
        }
    }

    /**
     * Clears any selected marker before the new filter reaches the view model. The null check
     * covers calls that arrive before onViewCreated assigns it.
     */
    @Override
    public void onPoiFilterChanged(PoiFilter poiFilter) {
        super.onPoiFilterChanged(poiFilter);

        mapFragment.selectMarker(null);
        onMapMarkerSelected(null);

        if (viewModel != null) {
            viewModel.setFilter(poiFilter);
        }
    }

    @Override
    public void onMapCenterChanged(GeoBounds viewport, GeoPoint center) {
        // The list is told the new center whenever the map moves, before any bounds exist.
        if (mapListFragment != null) {
            mapListFragment.setMapCenter(center);
        }

        final GeoBounds loadedBounds = viewModel.getSearchBounds();
        if (loadedBounds == null) {
            return;
        }

        // The center counts as outside when it lies beyond the rectangle between swPoint and
        // nePoint. For example, with latitudes 45 to 46, a center at 46.2 shows the button, and
        // moving back to 45.5 hides it.
        if (center.latitude > loadedBounds.nePoint.latitude || center.latitude < loadedBounds.swPoint.latitude ||
                center.longitude > loadedBounds.nePoint.longitude || center.longitude < loadedBounds.swPoint.longitude) {
            // we went over the boundary?
            searchAreaButton.setVisibility(View.VISIBLE);
        } else {
            // all is fine, we are in loaded bounds
            searchAreaButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getAppContext().logScreenView(SearchResultsFragment.class);
    }
}
