/*
 * Immutable holder of a latitude/longitude rectangle plus an int key, all set once in the
 * constructor and only read afterwards.
 */
package co.galvanor.apps.kampnik.amenities;

/**
 * The visible map rectangle; the key is the map's zoom level.
 */
public class Bounds {

    private double minLat;
    private double maxLat;
    private double minLon;
    private double maxLon;
    private int key;

    /**
     * Takes both latitudes first, then both longitudes, not corner pairs; nothing checks that min
     * is below max.
     */
    public Bounds(double minLat, double maxLat, double minLon, double maxLon, int key) {
        this.minLat = minLat;
        this.maxLat = maxLat;
        this.minLon = minLon;
        this.maxLon = maxLon;
        this.key = key;
    }

    public double getMinLat() {
        return minLat;
    }

    public double getMaxLat() {
        return maxLat;
    }

    public double getMinLon() {
        return minLon;
    }

    public double getMaxLon() {
        return maxLon;
    }

    public int getKey() {
        return key;
    }
}
