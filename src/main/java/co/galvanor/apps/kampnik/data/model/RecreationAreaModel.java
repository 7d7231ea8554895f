/*
 * Describes the KRecreationArea table to Room, one row per area, with its position, state list and
 * raw data text. Getters and setters give Room and callers access to the public fields.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the KRecreationArea table: a recreation area (RIDB) that holds campgrounds.
 */
@Entity(
        tableName = "KRecreationArea"
)
public class RecreationAreaModel {
    @ColumnInfo(
            name = "_id"
    )
    @PrimaryKey
    @NonNull
    public int rowId;

    /**
     * recId and orgId are optional text and have setters only.
     */
    @ColumnInfo(
            name = "recId"
    )
    public String recId;

    @ColumnInfo(
            name = "orgId"
    )
    public String orgId;

    @ColumnInfo(
            name = "name"
    )
    @NonNull
    public String name;

    /**
     * These are primitive doubles, so an area without a position stores 0.0 rather than NULL.
     */
    @ColumnInfo(
            name = "latitude"
    )
    public double latitude;

    @ColumnInfo(
            name = "longitude"
    )
    public double longitude;

    @ColumnInfo(
            name = "states"
    )
    public String states;

    /**
     * Back-end JSON, read with BackEndDataParser.
     */
    @ColumnInfo(
            name = "data"
    )
    public String data;

    public String getData() {
        return data;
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

    public String getStates() {
        return states;
    }

    public void setData(String data) {
        this.data = data;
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

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
