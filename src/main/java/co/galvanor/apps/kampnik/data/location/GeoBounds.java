/*
 * Pairs a south-west and a north-east GeoPoint into a bounding box, with an optional map zoom
 * level that is -1 when no constructor supplies one.
 */
package co.galvanor.apps.kampnik.data.location;

import androidx.annotation.NonNull;

/**
 *  This class represents the data model for geographic bounds
 *  as well as map zoom.
 */
public class GeoBounds {

    public final GeoPoint swPoint;
    public final GeoPoint nePoint;
    /**
     * Stays -1 for the two-point and no-argument constructors.
     */
    public int zoomLevel = -1;

    public GeoBounds(GeoPoint sw, GeoPoint ne) {
        this.swPoint = sw;
        this.nePoint = ne;
    }

    public GeoBounds(GeoPoint sw, GeoPoint ne, int zoom) {
        this.swPoint = sw;
        this.nePoint = ne;
        this.zoomLevel = zoom;
    }

    public GeoBounds(int zoom, double latSw, double lonSw, double latNe, double lonNe) {
        this.zoomLevel = zoom;
        this.swPoint = new GeoPoint(latSw, lonSw);
        this.nePoint = new GeoPoint(latNe, lonNe);
    }

    public GeoBounds() {
        // Both corners come from GeoPoint's no-argument constructor, so their coordinates and zoom
        // are 0.
        this.swPoint = new GeoPoint();
        this.nePoint = new GeoPoint();
    }

    @Override
    @NonNull
    public String toString() {
        // Each corner prints through GeoPoint.toString, including its own zoom value.
        return String.format("[GeoBounds: %s, %s, %s]", this.swPoint, this.nePoint.toString(), this.zoomLevel);

    }
}
