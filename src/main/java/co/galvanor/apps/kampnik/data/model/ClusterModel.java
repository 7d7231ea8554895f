/*
 * Immutable PoiMarker whose id, type code, abbreviation and coordinates are fixed at construction
 * and returned unchanged by the getters. It keeps Object's equals() and hashCode(), so two
 * clusters with the same id are distinct in a HashSet, while CampgroundModel.equals() still
 * matches a cluster by id.
 */
package co.galvanor.apps.kampnik.data.model;

public class ClusterModel implements PoiMarker {
    public final int id;
    public final String typeCode, abbrev;
    public final double latitude, longitude;

    public ClusterModel(int id, String typeCode, String abbrev, double latitude, double longitude) {
        this.id = id;
        this.typeCode = typeCode;
        this.abbrev = abbrev;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String getAbbrev() {
        return this.abbrev;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public String getTypeCode() {
        return this.typeCode;
    }
}
