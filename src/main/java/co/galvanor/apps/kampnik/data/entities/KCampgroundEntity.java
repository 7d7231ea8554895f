/*
 * Maps each campground row of the Room table KCampground to public fields, with paired getters and
 * setters that do no checks. Several fields are stored under different column names (rowId as _id,
 * abbreviation as abbrev, townDistance and townDirection as townDis and townDir,
 * noReservationSearch as noReserveSearch), so SQL must use the column names. The numeric columns
 * sites, latitude, longitude, noReserveSearch and elevation declare schema defaults of 0 or 0.0.
 * The id accessors read and write kid, not the primary key.
 */
package co.galvanor.apps.kampnik.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Queries must name this table exactly as KCampground.
 */
@Entity(
        tableName = "KCampground"
)
public class KCampgroundEntity {

    /**
     * The primary key is stored in column _id and is not generated, so callers must give each row
     * a distinct rowId.
     */
    @PrimaryKey
    @ColumnInfo(name="_id")
    @NonNull
    public int rowId;

    /**
     * kid is a separate column from the primary key, and getId/setId work on this field.
     */
    @ColumnInfo(name="kid")
    public int kid;

    /**
     * Stored in column abbrev, so SQL written against this table must use that name.
     */
    @ColumnInfo(name = "abbrev")
    @NonNull
    public String abbreviation;

    @ColumnInfo(name = "name")
    @NonNull
    public String name;

    @ColumnInfo(name = "state")
    @NonNull
    public String state;

    @ColumnInfo(name = "type")
    @NonNull
    public String type;

    /**
     * The default 0 applies only when an insert leaves this column out; an entity insert through
     * Room writes the field's current value.
     */
    @ColumnInfo(defaultValue = "0", name = "sites")
    @NonNull
    public int sites;

    /**
     * Distance and direction are kept as text in columns townDis and townDir, not as numbers.
     */
    @ColumnInfo(name = "townDis")
    public String townDistance;
    @ColumnInfo(name = "townDir")
    public String townDirection;
    @ColumnInfo(name = "town")
    public String town;

    /**
     * REAL affinity stores the double as floating point, and the 0.0 default only covers rows
     * inserted without this column.
     */
    @ColumnInfo(name = "latitude", typeAffinity = ColumnInfo.REAL, defaultValue = "0.0")
    @NonNull
    public double latitude;

    @ColumnInfo(name = "longitude", typeAffinity = ColumnInfo.REAL,defaultValue = "0.0")
    @NonNull
    public double longitude;

    @ColumnInfo(name = "phones")
    public String phones;

    @ColumnInfo(name = "weatherStation")
    public String weatherStation;

    @ColumnInfo(name = "websiteReserve")
    public String websiteReserve;

    @ColumnInfo(name = "phoneReserve")
    public String phoneReserve;

    @ColumnInfo(name = "season")
    public String season;

    @ColumnInfo(name = "amenities")
    public String amenities;

    @ColumnInfo(name = "comments")
    public String comments;

    /**
     * Stored in column noReserveSearch, with a schema default of 0.
     */
    @ColumnInfo(defaultValue = "0", name = "noReserveSearch")
    @NonNull
    public int noReservationSearch;

    @ColumnInfo(name = "data")
    public String data;

    /**
     * Elevation is a whole number, and rows inserted without it get 0.
     */
    @ColumnInfo(defaultValue = "0", name = "elevation")
    @NonNull
    public int elevation;


    public String getAbbreviation() {
        return abbreviation;
    }

    public String getAmenities() {
        return amenities;
    }

    public String getComments() {
        return comments;
    }

    public String getData() {
        return data;
    }

    public int getElevation() {
        return elevation;
    }

    /**
     * Returns kid, not rowId, so this id can differ from the row's primary key.
     */
    public int getId() {
        return kid;
    }

    public int getKid() {
        return kid;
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

    public int getNoReservationSearch() {
        return noReservationSearch;
    }

    public String getPhoneReserve() {
        return phoneReserve;
    }

    public String getPhones() {
        return phones;
    }

    public int getRowId() {
        return rowId;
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

    public String getTown() {
        return town;
    }

    public String getTownDirection() {
        return townDirection;
    }

    public String getTownDistance() {
        return townDistance;
    }

    public String getType() {
        return type;
    }

    public String getWeatherStation() {
        return weatherStation;
    }

    public String getWebsiteReserve() {
        return websiteReserve;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    /**
     * Writes kid exactly as setKid does; only setRowId changes the primary key.
     */
    public void setId(int id) {
        this.kid = id;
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

    public void setNoReservationSearch(int noReservationSearch) {
        this.noReservationSearch = noReservationSearch;
    }

    public void setPhoneReserve(String phoneReserve) {
        this.phoneReserve = phoneReserve;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    /**
     * Changing rowId changes which row this entity maps to when it is saved.
     */
    public void setRowId(int rowId) {
        this.rowId = rowId;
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

    public void setTown(String town) {
        this.town = town;
    }

    public void setTownDirection(String townDirection) {
        this.townDirection = townDirection;
    }

    public void setTownDistance(String townDistance) {
        this.townDistance = townDistance;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeatherStation(String weatherStation) {
        this.weatherStation = weatherStation;
    }

    public void setWebsiteReserve(String websiteReserve) {
        this.websiteReserve = websiteReserve;
    }
}
