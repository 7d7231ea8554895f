// Stands in for Google Maps' StreetViewPanoramaLocation: the maps library needs the Play services
// app, which Robolectric lacks.
package com.google.android.gms.maps.model;

/**
 * A panorama found near a position, with the links to the panoramas next to it.
 */
public class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links) {
        this.links = links;
    }
}
