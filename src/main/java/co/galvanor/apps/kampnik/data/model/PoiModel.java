/*
 * Holds one point of interest's record as public mutable fields with matching getters and setters,
 * and exposes id, abbreviation, type code and position through the PoiMarker interface. Identity
 * rests on the integer id alone: equals accepts any PoiMarker and compares ids, and hashCode
 * returns the id, so models can serve as keys in hash-based collections and be found by equality
 * in lists. Fields start at Java defaults (null strings, zero numbers) until a setter or a direct
 * assignment fills them, and no method checks or normalizes a value.
 */
package co.galvanor.apps.kampnik.data.model;

public class PoiModel implements PoiMarker {

    /**
     * Read by getId, from which both equals and hashCode derive, so this value must stay fixed
     * while the object sits in a HashSet or serves as a HashMap key, or lookups will miss it.
     */
    public int id;
    public String abbreviation;
    public String timestamp;
    public String stateCode;
    public String stateName;
    public String town;
    public String townDirection;
    public String townDistance;
    /**
     * Numeric fields read 0 when never assigned, which a reader cannot tell apart from a stored
     * zero.
     */
    public int elevation;
    public String name;
    public String season;
    public double latitude;
    public double longitude;
    public int status;
    public int type;
    public String typeCode;
    public String typeName;
    public int sites;
    public String reservationPhones;
    public String reservationUrl;
    public String phones;
    public int noReservationSearch;
    public String comments;
    public String dowRegion;
    public String dowOrganization;
    public String dowCode;
    public String amenities;

    // Markers are considered equal when their ids match
    @Override
    public boolean equals(Object obj) {
        // Any PoiMarker passes this test, not only a PoiModel, so a model can equal a different
        // marker type with the same id; null fails instanceof and returns false, so nothing else
        // reaches the cast below.
        if (!(obj instanceof PoiModel) && !(obj instanceof PoiMarker)) return false;
        PoiMarker poiMarker = (PoiMarker) obj;
        // Only the id takes part; every other field is ignored, so two copies of one row with
        // differing details still match. hashCode uses the same id, so equal models share a
        // bucket in hash-based sets and maps.
        return getId() == poiMarker.getId();
    }

    @Override
    public int hashCode() {
        // Returns the id itself as the hash, so id 42 hashes to 42, and models that are equal
        // under equals share a hash.
        return getId();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getAbbrev() {
        return abbreviation;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTown() {
        return town;
    }

    public String getTownDirection() {
        return townDirection;
    }

    public String getTownDistance() {
        return townDistance;
    }

    public int getElevation() {
        return elevation;
    }

    public String getName() {
        return name;
    }

    public String getSeason() {
        return season;
    }

    /**
     * Latitude and longitude read 0.0 until set, so an unfilled model reports a position of 0,0 to
     * PoiMarker callers.
     */
    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getSites() {
        return sites;
    }

    public String getReservationPhones() {
        return reservationPhones;
    }

    public String getReservationUrl() {
        return reservationUrl;
    }

    public String getPhones() {
        return phones;
    }

    public int getNoReservationSearch() {
        return noReservationSearch;
    }

    public String getComments() {
        return comments;
    }

    public String getDowRegion() {
        return dowRegion;
    }

    public String getDowOrganization() {
        return dowOrganization;
    }

    public String getDowCode() {
        return dowCode;
    }

    public String getAmenities() {
        return amenities;
    }

    /**
     * Since every field is public, setters and direct field writes are interchangeable, and
     * neither path validates the value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTownDirection(String townDirection) {
        this.townDirection = townDirection;
    }

    public void setTownDistance(String townDistance) {
        this.townDistance = townDistance;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setSites(int sites) {
        this.sites = sites;
    }

    public void setReservationPhones(String reservationPhones) {
        this.reservationPhones = reservationPhones;
    }

    public void setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public void setNoReservationSearch(int noReservationSearch) {
        this.noReservationSearch = noReservationSearch;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDowRegion(String dowRegion) {
        this.dowRegion = dowRegion;
    }

    public void setDowOrganization(String dowOrganization) {
        this.dowOrganization = dowOrganization;
    }

    public void setDowCode(String dowCode) {
        this.dowCode = dowCode;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }
}
