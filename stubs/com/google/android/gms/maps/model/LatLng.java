// Stands in for Google Maps' LatLng (com.google.android.gms.maps): the maps library needs the Play
// services app to render, which Robolectric lacks, so the app's maps run on these stand-ins.
package com.google.android.gms.maps.model;

/**
 * A point in degrees: latitude clamped to [-90, 90], longitude wrapped into [-180, 180).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        if (longitude >= -180 && longitude < 180) {
            this.longitude = longitude;
        } else {
            double lon = (longitude + 180) % 360;
            this.longitude = (lon < 0 ? lon + 360 : lon) - 180;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return latitude == other.latitude && longitude == other.longitude;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
