/*
 * Hosts a lite-mode map with gestures and controls turned off, showing one center point and at
 * most one marker. The constructor creates the MapView, starts its lifecycle with onCreate and
 * asks for the map asynchronously; onMapReady then stores the map and a MarkerManager.
 * initializeMap and onMapReady can arrive in either order, and setupMap moves the camera only once
 * both the map and the center exist. Markers passed before the map is ready are dropped. A mask
 * view is removed either by animateVisible or by immediatelyVisible.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.LocationData;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.PoiMarkerModel;
import co.galvanor.apps.kampnik.ui.common.ViewAnims;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

/**
 * Draws a {@link GoogleMap} which cannot be interacted with. The map is centered on the
 * {@link #center} and shows the marker set by {@link #setMarker}.
 */
public class StaticMapView extends FrameLayout implements OnMapReadyCallback {

  /**
   * Set by initializeMap. While it is null, setupMap does nothing.
   */
  public GeoPoint center;
  public GoogleMap map;
  public MarkerManager markerManager;
  public MapView mapView;
  public View mapSurface;
  public View mask;

  public StaticMapView(Context context) {
    this(context, null);
  }

  public StaticMapView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StaticMapView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FrameLayout.inflate(context, R.layout.static_map_view, this);

    mapSurface = findViewById(R.id.mapSurface);
    mask = findViewById(R.id.mask);

    // Start centered on the default location with all interaction disabled
    GoogleMapOptions options = new GoogleMapOptions()
        .liteMode(true)
        .camera(CameraPosition.fromLatLngZoom(new LatLng(
            LocationData.DEFAULT_LOCATION.getLatitude(),
            LocationData.DEFAULT_LOCATION.getLongitude()
        ), 10))
        .zoomControlsEnabled(false)
        .compassEnabled(false)
        .mapToolbarEnabled(false)
        .rotateGesturesEnabled(false)
        .scrollGesturesEnabled(false)
        .tiltGesturesEnabled(false);

    mapView = new MapView(context, options);
    ViewGroup mapContainer = (ViewGroup) findViewById(R.id.mapContainer);
    mapContainer.addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT));
    // No saved state is passed, so the map always starts from the options above: the default
    // location at zoom 10.
    mapView.onCreate(null);
    mapView.getMapAsync(this);
  }

  public void animateVisible() {
    // This is the animated counterpart of immediatelyVisible, which hides the mask at once.
    ViewAnims.fadeOut(mask, 750);
  }

  public void immediatelyVisible() {
    mask.setVisibility(INVISIBLE);
  }

  private void setupMap() {
    if (map == null || center == null) {
      return;
    }

    // Always clear the map prior to starting
    map.clear();
    // The manager is cleared together with the map so that the two stay in step.
    markerManager.clear();

    LatLng centerLl = new LatLng(center.latitude, center.longitude);
    // The zoom comes from the GeoPoint and replaces the starting zoom of 10.
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLl, center.zoom));
  }

  public void initializeMap(GeoPoint center) {
    this.center = center;

    // If the map isn't ready yet, onMapReady applies the center later.
    if (map != null) {
      // When the map already exists, the camera moves right away. Otherwise setupMap runs later
      // from onMapReady, which reads the stored center.
      setupMap();
    }
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    markerManager = new MarkerManager(getContext(), map);

    setupMap();
  }

  public void setMarker(PoiMarkerModel marker) {
    // Exit early, the map hasn't been configured yet.
    if (markerManager == null) {
      return;
    }

    // Clear it out before we actually add anything.
    map.clear();
    markerManager.clear();
    // Only one marker is ever shown, because any previous markers are removed just above.
    markerManager.addItems(Arrays.asList(marker));
  }

  @Override public void setOnClickListener(@Nullable OnClickListener listener) {
    // Clicks are handled by mapSurface rather than by this view.
    mapSurface.setOnClickListener(listener);
  }
}
