/*
 * Coordinates the map screen: a map child fragment, a toggleable results list child fragment, a
 * bottom-sheet card for the selected campground, and navigation to the filter screen and
 * campground details. The list and the card are never shown together: opening the list hides the
 * card, and closing it shows the card again if it still holds a campground. The filter and the
 * selected campground are mirrored into MapControllerViewModel so they can be restored when the
 * view is recreated. Map callbacks reach this fragment only between onResume and onPause, when it
 * is registered as the map's listener.
 */
package co.galvanor.apps.kampnik.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.PoiMarker;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.LockableBottomSheetBehavior;
import co.galvanor.apps.kampnik.ui.views.MapCardView;
import co.galvanor.apps.kampnik.ui.views.MapSurfaceView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class MapControllerFragment extends BaseFragment implements MapFragment.MapListener {

    /**
     * Assigned in onViewCreated, so any method that touches it, such as setPoiFilter or the
     * location button, must run after the view is created.
     */
    public MapControllerViewModel mapControllerViewModel;

    public MapSurfaceView mapSurfaceView;
    public MapCardView mapCardView;
    public MapFragment mapFragment;
    public MapListFragment mapListFragment;
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Current filter, starting empty, handed to the list when it is created and kept in step with
     * the view model by setPoiFilter.
     */
    public PoiFilter poiFilter;
    /**
     * Pending list settings are kept here so a list created later by createMapListFragment or
     * onListClick gets them too.
     */
    public GeoPoint lockedListCenter;
    public int maxResults;
    /**
     * May stay null until setInListIds is called; it is passed to the list as it is.
     */
    public int [] inListIds;

    /**
     * A new controller starts with an empty filter and a limit of 100 list results.
     */
    public MapControllerFragment() {
        poiFilter = PoiFilter.createEmptyFilter();
        maxResults = 100;
    }

    private void onLayersClick() {
        mapFragment.changeMapType();
    }

    private void onFilterClick() {

        Bundle args = new Bundle();
        // The current filter goes to the filter screen as arguments; the edited one comes back as
        // a MapFilterFragmentResult through onNavigationResult.
        PoiFilter.saveFilter(args, poiFilter);

        getNavController().navigate(R.id.action_global_mapFilterFragment, args);
    }

    private void onCardClick() {

        // Builds the details-screen arguments from the card's campground, with latitude and
        // longitude passed as strings.
        CampgroundFragmentArgs args = new CampgroundFragmentArgs.Builder()
                .setTitle(mapCardView.getName())
                .setPoiId(mapCardView.getPoiID())
                .setPoiType(mapCardView.getCampgroundModel().getTypeCode())
                .setLatitude(Double.toString(mapCardView.getCampgroundModel().getLatitude()))
                .setLongitude(Double.toString(mapCardView.getCampgroundModel().getLongitude()))
                .build();
        getNavController().navigate(R.id.action_global_campgroundFragment, args.toBundle());
    }

    private void hideCardView() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Collapsing the sheet also locks it through the state callback set up in onCreateView.
     */
    private void showCardView() {
        if (mapListFragment != null) return;         // never show card if results list is visible
        if (mapCardView.getPoiID() == -1) return; // never show card with wrong id

        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The postpone flag is passed on to the surface view's layer animation: onCreateView passes
     * false to place the controls at once, while list toggles pass true.
     */
    private void updateListVisibility(boolean postpone) {

        mapSurfaceView.updateListButton(mapListFragment != null);

        if (mapListFragment == null) {
            mapSurfaceView.showLayers(postpone);
            showCardView();
        } else {
            mapSurfaceView.hideLayers(postpone);
            hideCardView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(getLayoutResourceId(), container, false);

        mapSurfaceView = root.findViewById(R.id.mapSurface);
        mapSurfaceView.setLayersButtonClick(view -> onLayersClick());
        mapSurfaceView.setFilterButtonClick(view -> onFilterClick());
        mapSurfaceView.setListButtonClick(view -> onListClick());
        // Pressing again while a find request is still active is ignored; otherwise the request is
        // marked active before the location lookup starts, so the acquired location is forwarded
        // to the observer.
        mapSurfaceView.setLocationButtonClick(view -> {

            if (mapControllerViewModel.isFindDeviceLocationActive()) return;

            mapControllerViewModel.requestFindDeviceLocation();
            onGetDeviceLocation();
        });

        mapCardView = root.findViewById(R.id.mapCard);
        mapCardView.setOnClickListener(view -> onCardClick());

        // The sheet wraps the card view, so showing and hiding the card is done by changing the
        // sheet state.
        bottomSheetBehavior = BottomSheetBehavior.from(mapCardView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    ((LockableBottomSheetBehavior)bottomSheetBehavior).setLocked(true);
                    mapCardView.requestLayout();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The card starts hidden until a marker is selected.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // A list fragment that survived recreation is picked up by its tag, so the list stays open
        // and the controls below are placed to match it.
        mapListFragment = (MapListFragment) getChildFragmentManager().findFragmentByTag(MapListFragment.TAG);

        // set surface views in default positions
        updateListVisibility(false);

        onGetDeviceLocationSilent();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapControllerViewModel = ViewModelProviders.of(this).get(MapControllerViewModel.class);
        // The observer shows the location only for values delivered by setFindDeviceLocation,
        // which happens only while a find request is active.
        mapControllerViewModel.getFindDeviceLocation().observe(getViewLifecycleOwner(), (deviceLocation) -> {
            if (mapFragment != null && deviceLocation != null) mapFragment.showUserLocation(deviceLocation);
        });

        // restore pois filter
        setPoiFilter(mapControllerViewModel.getPoiFilter());

        // restore selected poi
        if (mapControllerViewModel.getSelectedCampgroundModel() != null) {
            // The stored campground is reselected on a later pass instead of inline, which also
            // rebinds the card and shows it unless the list is open.
            postRunnable(() -> {
                onMapMarkerSelected(mapControllerViewModel.getSelectedCampgroundModel());
            }, 0);
        }
    }

    /**
     * Every non-null result goes to onFragmentResult; a filter result is also applied here, which
     * updates the filter button, the view model and any open list.
     */
    @Override
    public void onNavigationResult(FragmentResultData fragmentResultData) {
        if (fragmentResultData != null) {
            onFragmentResult(fragmentResultData);
        }

        if (fragmentResultData instanceof MapFilterFragmentResult) {
            setPoiFilter(((MapFilterFragmentResult) fragmentResultData).poiFilter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed, so marker, center and location callbacks are not
        // delivered to this fragment while it is paused.
        mapFragment.setMapListener(this);
        mapSurfaceView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mapFragment.setMapListener(null);
        mapSurfaceView.onPause();
    }

    /**
     * Refreshes the filter button and, if the list is open, hands it the new filter.
     */
    public void onPoiFilterChanged(PoiFilter newPoiFilter) {

        boolean filtering = newPoiFilter.isFiltering();
        mapSurfaceView.updateFilterButton(filtering);

        if (mapListFragment != null) {
            mapListFragment.setPoiFilter(newPoiFilter);
        }
    }

    public void setUserModel(UserModel userModel) {
        mapCardView.setUserModel(userModel);
        // A campground selected before the user model came is bound only now.
        showCardView();
    }

    public void setMapMarkers(List<CampgroundModel> campgroundModels) {
        // The map gets its own copy of the list, so later adds or removes on the caller's list do
        // not reach it.
        mapFragment.setMarkers(new ArrayList<>(campgroundModels));
    }

    public GeoBounds setMarkersWithBounds(List<CampgroundModel> campgroundModels, int zoomOut) {
        // Returns whatever bounds the map computes for the markers and the zoomOut value.
        return mapFragment.setMarkersWithBounds(new ArrayList<>(campgroundModels), zoomOut);
    }

    public void setMapCenter(GeoPoint point, int zoomOut) {
        mapFragment.moveMapToCenter(point, zoomOut);
    }

    /**
     * Needs the view model to exist, so it may only run after onViewCreated has started.
     */
    public void setPoiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
        mapControllerViewModel.setPoiFilter(this.poiFilter);
        onPoiFilterChanged(this.poiFilter);
    }

    public PoiFilter getPoiFilter() {
        return poiFilter;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;

        if (mapListFragment != null) {
            mapListFragment.setMaxResults(this.maxResults);
        }
    }

    public void setInListIds(int[] inListIds) {
        this.inListIds = inListIds;

        if (mapListFragment != null) {
            mapListFragment.setListIds(this.inListIds);
        }
    }

    public void setMapListLocked(GeoPoint centerPoint) {
        lockedListCenter = centerPoint;

        if (mapListFragment != null) {
            mapListFragment.setLockedCenter(lockedListCenter);
        }
    }

    /**
     * Opening creates the list and gives it the locked center at once; the current map center is
     * posted afterwards because commit() runs the transaction asynchronously.
     */
    public void onListClick() {
        // toggle list on/off and depending on state update buttons

        if (mapListFragment == null) {
            createMapListFragment();

            if (mapListFragment != null) {
                mapListFragment.setLockedCenter(lockedListCenter);
                postRunnable(() -> mapListFragment.setMapCenter(mapFragment.getMapCenter()), 0);
            }
        } else {
            destroyMapListFragment();
        }
    }

    public int getLayoutResourceId() {
        return R.layout.map_controller_fragment;
    }

    /**
     * Does nothing if a list fragment with the tag is already present, so repeated calls do not
     * stack lists.
     */
    public void createMapListFragment() {

        FragmentManager fragmentManager = getChildFragmentManager();

        Fragment f = fragmentManager.findFragmentByTag(MapListFragment.TAG);
        if (f != null) return;

        mapListFragment = (MapListFragment) fragmentManager.findFragmentByTag(MapListFragment.TAG);
        if (mapListFragment == null) {
            mapListFragment = new MapListFragment();
        }

        // Limit, filter and ids are set before the transaction is committed, so the list has them
        // when it is attached.
        mapListFragment.setMaxResults(maxResults);
        mapListFragment.setPoiFilter(poiFilter);
        mapListFragment.setListIds(inListIds);

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.nav_default_enter_anim,
                        R.anim.nav_default_exit_anim,
                        R.anim.nav_default_pop_enter_anim,
                        R.anim.nav_default_pop_exit_anim)
                .replace(R.id.listContainer, mapListFragment, MapListFragment.TAG)
                .commit();

        // With the field now set, this marks the list button as on and hides the layers and the
        // card.
        updateListVisibility(true);
    }

    /**
     * Does nothing when no tagged list exists; otherwise it removes the list with the same
     * animations it was added with.
     */
    public void destroyMapListFragment() {

        FragmentManager fragmentManager = getChildFragmentManager();

        Fragment f = fragmentManager.findFragmentByTag(MapListFragment.TAG);
        if (f == null) return;

        mapListFragment = (MapListFragment) fragmentManager.findFragmentByTag(MapListFragment.TAG);
        if (mapListFragment != null) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim)
                    .remove(mapListFragment)
                    .commit();

            // Clearing the field is what makes updateListVisibility treat the list as closed; the
            // card returns only if it still holds a poi id other than -1.
            mapListFragment = null;
        }

        updateListVisibility(true);
    }

    // MapFragment.MapListener implementation

    @Override
    public void onMapMarkerSelected(PoiMarker poiMarker) {

        // Markers reported by the map are assumed to be CampgroundModel instances; null means
        // nothing is selected and hides the card.
        CampgroundModel campgroundModel = (CampgroundModel) poiMarker;

        // open card with information
        if (campgroundModel == null) {
            mapCardView.setPoi(null);
            hideCardView();
        } else {
            mapCardView.setPoi(campgroundModel);
            showCardView();
        }

        // Stored so onViewCreated can reselect the same campground after the view is recreated.
        mapControllerViewModel.setSelectedCampgroundModel(campgroundModel);
    }

    @Override
    public void onMapCenterChanged(GeoBounds geoBounds, GeoPoint center) {

        // when map center has changed, pass it on to the list
        if (mapListFragment != null) {
            mapListFragment.setMapCenter(center);
        }
    }

    @Override
    public void onDeviceLocationAcquired(DeviceLocation deviceLocation) {
        // Locations acquired without an active find request, such as the silent lookup in
        // onCreateView, are not forwarded, so the map only shows the user's location after the
        // button is pressed.
        if (mapControllerViewModel.isFindDeviceLocationActive()) {
            mapControllerViewModel.setFindDeviceLocation(deviceLocation);
        }
    }

    @Override
    public void onDeviceLocationDenied() {
        // Denial clears the request so the location button can start a new one.
        mapControllerViewModel.resetFindDeviceLocation();
    }
}
