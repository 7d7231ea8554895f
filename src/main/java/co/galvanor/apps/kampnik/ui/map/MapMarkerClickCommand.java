/*
 * Handles marker taps on the main map. A summary-type marker makes the camera zoom to level 8 on
 * it. Other markers use the default behaviour while fewer than 150 markers are managed. Beyond
 * that, the tap zooms two levels closer instead.
 */
package co.galvanor.apps.kampnik.ui.map;

import android.content.Context;

import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.model.PoiMarker;
import co.galvanor.apps.kampnik.ui.common.maps.DefaultMarkerClickCommand;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapMarkerClickCommand extends DefaultMarkerClickCommand {

    public final MarkerManager markerManager;

    public MapMarkerClickCommand(Context context, GoogleMap map, MarkerManager markerManager) {
        super(context, map);

        this.markerManager = markerManager;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {

        PoiMarker markerItem = markerManager.getItemForMarker(marker);

        // false is returned when the marker is not known to the manager or has no position.
        if(map == null || markerItem == null || marker == null || marker.getPosition() == null) {
            return false;
        }

        if(KampnikUtils.isSummaryType(markerItem.getTypeCode())) {

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    marker.getPosition().latitude, marker.getPosition().longitude), 8));
            return true;

        } else if(markerManager.getCount() < 150) {

            // Below 150 managed markers, the inherited click behaviour applies.
            return super.onMarkerClick(marker);
        }

        // too many markers shown: zoom in closer instead
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                marker.getPosition().latitude, marker.getPosition().longitude),
                (int)Math.ceil(map.getCameraPosition().zoom) + 2));

        // The zoom is rounded up before adding 2, so 10.3 becomes 13.
        return true;
    }
}
