/*
 * Defines one stored row of poi_table. Each row holds a point of interest with an id, location,
 * elevation, site count, coded state, type and status, plus free-text fields for contact,
 * reservation, town, season, amenities and comments. Fields are public and also have plain getters
 * and setters. Every column except poi_status and poi_timestamp has a matching constant in
 * PoiContract, so code using those constants and this entity name the same columns.
 */
package co.galvanor.apps.kampnik.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * This table name equals PoiContract.TABLE_NAME; changing one without the other puts them on
 * different tables.
 */
@Entity(tableName = "poi_table")
public class PoiTableEntity {

    /**
     * The row key stored as _id is separate from poiId. Nothing here makes poiId unique, so two
     * rows may share a poiId.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public int rowId;

    @NonNull
    @ColumnInfo(name = "poi_id")
    public int poiId;

    /**
     * state, type and status are integer codes; this row does not hold the mapping from codes to
     * names.
     */
    @NonNull
    @ColumnInfo(name = "poi_state")
    public int state;

    @NonNull
    @ColumnInfo(name = "poi_name")
    public String name;

    /**
     * Latitude and longitude are primitive doubles, so a row whose setters were never called
     * stores 0.0 for both rather than null.
     */
    @NonNull
    @ColumnInfo(name = "poi_lat")
    public double latitude;

    @NonNull
    @ColumnInfo(name = "poi_lon")
    public double longitude;

    /**
     * Elevation is a whole number; its unit is not recorded here.
     */
    @NonNull
    @ColumnInfo(name = "poi_elev")
    public int elevation;

    @NonNull
    @ColumnInfo(name = "poi_abbrev")
    public String abbreviation;

    @NonNull
    @ColumnInfo(name = "poi_sites")
    public int sites;

    @NonNull
    @ColumnInfo(name = "poi_type")
    public int type;

    @NonNull
    @ColumnInfo(name = "poi_status")
    public int status;

    @NonNull
    @ColumnInfo(name = "poi_noressearch")
    public int noReservationSearch;

    @ColumnInfo(name = "poi_town")
    public String town;

    @ColumnInfo(name = "poi_phones")
    public String phones;

    @ColumnInfo(name = "poi_url_res")
    public String reservationUrl;

    @ColumnInfo(name = "poi_phone_res")
    public String reservationPhones;

    /**
     * timestamp is stored as text, so SQL comparisons on this column are string comparisons, not
     * time comparisons.
     */
    @ColumnInfo(name = "poi_timestamp")
    public String timestamp;

    @ColumnInfo(name = "poi_town_dir")
    public String townDirection;

    /**
     * townDistance is also text, so sorting by it puts "10" before "9".
     */
    @ColumnInfo(name = "poi_town_dis")
    public String townDistance;

    @ColumnInfo(name = "poi_season")
    public String season;

    @ColumnInfo(name = "poi_amenities")
    public String amenities;

    /**
     * dowOrganization, dowRegion and dowCode are three independent nullable strings; nothing here
     * ties the code to the organization or the region.
     */
    @ColumnInfo(name = "poi_dow_org")
    public String dowOrganization;

    @ColumnInfo(name = "poi_dow_reg")
    public String dowRegion;

    @ColumnInfo(name = "poi_dow_code")
    public String dowCode;

    @ColumnInfo(name = "poi_comments")
    public String comments;

    /**
     * Getters return the public fields as they are, with no checks or copies.
     */
    public int getRowId() {
        return rowId;
    }

    public int getPoiId() {
        return poiId;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getElevation() {
        return elevation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getSites() {
        return sites;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getNoReservationSearch() {
        return noReservationSearch;
    }

    public String getTown() {
        return town;
    }

    public String getPhones() {
        return phones;
    }

    public String getReservationUrl() {
        return reservationUrl;
    }

    public String getReservationPhones() {
        return reservationPhones;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTownDirection() {
        return townDirection;
    }

    public String getTownDistance() {
        return townDistance;
    }

    public String getSeason() {
        return season;
    }

    public String getAmenities() {
        return amenities;
    }

    public String getDowOrganization() {
        return dowOrganization;
    }

    public String getDowRegion() {
        return dowRegion;
    }

    public String getDowCode() {
        return dowCode;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Setters assign without validation; for example, setLatitude(200.0) is stored as given,
     * because no range is checked.
     */
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setSites(int sites) {
        this.sites = sites;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNoReservationSearch(int noReservationSearch) {
        this.noReservationSearch = noReservationSearch;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public void setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
    }

    public void setReservationPhones(String reservationPhones) {
        this.reservationPhones = reservationPhones;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTownDirection(String townDirection) {
        this.townDirection = townDirection;
    }

    public void setTownDistance(String townDistance) {
        this.townDistance = townDistance;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setDowOrganization(String dowOrganization) {
        this.dowOrganization = dowOrganization;
    }

    public void setDowRegion(String dowRegion) {
        this.dowRegion = dowRegion;
    }

    public void setDowCode(String dowCode) {
        this.dowCode = dowCode;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
