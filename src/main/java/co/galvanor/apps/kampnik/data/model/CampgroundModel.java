/*
 * Holds one campground's details as public mutable fields with matching getters and setters, and
 * offers it to marker code through PoiMarker. The marker id comes from kid, the type code from
 * type, and the abbreviation from abbrev, while latitude and longitude pass through unchanged.
 * Equality and hashing follow kid, so sets and maps of markers treat all objects with the same id
 * as one entry.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;

/**
 * Map marker for one campground. Identity is kid, not _id: equals() compares getId() against any
 * PoiMarker, so a campground equals a ClusterModel with the same id. hashCode() is the same id,
 * so equal instances share a hash bucket.
 */
public class CampgroundModel implements PoiMarker {
    /**
     * _id is a separate field from kid; getId() and setId() read and write kid, never this field.
     */
    public int _id;
    /**
     * kid is the marker identity, so changing it while the object sits in a HashSet or is a
     * HashMap key changes its hash and leaves it in the old bucket, where lookups no longer find
     * it.
     */
    public int kid;
    /**
     * type feeds getTypeCode() and abbrev feeds getAbbrev(); these and the other strings are
     * returned exactly as stored, with no parsing or validation.
     */
    public String type, typeName, stateName, state, town, data, name, amenities, abbrev;
    public int sites, noReserveSearch, elevation;
    public double latitude, longitude;

    public String comments, country, season, phoneReserve, websiteReserve, townDir, townDis, weatherStation, phones;

    /**
     * Only the id is compared, so two campgrounds with kid 42 but different names or coordinates
     * are equal, and a null argument fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PoiMarker && this.getId() == ((PoiMarker) o).getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }

    @Override
    public String getAbbrev() {
        return abbrev;
    }

    public String getAmenities() {
        return amenities;
    }

    public String getComments() {
        return comments;
    }

    public String getCountry() {
        return country;
    }

    public String getData() {
        return data;
    }

    public int getElevation() {
        return elevation;
    }

    /**
     * Goes through getKid() rather than _id, so setId(7) followed by getId() returns 7 while _id
     * keeps whatever value it had.
     */
    @Override
    public int getId() {
        return getKid();
    }

    public int getKid() {
        return kid;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getNoReserveSearch() {
        return noReserveSearch;
    }

    public String getPhoneReserve() {
        return phoneReserve;
    }

    public String getPhones() {
        return phones;
    }

    public String getSeason() {
        return season;
    }

    public int getSites() {
        return sites;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTown() {
        return town;
    }

    public String getTownDir() {
        return townDir;
    }

    public String getTownDis() {
        return townDis;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the same value as getType(), so code that sees only a PoiMarker reads the
     * campground's type field.
     */
    @Override
    public String getTypeCode() {
        return this.getType();
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWeatherStation() {
        return weatherStation;
    }

    public String getWebsiteReserve() {
        return websiteReserve;
    }

    public void setAbbrev(String abbrev) {
        this.abbrev = abbrev;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    /**
     * Writes kid, not _id, so calling it changes what equals() and hashCode() use.
     */
    public void setId(int id) {
        this.setKid(id);
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoReserveSearch(int noReserveSearch) {
        this.noReserveSearch = noReserveSearch;
    }

    public void setPhoneReserve(String phoneReserve) {
        this.phoneReserve = phoneReserve;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSites(int sites) {
        this.sites = sites;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTownDir(String townDir) {
        this.townDir = townDir;
    }

    public void setTownDis(String townDis) {
        this.townDis = townDis;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWeatherStation(String weatherStation) {
        this.weatherStation = weatherStation;
    }

    public void setWebsiteReserve(String websiteReserve) {
        this.websiteReserve = websiteReserve;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the id and name, e.g. kid 42 with a null name gives [42 null], since string
        // concatenation prints null.
        return "[" + this.getId() + " " + this.getName() + "]";
    }
}
