/*
 * Pairs a Poi with its PoiDetails through two setters; both start null, so callers must check
 * before reading either.
 */
package co.galvanor.apps.kampnik.amenities;

/**
 * A search hit together with its details; details with id -1 mean the hit is not a campground.
 */
public class PoiEntry {

    private Poi poi;
    private PoiDetails details;

    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public PoiDetails getDetails() {
        return details;
    }

    public void setDetails(PoiDetails details) {
        this.details = details;
    }
}
