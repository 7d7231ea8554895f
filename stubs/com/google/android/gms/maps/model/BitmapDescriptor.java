// Stands in for Google Maps' BitmapDescriptor: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps.model;

/**
 * A marker image; the stand-in map draws no markers, so it keeps none.
 */
public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
