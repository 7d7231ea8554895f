/*
 * Mutable PoiMarker implementation: setters fill each field, and the interface getters return the
 * fields unchanged.
 */
package co.galvanor.apps.kampnik.data.model;

/**
 * Marker for a single campground, filled in field by field.
 */
public class PoiMarkerModel implements PoiMarker {
    public int id;
    /**
     * typeCode and abbrev are stored exactly as given; both stay null until set, and nothing
     * checks typeCode against known types.
     */
    public String typeCode, abbrev;
    /**
     * Coordinates default to 0.0, so a marker whose position is never set sits at latitude 0,
     * longitude 0.
     */
    public double latitude, longitude;

    @Override
    public String getAbbrev() {
        return abbrev;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getTypeCode() {
        return typeCode;
    }

    public void setAbbrev(String abbrev) {
        this.abbrev = abbrev;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
