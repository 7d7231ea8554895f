/*
 * Shows one campground as a single marker on a Google map and reports the map center or tapped
 * positions to a host Callbacks. setModel copies the campground into a fresh model, and
 * onCreateView requests the map asynchronously through configureMap. When onMapReady runs, a new
 * MarkerManager is built and updateMap centers on the model and redraws its marker. updateMap does
 * nothing until both the map and the model exist, so setModel and map readiness can happen in
 * either order.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseMapFragment;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SimpleMapFragment extends BaseMapFragment {
    public interface Callbacks {
        void onMapCenterChanged(GeoPoint geoPoint);
    }

    public CampgroundModel model;

    public MarkerManager markerManager;

    public Callbacks callbacks;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof Callbacks) {
            callbacks = (Callbacks) getActivity();
        }

        // Checked after the activity, so a parent fragment that implements Callbacks takes
        // precedence over the activity.
        if (getParentFragment() instanceof Callbacks) {
            callbacks = (Callbacks) getParentFragment();
        }
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.simple_map_fragment, container, false);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);

        // The inflated layout must contain the SupportMapFragment child, or view creation fails
        // with this exception.
        if (null == mapFragment) {
            throw new IllegalArgumentException("Map fragment not found");
        }
        mapFragment.getMapAsync(this::configureMap);

        return view;
    }


    @Override
    public void onMapCenterChanged(LatLng latLng) {
        // Map events overwrite the copied model's coordinates, not the object passed to setModel,
        // and they depend on setModel having run first.
        model.setLatitude(latLng.latitude);
        model.setLongitude(latLng.longitude);

        if (null != callbacks) {
            callbacks.onMapCenterChanged(new GeoPoint(latLng.latitude, latLng.longitude));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        model.setLatitude(latLng.latitude);
        model.setLongitude(latLng.longitude);

        if (null != callbacks) {
            callbacks.onMapCenterChanged(new GeoPoint(latLng.latitude, latLng.longitude));
        }
    }

    @Override
    public void onMapReady() {
        Context context = getContext();
        // A fragment that is not attached has no context, so map setup is skipped.
        if (null == context) {
            return;
        }

        // If the map becomes ready again, the old manager's markers are cleared before a
        // replacement manager is built.
        if (null != markerManager) {
            markerManager.clear();
        }

        markerManager = new MarkerManager(context, getMap());

        updateMap();
    }

    private void updateMap() {
        if (getMap() != null && null != model) {

            // The map always centers at zoom level 10 on the model's coordinates.
            centerMap(new LatLng(model.getLatitude(), model.getLongitude()), 10);

            List<CampgroundModel> items = new ArrayList<CampgroundModel>();
            items.add(model);

            // Clearing first keeps exactly one marker on the map after each update.
            markerManager.clear();

            // Add in the sites in the map
            markerManager.addItems(items);
        }
    }

    /**
     * Center the map at the specified coordinate
     *
     * @param latLng The LatLng object to be centered at
     */
    public void centerMap(LatLng latLng, float zoom) {
        GoogleMap googleMap = getMap();

        if (null != googleMap && null != latLng) {
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    public GeoPoint getMapCenter() {
        GoogleMap googleMap = getMap();

        // Returns null until the map is available.
        if (null == googleMap) {
            return null;
        }

        CameraPosition position = googleMap.getCameraPosition();

        return new GeoPoint(position.target.latitude, position.target.longitude);
    }

    public void setModel(CampgroundModel campgroundModel) {
        // Only the name, type code and coordinates are copied, so map events never change the
        // caller's object.
        this.model = new CampgroundModel();
        this.model.setName(campgroundModel.getName());
        this.model.setType(campgroundModel.getTypeCode());
        this.model.setLatitude(campgroundModel.getLatitude());
        this.model.setLongitude(campgroundModel.getLongitude());

        updateMap();
    }
}
