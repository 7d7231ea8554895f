// Stands in for Google Maps' VisibleRegion: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps.model;

/**
 * The part of the earth the map view shows.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    /**
     * The library's constructor also takes the four corner points, absent here.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
