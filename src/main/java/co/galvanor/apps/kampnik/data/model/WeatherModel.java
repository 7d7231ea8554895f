/*
 * Room entity for table KWeather: each row describes one station by id, name and state, with tmax
 * and tmin text, a position, an elevation and an integer primary key in the _id column.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "KWeather"
)
public class WeatherModel {
    @ColumnInfo(
            name = "stationId"
    )
    @NonNull
    public String stationId;

    @ColumnInfo(
            name = "name"
    )
    @NonNull
    public String name;

    @ColumnInfo(
            name = "state"
    )
    @NonNull
    public String state;

    /**
     * tmax and tmin are stored as strings, so numeric comparisons need parsing by the caller.
     */
    @ColumnInfo(
            name = "tmax"
    )
    @NonNull
    public String tmax;

    @ColumnInfo(
            name = "tmin"
    )
    @NonNull
    public String tmin;

    /**
     * REAL affinity and the "0.0" default fix the schema type and a column default, which SQLite
     * applies only when an insert leaves the column out; an entity inserted through Room writes
     * the field, which is 0.0 on a new object anyway.
     */
    @ColumnInfo(
            name = "latitude",
            typeAffinity = ColumnInfo.REAL,
            defaultValue = "0.0"
    )
    @NonNull
    public double latitude;

    /**
     * Same REAL affinity and 0.0 default as latitude.
     */
    @ColumnInfo(
            name = "longitude",
            typeAffinity = ColumnInfo.REAL,
            defaultValue = "0.0"
    )
    @NonNull
    public double longitude;

    /**
     * Schema default is 0; Room maps the int field to an INTEGER column.
     */
    @ColumnInfo(
            name = "elevation",
            defaultValue = "0"
    )
    @NonNull
    public int elevation;

    /**
     * Maps to _id and is the primary key, so no two stations can share a value.
     */
    @ColumnInfo(
            name = "_id"
    )
    @PrimaryKey
    @NonNull
    public int rowId;

    public int getElevation() {
        return elevation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getRowId() {
        return rowId;
    }

    @NonNull
    public String getState() {
        return state;
    }

    @NonNull
    public String getStationId() {
        return stationId;
    }

    @NonNull
    public String getTmax() {
        return tmax;
    }

    @NonNull
    public String getTmin() {
        return tmin;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setState(@NonNull String state) {
        this.state = state;
    }

    public void setStationId(@NonNull String stationId) {
        this.stationId = stationId;
    }

    public void setTmax(@NonNull String tmax) {
        this.tmax = tmax;
    }

    public void setTmin(@NonNull String tmin) {
        this.tmin = tmin;
    }
}
