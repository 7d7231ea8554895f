/*
 * Hosts a map preview with gestures and controls turned off, centred on one campground, recreation
 * area or national park. A configurMap overload stores the target and zoom. It then either asks
 * the map view for its map asynchronously or redraws at once if the map is already held.
 * onMapReady keeps the map, creates a MarkerManager for it and runs setupMap. setupMap clears the
 * map and the marker manager, shows a campground through the marker manager or an area or park
 * with a single pin, and animates the camera there. Styled attributes choose lite mode and whether
 * a mask view covers the map.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.NationalParkModel;
import co.galvanor.apps.kampnik.data.model.RecreationAreaModel;
import co.galvanor.apps.kampnik.ui.common.ResourceUtils;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class MapContainerView extends FrameLayout implements OnMapReadyCallback {

    public View maskView;

    public MapView mapView;

    public GoogleMap googleMap;
    public MarkerManager markerManager;
    /**
     * At most one pin exists at a time, because createPinMarker removes the previous pin before
     * adding another.
     */
    public Marker pinMarker;

    /**
     * The three targets are stored separately and never cleared by configurMap, so setupMap's
     * order decides which is shown: a campground before a recreation area, and a recreation area
     * before a park.
     */
    public CampgroundModel poiModel;
    public RecreationAreaModel recreationAreaModel;
    public NationalParkModel parkModel;
    public int zoomLevel = 15;

    /**
     * Does nothing until onMapReady has stored the map.
     */
    private void createPinMarker(LatLng latLng) {
        if (googleMap == null) {
            return;
        }

        if (pinMarker != null) {
            pinMarker.remove();
            pinMarker = null;
        }

        BitmapDescriptor descriptor = ResourceUtils.vectorToBitmap(
            getResources(),
            R.drawable.ic_marker_pin,
            getResources().getColor(R.color.color_primary)
        );

        // Anchor (0.5, 1.0) puts the bottom centre of the icon on the location, and z-index 2
        // draws the pin above markers with lower z-index.
        pinMarker = googleMap.addMarker(
            new MarkerOptions()
                .position(latLng)
                .flat(true)
                .anchor(0.5f, 1.0f)
                .zIndex(2.0f)
                .icon(descriptor)
                .visible(true)
        );
    }

    private void setupMap() {
        if (googleMap == null) return;

        // Both are cleared first so that repeated configuration starts from an empty map.
        googleMap.clear();
        markerManager.clear();

        // Only a campground is added to this list; areas and parks pass an empty list and rely on
        // the pin instead.
        ArrayList markers = new ArrayList<>();
        LatLng latLng;
        if (poiModel != null) {
            markers.add(poiModel);
            latLng = new LatLng(poiModel.getLatitude(), poiModel.getLongitude());
        } else if (recreationAreaModel != null) {
            latLng = new LatLng(recreationAreaModel.getLatitude(), recreationAreaModel.getLongitude());
            createPinMarker(latLng);
        } else if (parkModel != null) {
            latLng = new LatLng(parkModel.getLatitude(), parkModel.getLongitude());
            createPinMarker(latLng);
        } else {
            // With no target configured, nothing is drawn and the camera stays where it is.
            return;
        }

        markerManager.addItems(markers);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    /**
     * The map is requested only while none is held; onMapReady then draws whatever target is set
     * by that time.
     */
    public void startMap() {
        if (googleMap == null) {
            mapView.getMapAsync(this);
        }
    }

    /**
     * The zoom is passed straight to the camera update, for example the default 15.
     */
    public void configurMap(CampgroundModel poiModel, int zoomLevel) {
        this.poiModel = poiModel;
        this.zoomLevel = zoomLevel;
        if (googleMap == null) {
            mapView.getMapAsync(this);
        } else {
            setupMap();
        }
    }

    public void configurMap(RecreationAreaModel recreationAreaModel, int zoomLevel) {
        this.recreationAreaModel = recreationAreaModel;
        this.zoomLevel = zoomLevel;
        if (googleMap == null) {
            mapView.getMapAsync(this);
        } else {
            setupMap();
        }
    }

    public void configurMap(NationalParkModel parkModel, int zoomLevel) {
        this.parkModel = parkModel;
        this.zoomLevel = zoomLevel;
        if (googleMap == null) {
            mapView.getMapAsync(this);
        } else {
            setupMap();
        }
    }

    public void onButtonClick() {
        performClick();
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        // A new MarkerManager is bound to this map before setupMap runs, since setupMap clears and
        // fills it.
        googleMap = mMap;
        markerManager = new MarkerManager(getContext(), mMap);
        setupMap();
    }

    public MapContainerView(Context context) {
        this(context, null, 0);
    }

    public MapContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.map_container_view, this);
        // Binding must come before maskView is used below, because it assigns that field.
        ButterKnife.bind(this, this);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MapContainerView);
        // The first attribute of the MapContainerView styleable chooses lite mode and defaults to
        // on.
        boolean lite = attributes.getBoolean(
            0,
            true
        );

        // The second styleable attribute decides whether the mask view is shown and defaults to
        // visible.
        maskView.setVisibility(
            attributes.getBoolean(
                1,
                true
            ) ? VISIBLE : GONE
        );

        attributes.recycle();
        // Zoom controls, compass, toolbar and rotate, scroll and tilt gestures are all disabled.
        GoogleMapOptions options = new GoogleMapOptions().
            liteMode(lite).
            zoomControlsEnabled(false).
            compassEnabled(false).
            mapToolbarEnabled(false).
            rotateGesturesEnabled(false).
            scrollGesturesEnabled(false).
            tiltGesturesEnabled(false);
        mapView = new MapView(context, options);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup viewGroup = findViewById(R.id.container);
        viewGroup.addView(mapView, params);
        // The map view is created with no saved state right after it is added to the container.
        mapView.onCreate(null);
    }
}
