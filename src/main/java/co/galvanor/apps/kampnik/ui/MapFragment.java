/*
 * Map screen base that tracks campground markers two ways. markers maps the string from marker.b()
 * to the marker, and markerIds maps the caller's int id to that same string, so add, remove and
 * select by id pass through both. The map arrives through the callback set in onCreateView.
 * initMap then stores it, applies settings, restores the camera saved in default shared
 * preferences, places the selected-marker overlay and calls onMapReady. Subclasses react through
 * the empty hooks onMarkerSelected, onMapClick, onMapReady and onCleanup. u() writes the camera
 * back to preferences.
 */
package co.galvanor.apps.kampnik.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galvanor.apps.kampnik.LocationTracker;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.util.MarkerIcons;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class MapFragment extends BaseFragment {
    private static final String TAG = MapFragment.class.getSimpleName();

    /**
     * Null until the callback from onCreateView delivers the map. addMarker, selectMarker and the
     * selected-marker helpers need it set, so call them only after onMapReady.
     */
    private c map;
    /**
     * A single reused overlay, created in initMap and again in reset.
     */
    private com.google.android.gms.maps.model.c selectedMarker;
    private HashMap<String, com.google.android.gms.maps.model.c> markers = new HashMap<>();
    private SparseArray<String> markerIds = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map, container, false);
        SupportMapFragment mapFragment = (SupportMapFragment) p().a(R.id.main_map_fragment);
        // Fails fast if the lookup by R.id.main_map_fragment finds nothing, because no map would
        // ever arrive.
        if(mapFragment == null) throw new IllegalArgumentException("Map fragment not found");
        mapFragment.a(new com.google.android.gms.maps.e() {
            @Override
            public void a(c googleMap) {
                initMap(googleMap);
            }
        });
        return v;
    }

    @Override
    public void t() {
        // enableMyLocation also runs at the end of initMap, so the setting applies whichever of
        // the two happens later.
        super.t();
        enableMyLocation();
    }

    @Override
    public void u() {
        // Saving here lets the next initMap restore the same view through restoreCameraPosition.
        super.u();
        disableMyLocation();
        saveCameraPosition();
    }

    @Override
    public void g() {
        super.g();
        onCleanup();
    }

    protected c getMap() {
        return map;
    }

    //region Events
    protected void onMarkerSelected(com.google.android.gms.maps.model.c marker) { }
    protected void onMapClick(LatLng latLng) { }
    protected void onMapReady() { }
    protected void onCleanup() { }
    //endregion

    //region Get Markers
    public SparseArray<String> getMarkerIds() {
        return markerIds;
    }

    /**
     * True only when the id has a non-empty marker string recorded in markerIds.
     */
    public boolean hasMarker(int id) {
        return !TextUtils.isEmpty(markerIds.get(id));
    }
    //endregion

    //region Manipulate Markers
    public void reset() {
        // After both tables are cleared, showSelectedMarker creates a fresh selected-marker
        // overlay, so selectMarker still has a target.
        markers.clear();
        markerIds.clear();
        if(map != null) {
            map.b();
            if(map.a() != null) showSelectedMarker(map.a().a_4);
        }
    }

    /**
     * Returns null and records nothing when m() is null.
     */
    public com.google.android.gms.maps.model.c addMarker(int id, int iconId, String text, double lat, double lon, int type) {
        com.google.android.gms.maps.model.c marker = null;
        Context context = m();
        if(context != null) {
            BitmapDrawable labeledMarker = MarkerIcons.getLabeledMarker(context, iconId, text, type);
            marker = getMap().a(new com.google.android.gms.maps.model.d()
                            .a(new LatLng(lat, lon))
                            .a(0.5f, 1.0f)
                            .b(true)
                            .a(com.google.android.gms.maps.model.b.a(labeledMarker.getBitmap()))
            );

            // Type 1 markers are anchored at their bottom edge, all others at their center
            if (type == 1) {
                marker.a(0.5f, 1.0f);
            } else {
                marker.a(0.5f, 0.5f);
            }

            marker.a(text);
            // Both tables are filled so removeMarker and selectMarker can go from int id to string
            // to marker. Adding the same id twice overwrites its string, leaving the earlier
            // marker in markers with no id that reaches it.
            markers.put(marker.b(), marker);
            markerIds.put(id, marker.b());
        }
        return marker;
    }

    public String removeMarker(int id) {
        String markerId = markerIds.get(id);
        // An unknown id returns null and changes nothing.
        if(TextUtils.isEmpty(markerId)) return null;
        markers.get(markerId).a();
        markers.remove(markerId);
        markerIds.put(id, null);
        markerIds.remove(id);
        return markerId;
    }

    public void selectMarker(int id) {
        // -1 clears the selection; an unknown id returns without touching the current selection.
        if(id == -1) {
            updateSelectedMarker(null);
        } else {
            String markerId = markerIds.get(id);
            if(TextUtils.isEmpty(markerId)) return;
            updateSelectedMarker(markers.get(markerId));
        }
    }
    //endregion

    //region Map
    private void initMap(c googleMap) {
        map = googleMap;

        // Set up the map
        com.google.android.gms.maps.i settings = map.e();
        settings.b(false);
        settings.e(false);
        settings.a(false);
        settings.c(false);

        // Starts at DEFAULT_LOCATION, zoom 10; restoreCameraPosition below replaces this with any
        // saved position.
        map.a(com.google.android.gms.maps.b.a(
                new LatLng(
                        LocationTracker.DEFAULT_LOCATION.getLatitude(),
                        LocationTracker.DEFAULT_LOCATION.getLongitude()), 10.0F));

        // The c.b listener passes null to onMarkerSelected, the c.a listener passes map.a().a_4 to
        // onMapClick, and the c.c_2 listener passes the tapped marker.
        map.a(new c.b() {
            @Override
            public void a(LatLng latLng) {
                onMarkerSelected(null);
            }
        });

        map.a(new c.a() {
            @Override
            public void a() {
                onMapClick(map.a().a_4);
            }
        });

        map.a(new c.c_2() {
            @Override
            public boolean a(com.google.android.gms.maps.model.c marker) {
                onMarkerSelected(marker);
                return true;
            }
        });

        // The camera is restored before showSelectedMarker reads map.a().a_4. onMapReady runs
        // last, so subclasses see a fully set-up map.
        restoreCameraPosition();
        showSelectedMarker(map.a().a_4);
        enableMyLocation();

        onMapReady();
    }

    private void showSelectedMarker(LatLng latLng) {
        selectedMarker = getMap().a(new com.google.android.gms.maps.model.d()
                .a(latLng)
                .b(true)
                .a(0.0F)
                .a(false)
                .a(0.5f, 0.5f)
                .a(com.google.android.gms.maps.model.b.a(R.drawable.ic_marker_selected)));
    }

    /**
     * Needs selectedMarker, which exists only after initMap or reset has run.
     */
    private void updateSelectedMarker(com.google.android.gms.maps.model.c marker) {
        if(marker == null) {
            selectedMarker.a(false);
        } else {
            selectedMarker.a(marker.c());
            selectedMarker.a(true);
        }
    }

    /**
     * Missing keys fall back to DEFAULT_LOCATION and zoom 10. Coordinates are stored as floats, so
     * near latitude 45 they round to steps of about 3.8e-6 degrees.
     */
    private LatLng restoreCameraPosition() {
        Location worldLocation = LocationTracker.DEFAULT_LOCATION;
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(m());
        // These keys must match the ones written in saveCameraPosition.
        double lat = preferences.getFloat("co.galvanor.apps.kampnik.extras.map_lat", (float) worldLocation.getLatitude());
        double lon = preferences.getFloat("co.galvanor.apps.kampnik.extras.map_lon", (float) worldLocation.getLongitude());
        float zoom = preferences.getFloat("co.galvanor.apps.kampnik.extras.map_zoom", 10.0f);
        LatLng pos = new LatLng(lat, lon);
        map.a(com.google.android.gms.maps.b.a(pos, zoom));
        return pos;
    }

    private void saveCameraPosition() {
        // Nothing is saved if the map never arrived, so the stored position stays as it was.
        if(map == null) return;
        LatLng latLng = map.a().a_4;
        float zoom = map.a().b;
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(m());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("co.galvanor.apps.kampnik.extras.map_lat", (float) latLng.a);
        editor.putFloat("co.galvanor.apps.kampnik.extras.map_lon", (float) latLng.b);
        editor.putFloat("co.galvanor.apps.kampnik.extras.map_zoom", zoom);
        editor.apply();
    }
    //endregion

    private void enableMyLocation() {
        // Without fine-location permission this and disableMyLocation return at once, and the map
        // is not touched.
        if (android.support.v4.app.a.a((Context) m(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;

        if (map != null) {
            if (!map.d()) {
                map.a(true);
            }
        }
    }

    /**
     * Disables the "my location" button.
     */
    private void disableMyLocation() {
        if (android.support.v4.app.a.a((Context) m(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;

        if (map != null) {
            if (map.d()) {
                map.a(false);
            }
        }
    }
}
