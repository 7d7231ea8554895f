// Stands in for Google Maps' GoogleMap: the maps library needs the Play services app (its
// renderer), which Robolectric lacks, so no map would ever be ready. This map draws nothing and is
// never tapped (a test taps a marker or the map through performMarkerClick and performMapClick);
// it keeps its markers, camera and map type, and tells the listeners as the real map does (camera
// idle after a move, posted to the main thread).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int markerCount;
    private CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean idlePosted;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;

    /**
     * The view the map is shown in gives the size of the visible region.
     */
    GoogleMap(View view, CameraPosition camera) {
        this.view = view;
        setCamera(camera);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(view));
    }

    /**
     * The stand-in does not animate: the camera is moved at once.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // There is no permission check here, whereas the real map throws SecurityException unless
        // a location permission is granted.
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markerCount++, options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Test hook: the markers now on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Test hook: a tap on a marker. A visible marker on this map goes to the marker click
     * listener; when that does not consume it, the camera centres on the marker.
     */
    public void performMarkerClick(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) return;
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            setCamera(CameraPosition.fromLatLngZoom(marker.getPosition(), camera.zoom));
        }
    }

    /**
     * Test hook: a tap on the map where there is no marker.
     */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    private void setCamera(CameraPosition position) {
        float zoom = position.zoom > MAX_ZOOM ? MAX_ZOOM : position.zoom >= MIN_ZOOM ? position.zoom : MIN_ZOOM;
        camera = CameraPosition.fromLatLngZoom(position.target, zoom);
        // One idle call follows the moves made in the same main-thread turn.
        if (idlePosted) return;
        idlePosted = true;
        handler.post(() -> {
            idlePosted = false;
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }
}
