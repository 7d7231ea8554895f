/*
 * Defines the stored row of national_park_table, whose columns the park DAO queries read back. The
 * fields are public and also have plain getters and setters.
 */
package co.galvanor.apps.kampnik.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * This table name must match the literal used in NationalParkDao's SQL and in the tracker's table
 * list, or those queries target a different table.
 */
@Entity(tableName = "national_park_table")
public class NationalParkTableEntity {
    /**
     * Stored as _id; the DAO queries alias it to id when reading.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public int rowId;

    @ColumnInfo(name = "parkId")
    public String parkId;

    /**
     * parkCode and name are the two fields the DAO can look a park up by; parkCode may be null,
     * while name is marked non-null.
     */
    @ColumnInfo(name = "parkCode")
    public String parkCode;

    @NonNull
    @ColumnInfo(name = "name")
    public String name;

    /**
     * latitude and longitude are primitive doubles, so they can never hold null whatever the
     * annotation.
     */
    @NonNull
    @ColumnInfo(name = "latitude")
    public double latitude;

    @NonNull
    @ColumnInfo(name = "longitude")
    public double longitude;

    @ColumnInfo(name = "states")
    public String states;

    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "data")
    public String data;

    public int getRowId() {
        return rowId;
    }

    public String getParkId() {
        return parkId;
    }

    public String getParkCode() {
        return parkCode;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public double getLatitude() {
        return latitude;
    }

    @NonNull
    public double getLongitude() {
        return longitude;
    }

    public String getStates() {
        return states;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setLatitude(@NonNull double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(@NonNull double longitude) {
        this.longitude = longitude;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setData(String data) {
        this.data = data;
    }
}
