// Stands in for Google Maps' StreetViewPanoramaLocation: the maps library needs the Play services
// app, which Robolectric lacks. The stand-in panorama finds none, so none is made.
package com.google.android.gms.maps.model;

/**
 * A panorama found near a position, with the links to the panoramas next to it.
 */
public class StreetViewPanoramaLocation {
    /**
     * Assignable here, unlike the library's final field; position and panoId are absent.
     */
    public StreetViewPanoramaLink[] links;
}
