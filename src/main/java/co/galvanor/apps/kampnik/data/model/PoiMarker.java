/*
 * Read-only view shared by CampgroundModel and ClusterModel: an id, a type code, an abbreviation
 * and a position.
 */
package co.galvanor.apps.kampnik.data.model;

public interface PoiMarker {
    String getAbbrev();
    int getId();
    double getLatitude();
    double getLongitude();
    String getTypeCode();
}
