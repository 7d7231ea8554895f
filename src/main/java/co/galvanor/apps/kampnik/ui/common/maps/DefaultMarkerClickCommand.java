/*
 * Centres the map on a tapped marker while keeping the current zoom level.
 */
package co.galvanor.apps.kampnik.ui.common.maps;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The click handling a map gets when no other command is set: the clicked marker is centred.
 */
public class DefaultMarkerClickCommand implements MarkerClickCommand {

    public final GoogleMap map;

    public DefaultMarkerClickCommand(Context context, GoogleMap map) {
        this.map = map;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), map.getCameraPosition().zoom));
        // Returning true consumes the click, so the map skips its default handling of opening the
        // info window and moving the camera itself.
        return true;
    }
}
