/*
 * Single-method callback that takes the clicked map marker and returns a boolean.
 */
package co.galvanor.apps.kampnik.ui.common.maps;

import com.google.android.gms.maps.model.Marker;

public interface MarkerClickCommand {
    boolean onMarkerClick(Marker marker);
}
