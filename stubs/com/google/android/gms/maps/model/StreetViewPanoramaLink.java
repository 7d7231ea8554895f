// Stands in for Google Maps' StreetViewPanoramaLink: the maps library needs the Play services app,
// which Robolectric lacks. The app only tests a location's links for null.
package com.google.android.gms.maps.model;

/**
 * Empty here, while the library's class has panoId and bearing fields.
 */
public class StreetViewPanoramaLink {
}
