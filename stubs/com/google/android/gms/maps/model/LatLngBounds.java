// Stands in for Google Maps' LatLngBounds: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps.model;

/**
 * A rectangle in degrees; when it crosses the antimeridian northeast.longitude is smaller than
 * southwest.longitude.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check here, whereas the real LatLngBounds throws IllegalArgumentException when
     * the northeast latitude is below the southwest latitude.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * Grows a box around the points given; the longitudes are taken as they come, without
     * crossing the antimeridian.
     */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
