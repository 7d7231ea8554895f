/*
 * Shows a map in a child SupportMapFragment and connects it to overridable hooks once it loads
 * asynchronously. configureMap turns off the built-in buttons and rotation, sends map clicks,
 * marker clicks and the camera's resting centre to the hooks, and calls onMapReady last. The
 * my-location layer follows the lifecycle. It is switched on at resume and when the map becomes
 * ready, and off at pause, always only while fine-location permission is granted.
 */
package co.galvanor.apps.kampnik.ui;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.common.maps.DefaultMarkerClickCommand;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerClickCommand;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Objects;

public class BaseMapFragment extends BaseFragment {

    public static final String TAG = "BaseMapFragment";

    public GoogleMap map;
    public MarkerClickCommand markerClickCommand;

    public void onMapReady() {}

    public void onMapClick(LatLng latLng) {}

    public void onMarkerClick(@NonNull Marker marker) {
        if( markerClickCommand != null ) {
            markerClickCommand.onMarkerClick(marker);
        }
    }

    public void onMapCenterChanged(LatLng latLng) {}

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        final View mapFragment = inflater.inflate(R.layout.map_fragment, container, false);
        // Throws if the layout holds no map fragment with this id; the map itself arrives later
        // through configureMap.
        final SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        if( supportMapFragment == null ) {
            throw new IllegalArgumentException("Map fragment not found");
        }
        supportMapFragment.getMapAsync(this::configureMap);
        return mapFragment;
    }

    public void configureMap(GoogleMap map) {
        this.map = map;

        UiSettings uiSettings = this.map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        this.map.setOnMapClickListener(this::onMapClick);
        // Returning true consumes the click, so the map's own marker handling does not run and
        // markerClickCommand alone decides what happens.
        this.map.setOnMarkerClickListener(marker -> {
            onMarkerClick(marker);
            return true;
        });

        // Fires when the camera comes to rest and reports its centre, rather than during a pan.
        this.map.setOnCameraIdleListener(() -> {
            CameraPosition position = this.map.getCameraPosition();
            onMapCenterChanged(position.target);
        });

        // A command set before the map loads is kept; one set later through setMarkerClickCommand
        // replaces the default.
        if( markerClickCommand == null ) {
            // set default action when user clicks on marker
            markerClickCommand = new DefaultMarkerClickCommand(getContext(), map);
        }

        // Needed here because onResume may run before the map exists, when enableMapMyLocation
        // finds map null and does nothing.
        enableMapMyLocation();
        onMapReady();
    }

    public void setMarkerClickCommand(MarkerClickCommand markerClickCommand) {
        this.markerClickCommand = markerClickCommand;
    }

    @Override
    public void onPause() {
        super.onPause();
        disableMapMyLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        enableMapMyLocation();
    }

    public GoogleMap getMap() {
        return map;
    }

    /**
     * Leaves the layer alone when detached, without permission, or when it is already on.
     */
    private void enableMapMyLocation() {
        if (getActivity() == null) {
            return;
        }
        if( ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            return;
        }
        if( map != null && !map.isMyLocationEnabled() ) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Requires an attached activity; without permission the layer is left as it is.
     */
    private void disableMapMyLocation() {
        if( ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            return;
        }
        if( map != null && map.isMyLocationEnabled() ) {
            map.setMyLocationEnabled(false);
        }
    }
}
