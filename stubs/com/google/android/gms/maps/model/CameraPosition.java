// Stands in for Google Maps' CameraPosition: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks and how close; the stand-in map has no bearing or tilt.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        // A null target is kept here, whereas the real CameraPosition throws NullPointerException
        // for one.
        return new CameraPosition(target, zoom);
    }
}
