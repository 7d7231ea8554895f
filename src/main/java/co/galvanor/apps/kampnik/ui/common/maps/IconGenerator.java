package co.galvanor.apps.kampnik.ui.common.maps;

import co.galvanor.apps.kampnik.data.model.PoiMarker;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * The IconGenerator class can take a {@link PoiMarker} and return an icon with the correct
 * abbreviation text and drawable.
 */
public interface IconGenerator<T extends PoiMarker> {

    /**
     * Generates the point of interest icon for the map
     * @param data the input data model for calculating the icon
     * @return the point of interest icon that is used as a map marker
     */
    BitmapDescriptor getIcon(T data);
}
