/*
 * Holds the map's camera, map type, selected marker and pin position in plain fields, so
 * MapFragment can restore them in onMapReady after its view is rebuilt. Nothing is observable;
 * MapFragment writes the fields as events happen and reads them back.
 */
package co.galvanor.apps.kampnik.ui.map;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.PoiMarker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class MapViewModel extends ViewModel {

    /**
     * Needed because MapViewModel takes constructor arguments: the starting location and zoom.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        public DeviceLocation defaultLocation;
        public float defaultZoom;

        public Factory(DeviceLocation defaultLocation, float defaultZoom) {
            this.defaultLocation = defaultLocation;
            this.defaultZoom = defaultZoom;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T)new MapViewModel(defaultLocation, defaultZoom);
        }
    }

    /**
     * null means nothing is selected.
     */
    public PoiMarker selectedMarker;

    public LatLng center;
    public float zoom;

    /**
     * Starts as normal; changeMapType updates it.
     */
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;

    /**
     * null means no pin is shown.
     */
    public LatLng pinPosition;

    /**
     * Converts the device location into the LatLng that the camera uses.
     */
    public MapViewModel(@NonNull DeviceLocation initialLocation, float initialZoom) {
        super();

        center = new LatLng(initialLocation.getLatitude(), initialLocation.getLongitude());
        zoom = initialZoom;
    }

    public LatLng getCenter() {
        return center;
    }

    public int getMapType() {
        return mapType;
    }

    public LatLng getPinPosition() {
        return pinPosition;
    }

    public PoiMarker getSelectedMarker() {
        return selectedMarker;
    }

    public float getZoom() {
        return zoom;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setPinPosition(LatLng pinPosition) {
        this.pinPosition = pinPosition;
    }

    public void setSelectedMarker(PoiMarker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
