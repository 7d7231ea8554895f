/*
 * Holds one row read by SearchDao's queries, filled through setters from the columns id, name,
 * type, latitude and longitude.
 */
package co.galvanor.apps.kampnik.data.model;

/**
 * One search result: a town (type 1) or a campground (type 2, id is its kid).
 */
public class SearchResultModel {
    /**
     * Copied from KSearchProps._id by every query.
     */
    public int id;
    public String name;
    /**
     * Holds the search_type value, the same column that search(query, type) filters on.
     */
    public int type;
    /**
     * Position in degrees, read from search_lat and search_lon.
     */
    public double latitude, longitude;

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
