/*
 * Shows points of interest on a Google map and keeps the camera, map type, selected marker and
 * dropped pin in a MapViewModel, so that onMapReady can rebuild the map after the view is
 * recreated. onViewCreated creates that view model. When the parent is a HomeFragment, it is
 * seeded with the last camera saved in default shared preferences; otherwise it uses the default
 * location at DEFAULT_ZOOM. onPause saves the camera under the same condition. Camera moves and
 * marker clicks pass through MarkerManager and reach the MapListener as GeoBounds and GeoPoint
 * values or as the chosen PoiMarker. Most methods do nothing, or return null, while getMap() is
 * null.
 */
package co.galvanor.apps.kampnik.ui.map;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.LocationData;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.ClusterModel;
import co.galvanor.apps.kampnik.data.model.PoiMarker;
import co.galvanor.apps.kampnik.ui.BaseMapFragment;
import co.galvanor.apps.kampnik.ui.common.ResourceUtils;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerManager;
import co.galvanor.apps.kampnik.ui.home.HomeFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapFragment extends BaseMapFragment {

    /**
     * Used when no zoom has been saved. It is also the fixed zoom for showUserLocation and for
     * centering on a selected marker.
     */
    public final static float DEFAULT_ZOOM = 10f;

    /**
     * The camera is stored as floats, so latitude and longitude are narrowed from double and keep
     * only about seven significant digits. For example, 45.123456789 is read back as roughly
     * 45.12346.
     */
    public final static String EXTRA_LAST_MAP_LAT = "co.galvanor.apps.kampnik.extras.map_lat";
    public final static String EXTRA_LAST_MAP_LON = "co.galvanor.apps.kampnik.extras.map_lon";
    public final static String EXTRA_LAST_MAP_ZOOM = "co.galvanor.apps.kampnik.extras.map_zoom";

    /**
     * Stays null until onMapReady runs. Each later onMapReady clears the previous manager and
     * replaces it.
     */
    public MarkerManager markerManager;
    public Marker pinMarker;

    /**
     * Kept so that clusters set before the map exists can still be handed to the MarkerManager
     * that onMapReady creates.
     */
    public Map<Integer,List<ClusterModel>> clusters;

    public MapListener mapListener;
    /**
     * The id MarkerManager last reported as selected. selectMarker compares against it so it can
     * skip recentering when the same marker is chosen again.
     */
    public String selectedMarkerId;

    public MapViewModel mapViewModel;

    /**
     * Only one pin exists at a time, because any earlier pin is removed first. The anchor at (0.5,
     * 1.0) puts the bottom centre of the icon on the location. The z-index of 2 draws the pin
     * above markers left at the default z-index of 0. The position is also saved in the view
     * model, which is how onMapReady redraws the pin.
     */
    private void createPinMarker(final LatLng location) {

        final GoogleMap map = getMap();
        if(map == null) {
            return;
        }

        if (pinMarker != null) {
            pinMarker.remove();
            pinMarker = null;
        }

        BitmapDescriptor pinMarkerIcon =
                ResourceUtils.vectorToBitmap(getResources(), R.drawable.ic_marker_pin,
                        getResources().getColor(R.color.color_primary));

        pinMarker = map.addMarker(new MarkerOptions()
                .position(location)
                .flat(true)
                .anchor(0.5f, 1.0f)
                .zIndex(2.0f)
                .icon(pinMarkerIcon)
                .visible(true));

        mapViewModel.setPinPosition(location);
    }

    /**
     * Falls back to LocationData.DEFAULT_LOCATION for each coordinate whose key has never been
     * saved.
     */
    private DeviceLocation getLastMapPosition() {

        DeviceLocation defaultLocation = LocationData.DEFAULT_LOCATION;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        double lat = prefs.getFloat(EXTRA_LAST_MAP_LAT, (float)defaultLocation.getLatitude());
        double lon = prefs.getFloat(EXTRA_LAST_MAP_LON, (float)defaultLocation.getLongitude());

        return new DeviceLocation(lat, lon);
    }

    private float getLastMapZoom() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        return prefs.getFloat(EXTRA_LAST_MAP_ZOOM, DEFAULT_ZOOM);
    }

    /**
     * Reads the live camera rather than the view model. apply() writes in the background without
     * blocking onPause.
     */
    private void saveMapPosition() {

        final GoogleMap map = getMap();
        if(map == null) {
            return;
        }

        LatLng center = map.getCameraPosition().target;
        float zoom = map.getCameraPosition().zoom;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(EXTRA_LAST_MAP_LAT, (float)center.latitude);
        editor.putFloat(EXTRA_LAST_MAP_LON, (float)center.longitude);
        editor.putFloat(EXTRA_LAST_MAP_ZOOM, zoom);
        editor.apply();
    }

    /**
     * Cycles normal → hybrid → terrain → normal. None, satellite or any other type resets to
     * normal. The choice is saved in the view model so onMapReady can restore it.
     */
    @SuppressWarnings("unused")
    public void changeMapType()
    {
        final GoogleMap map = getMap();
        if(map == null) {
            return;
        }

        int nextMapType;
        switch (map.getMapType()) {
            case GoogleMap.MAP_TYPE_NORMAL:
                nextMapType = GoogleMap.MAP_TYPE_HYBRID;
                break;
            case GoogleMap.MAP_TYPE_HYBRID:
                nextMapType = GoogleMap.MAP_TYPE_TERRAIN;
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                nextMapType = GoogleMap.MAP_TYPE_NORMAL;
                break;
            case GoogleMap.MAP_TYPE_NONE:
            case GoogleMap.MAP_TYPE_SATELLITE:
            default:
                nextMapType = GoogleMap.MAP_TYPE_NORMAL;
                break;
        }

        map.setMapType(nextMapType);
        mapViewModel.setMapType(nextMapType);
    }

    /**
     * The zoom is rounded up, so 10.2 gives 11. getMapCenter truncates instead, so the same camera
     * gives 10.
     */
    @SuppressWarnings("unused")
    public GeoBounds getMapBounds()
    {
        final GoogleMap map = getMap();
        if(map == null) {
            return null;
        }

        VisibleRegion region = map.getProjection().getVisibleRegion();

        LatLngBounds bounds = region.latLngBounds;

        return new GeoBounds((int)Math.ceil(map.getCameraPosition().zoom),
                bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude);
    }

    @SuppressWarnings("unused")
    public GeoPoint getMapCenter()
    {
        final GoogleMap map = getMap();
        if(map == null) {
            return null;
        }

        return new GeoPoint(
                map.getCameraPosition().target.latitude,
                map.getCameraPosition().target.longitude,
                (int)map.getCameraPosition().zoom);
    }

    @SuppressWarnings("unused")
    public void moveMapToCenter(final GeoPoint center, final int zoom)
    {
        final GoogleMap map = getMap();
        if(map == null) {
            return;
        }

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(center.latitude, center.longitude), zoom));
    }

    /**
     * When no listener is set, nothing is recorded, not even the view model's center and zoom.
     * Otherwise the view model, MarkerManager and listener are updated in that order.
     */
    @Override
    public void onMapCenterChanged(LatLng target) {

        final GoogleMap map = getMap();
        if(map == null || mapListener == null) {
            return;
        }

        VisibleRegion region = map.getProjection().getVisibleRegion();

        LatLngBounds bounds = region.latLngBounds;

        GeoBounds geoBounds = new GeoBounds((int)Math.ceil(map.getCameraPosition().zoom),
                bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude);

        mapViewModel.setCenter(target);
        mapViewModel.setZoom(map.getCameraPosition().zoom);
        markerManager.setZoomLevel(geoBounds.zoomLevel);

        // The listener receives two zooms: the bounds carry the rounded-up value and the center
        // carries the truncated one.
        mapListener.onMapCenterChanged(geoBounds, getMapCenter());
    }

    /**
     * Tapping empty map clears the selection in the manager, the view model and the listener.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        selectedMarkerId = markerManager.setSelectedMarker(null);
        mapViewModel.setSelectedMarker(null);

        if(mapListener != null) {
            mapListener.onMapMarkerSelected(null);
        }
    }

    /**
     * Uses mapViewModel, which onViewCreated sets. The camera and map type are restored before the
     * new MarkerManager is built, and the pin is redrawn last from the saved position.
     */
    @Override
    public void onMapReady() {

        FragmentActivity activity = getActivity();

        if(activity == null) {
            return;
        }

        if(markerManager != null)
            markerManager.clear();

        GoogleMap map = getMap();
        map.setMapType(mapViewModel.getMapType());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapViewModel.getCenter(), mapViewModel.getZoom()));

        markerManager = new MarkerManager(activity, getMap());
        markerManager.createHaloMarker();
        markerManager.setClusters(clusters);

        if(mapViewModel.getSelectedMarker() != null) {
            // false leaves the camera where it was just restored instead of animating to the
            // marker.
            selectMarker(mapViewModel.getSelectedMarker(), false);
        }

        setMarkerClickCommand(new MapMarkerClickCommand(activity, getMap(), markerManager));

        if(mapViewModel.getPinPosition() != null) {
            createPinMarker(mapViewModel.getPinPosition());
        }

    }

    /**
     * The click command runs first and may move the camera itself. Summary-type markers then clear
     * any selection instead of becoming selected. Other markers are selected and centered.
     */
    @Override
    public void onMarkerClick(@NonNull Marker marker) {

        if(markerClickCommand != null) {
            markerClickCommand.onMarkerClick(marker);
        }

        PoiMarker markerItem = markerManager.getItemForMarker(marker);
        if(markerItem == null) {
            return;
        }

        if(KampnikUtils.isSummaryType(markerItem.getTypeCode())) {
            markerManager.setSelectedMarker(null);
            mapViewModel.setSelectedMarker(null);

            if(mapListener != null) {
                mapListener.onMapMarkerSelected(null);
            }

        } else {

            selectMarker(markerItem);

            if(mapListener != null) {
                mapListener.onMapMarkerSelected(markerItem);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Matches the HomeFragment check in onViewCreated, so only that host saves and restores
        // the camera.
        if (getParentFragment() instanceof HomeFragment) {
            saveMapPosition();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        DeviceLocation location = LocationData.DEFAULT_LOCATION;
        float zoom = DEFAULT_ZOOM;

        if (getParentFragment() instanceof HomeFragment) {
            location = getLastMapPosition();
            zoom = getLastMapZoom();
        }

        MapViewModel.Factory factory = new MapViewModel.Factory(location, zoom);

        // The provider returns the existing view model when there is one. The factory's location
        // and zoom therefore only seed the first instance for this fragment.
        this.mapViewModel = ViewModelProviders.of(this, factory).get(MapViewModel.class);
    }

    /**
     * Draws the pin and then animates the camera to the given center and zoom.
     */
    public void plantPinMarker(final GeoPoint center, final int zoom) {

        if(getMap() == null) {
            return;
        }

        LatLng location = new LatLng(center.latitude, center.longitude);
        createPinMarker(location);

        moveMapToCenter(center, zoom);
    }

    /**
     * When the map is null, the view model's pin position is left unchanged, so onMapReady would
     * redraw the pin.
     */
    public void removePinMarker() {

        if(getMap() == null) {
            return;
        }

        if(pinMarker != null) {
            pinMarker.remove();
            pinMarker = null;
        }

        mapViewModel.setPinPosition(null);
    }

    /**
     * Always animates the camera to the marker.
     */
    public void selectMarker(PoiMarker markerItem) {
        selectMarker(markerItem, true);
    }

    public void setMapClusters(Map<Integer,List<ClusterModel>> clusters) {
        this.clusters = clusters;
        if(markerManager != null) {
            markerManager.setClusters(clusters);
        }
    }

    public void setMapListener(MapListener listener) {
        mapListener = listener;
    }

    /**
     * A null list clears the manager and then counts as an empty list. Markers given while the map
     * is null are not kept.
     */
    public void setMarkers(List<PoiMarker> markers) {

        if(markers == null) {
            if(markerManager != null) {
                markerManager.clear();
            }
            markers = new ArrayList<>();
        }

        if(getMap() == null) {
            return;
        }

        markerManager.addItems(markers);
    }

    /**
     * Fits the camera around every marker, with padding in pixels. For example, markers at (10,
     * 20) and (12, 25) give bounds from (10, 20) to (12, 25). A null or empty list leaves the
     * camera alone and returns null, and a null list also clears the markers.
     */
    public GeoBounds setMarkersWithBounds(List<PoiMarker> markers, final int padding) {

        final GoogleMap map = getMap();
        if(map == null) {
            return null;
        }

        GeoBounds bounds = null;

        if(markers != null && markers.size() > 0) {
            // fit the map to all the markers
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(PoiMarker marker : markers) {
                builder.include(new LatLng(marker.getLatitude(), marker.getLongitude()));
            }

            LatLngBounds latLngBounds = builder.build();
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
            bounds = new GeoBounds(
                    new GeoPoint(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude),
                    new GeoPoint(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude));
        }

        setMarkers(markers);

        return bounds;
    }

    /**
     * Centers on the location at DEFAULT_ZOOM, whatever the current zoom is.
     */
    public void showUserLocation(DeviceLocation location) {

        GoogleMap map = getMap();

        if(map == null || location == null)
            return;

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(),
                        location.getLongitude()), DEFAULT_ZOOM));
    }

    /**
     * Passing null clears the selection. Otherwise the selection is queued in MarkerManager. If
     * the manager then reports the same id as before, only the view model is updated and the
     * camera stays put.
     */
    private void selectMarker(PoiMarker markerItem, boolean changeMap) {

        final GoogleMap map = getMap();
        if(map == null) {
            return;
        }

        if(markerItem == null) {
            selectedMarkerId = markerManager.setSelectedMarker(null);
            mapViewModel.setSelectedMarker(null);
            return;
        }

        markerManager.enqueueMarkerItemSelection(markerItem);
        if(!TextUtils.isEmpty(selectedMarkerId) &&
                selectedMarkerId.equals(markerManager.getSelectedMarkerId())) {
            mapViewModel.setSelectedMarker(markerItem);
            return;
        }

        // update marker manager and center the map on selected marker
        selectedMarkerId = markerManager.getSelectedMarkerId();
        mapViewModel.setSelectedMarker(markerItem);
        LatLng center = new LatLng(markerItem.getLatitude(), markerItem.getLongitude());

        if(changeMap) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(center, DEFAULT_ZOOM));
        }
    }

    /**
     * Callbacks that MapFragment uses to report camera moves and selection changes. It passes null
     * when the selection is cleared.
     */
    interface MapListener {
        void onMapCenterChanged(GeoBounds mapBounds, GeoPoint centerPoint);
        void onMapMarkerSelected(PoiMarker markerItem);
    }
}
