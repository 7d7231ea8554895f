package co.galvanor.apps.kampnik.ui.common.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.ClusterModel;
import co.galvanor.apps.kampnik.data.model.PoiMarker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backs a google maps object with helper methods for managing content
 */
public class MarkerManager {

    public static final String TAG = "MarkerManager";

    public static final int BACKGROUND_MARKER_Z_INDEX = 0;
    public static final int STANDARD_MARKER_Z_INDEX = 1;
    public static final int FOREGROUND_MARKER_Z_INDEX = 2;
    /**
     * The pin shares the foreground z-index, so the draw order of a pin and a selected marker is
     * not fixed.
     */
    public static final int PIN_MARKER_Z_INDEX = 2;

    public final GoogleMap map;
    public final IconGenerator<PoiMarker> iconGenerator;

    /**
     * Keyed by map marker id. itemMarkers links item ids to marker ids and markerItems links
     * marker ids back to items; all three must change together.
     */
    public Map<String, Marker> markers;
    public Map<String, PoiMarker> markerItems;
    public Map<Integer, String> itemMarkers;
    @SuppressLint("UseSparseArrays")
    public Map<Integer, List<ClusterModel>> clusters;

    /**
     * This matches the starting zoom, so setZoomLevel(10) on a new manager does nothing.
     */
    public int zoomLevel = 10;
    public String selectedMarkerId;
    public String reservedMarkerId;
    public Marker haloMarker;

    @SuppressLint("UseSparseArrays")
    public MarkerManager(@NonNull final Context context, @NonNull final GoogleMap map) {
        this.map = map;
        iconGenerator = new DefaultIconGenerator<>(context);

        markers = new HashMap<>();
        itemMarkers = new HashMap<>();
        markerItems = new HashMap<>();
    }

    private void addClusters() {
        // A threshold of -1 means no cluster set applies at the current zoom.
        int thresh = getClusteredThreshold();
        if (thresh == -1) return;

        // The clusters replace every marker on the map, including the selected one.
        clear();

        List<ClusterModel> cls = clusters.get(thresh);
        if (cls == null) return;

        for (PoiMarker cluster : cls) {
            queueAddMarker(cluster, false);
        }
    }

    private int getClusteredThreshold() {
        if (clusters == null) return -1;

        // The first threshold above the zoom wins. With a HashMap the key order is not sorted, so
        // keys should come in a map that iterates in ascending order.
        for (Integer zoomThreshold : clusters.keySet()) {
            if (zoomLevel < zoomThreshold) return zoomThreshold;
        }

        return -1;
    }

    private boolean isClustering() {
        return getClusteredThreshold() != -1;
    }

    /**
     * Adds a marker to our marker collection and gives us the opportunity to adjust properties,
     * such as the icon, if we want.
     */
    private void queueAddMarker(PoiMarker item, boolean selected) {
            // An item already on the map is never re-added; it can only be selected again.
            if (itemMarkers.containsKey(item.getId())) {
                String markerId = itemMarkers.get(item.getId());
                if (selected) {
                    Marker marker = markers.get(markerId);
                    if (marker == null) {
                        return;
                    } else {
                        setSelectedMarker(marker);
                    }
                }
            } else {
                BitmapDescriptor icon = iconGenerator.getIcon(item);
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(new LatLng(item.getLatitude(), item.getLongitude()))
                        .anchor(0.5f, 1f)
                        .flat(true)
                        .icon(icon)
                        .title(item.getAbbrev())
                        .alpha(1)
                        .zIndex(STANDARD_MARKER_Z_INDEX));

                markers.put(marker.getId(), marker);
                itemMarkers.put(item.getId(), marker.getId());
                markerItems.put(marker.getId(), item);

                if (selected) {
                    // A marker added as selected is reserved, so later trimming keeps it even when
                    // it is not in the new list.
                    reservedMarkerId = marker.getId();
                    setSelectedMarker(marker);
                }
            }

    }

    private void queueMarkerTrimming(List<? extends PoiMarker> keep) {
        // Remove items that are not in the new input list
        for (PoiMarker item : new ArrayList<>(markerItems.values())) {
            String mId = itemMarkers.get(item.getId());
            if (!TextUtils.isEmpty(reservedMarkerId) && reservedMarkerId.equals(mId)) continue;
            // Skip items that are still here
            if (keep.contains(item)) continue;
            // Trim the others
            queueRemoveMarker(item);
        }
    }

    private void queueRemoveMarker(PoiMarker item) {
        String mId = itemMarkers.get(item.getId());
        Marker marker = markers.get(mId);

        if (marker == null) {
            return;
        }

        // We can't delete reserved markers
        if (!TextUtils.isEmpty(reservedMarkerId) && reservedMarkerId.equals(marker.getId())) return;

        // A selected marker is deselected before it is removed
        if (!TextUtils.isEmpty(selectedMarkerId) && selectedMarkerId.equals(marker.getId())) {
            setSelectedMarker(null);
        }

        markers.remove(marker.getId());
        itemMarkers.remove(item.getId());
        markerItems.remove(marker.getId());

        // The marker is removed from the maps first and then from the map view.
        marker.remove();
    }

    private void updateZIndex(String markerId, boolean isSelected) {
        Marker marker = markers.get(markerId);
        if (marker == null) {
            return;
        }
        marker.setZIndex(isSelected ? FOREGROUND_MARKER_Z_INDEX : STANDARD_MARKER_Z_INDEX);
    }

    public void addItems(@NonNull List<? extends PoiMarker> markerItems) {
        // Ignore markers when clustering is on
        if (isClustering()) return;

        // Add new items
        for (PoiMarker item : markerItems) {
            // When a reserved item shows up in a new list it becomes an ordinary marker and loses
            // its reservation.
            if (itemMarkers.containsKey(item.getId())) {
                // Look up the marker id for the item
                String mId = itemMarkers.get(item.getId());

                // If we're not dealing with a reserved marker then we can ignore, otherwise we'll
                // remove the reserved marker Id
                if (TextUtils.isEmpty(reservedMarkerId) ||
                        !reservedMarkerId.equals(mId)) continue;

                reservedMarkerId = null;
            } else {
                queueAddMarker(item, false);
            }
        }

        // Remove items that are not in the new input list
        queueMarkerTrimming(markerItems);
    }

    /**
     * Clears all the markers from the map, using the linked to data structures
     */
    public void clear() {
        // The reservation is dropped first, so trimming removes reserved markers from the
        // collections as well as the view.
        reservedMarkerId = null;
        queueMarkerTrimming(new ArrayList<PoiMarker>());

        if (haloMarker != null) haloMarker.remove();

        map.clear();

        // map.clear() also removes the halo, so it has to be created again after every clear.
        createHaloMarker();

        reservedMarkerId = null;
        setSelectedMarker(null);
    }

    public void createHaloMarker() {

        // Remove existing halo
        if (haloMarker != null) {
            haloMarker.remove();
            haloMarker = null;
        }

        haloMarker = map.addMarker(new MarkerOptions()
                .position(new LatLng(0.0,0.0))
                .flat(true)
                .zIndex(BACKGROUND_MARKER_Z_INDEX)
                .visible(false)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_selected)));

    }

    public void enqueueMarkerItemSelection(@NonNull PoiMarker item) {
        queueAddMarker(item, true);
    }

    public int getCount() {
        return markerItems.size();
    }

    public PoiMarker getItemForMarker(Marker marker) {
        if (markerItems.containsKey(marker.getId())) {
            return markerItems.get(marker.getId());
        }
        return null;
    }

    public String getSelectedMarkerId() {
        return selectedMarkerId;
    }

    public void setClusters(Map<Integer, List<ClusterModel>> clusters) {
        this.clusters = clusters;
    }

    public String setSelectedMarker(Marker marker) {
        // A null marker clears the selection
        if (marker == null) {
            if (haloMarker != null) {
                haloMarker.setVisible(false);
            }

            // updateZIndex ignores unknown or null ids, so this is harmless when nothing is
            // selected.
            updateZIndex(selectedMarkerId, false);
            selectedMarkerId = null;
        } else {

            if (haloMarker != null) {
                haloMarker.setPosition(marker.getPosition());
                haloMarker.setVisible(true);
            }

            // The old selection goes back to the standard z-index before the new one moves to the
            // foreground.
            updateZIndex(selectedMarkerId, false);
            selectedMarkerId = marker.getId();

            updateZIndex(selectedMarkerId, true);
        }

        return selectedMarkerId;
    }

    /**
     * Sets the current zoom level so we know if we need to group markers together in a cluster
     */
    public void setZoomLevel(int zoomLevel) {
        // A repeated zoom level returns at once and does not rebuild the clusters.
        if (this.zoomLevel == zoomLevel) return;

        this.zoomLevel = zoomLevel;

        // If we're clustering and we're adjusting our zoom level,
        // we need to first clear out the map and then
        // go ahead and re-add clustered items at the requested threshold
        if (isClustering()) {
            // The map is cleared and rebuilt on every zoom change while clustering is on, even
            // when the threshold stays the same.
            clear();
            addClusters();
        }

    }

}
