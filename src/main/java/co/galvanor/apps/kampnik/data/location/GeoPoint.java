package co.galvanor.apps.kampnik.data.location;

import androidx.annotation.NonNull;

/**
 *  This class represents a data model for a geographic point as well as
 *  the zoom level assoc. with a map.
 */
public class GeoPoint {

    public double latitude;
    public double longitude;
    /**
     * A zoom of 10 is set by the two-argument constructor; the no-argument constructor leaves it
     * at 0.
     */
    public float zoom;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = 10.0f;
    }

    public GeoPoint(double latitude, double longitude, float zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    /**
     * All fields are left at 0, so this point is at 0,0 with zoom 0.
     */
    public GeoPoint() { }

    @NonNull
    @Override
    public String toString() {
        return String.format("[GeoPoint: %s, %s, %s]",
                Double.toString(this.latitude),
                Double.toString(this.longitude),
                Float.toString(this.zoom)
        );

    }


}
