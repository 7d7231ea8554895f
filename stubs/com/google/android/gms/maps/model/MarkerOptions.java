// Stands in for Google Maps' MarkerOptions: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps.model;

/**
 * The settings a marker is added with; each setter returns this options object. The stand-in map
 * draws no markers, so only position, title and visibility count.
 */
public final class MarkerOptions {
    LatLng position;
    String title;
    boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }
}
