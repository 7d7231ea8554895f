/*
 * Room entity giving each search hit its display name, its kind and its position.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the KSearchProps table: the place behind each KSearch row, sharing its rowid.
 */
@Entity(
        tableName = "KSearchProps"
)
public class SearchPropsModel {
    /**
     * Must equal the rowid of the matching KSearch row, because SearchDao joins on KSearch.rowid =
     * _id.
     */
    @ColumnInfo(
            name = "_id"
    )
    @PrimaryKey
    @NonNull
    public int rowId;

    @ColumnInfo(
            name = "search_lat"
    )
    public double latitude;

    @ColumnInfo(
            name = "search_lon"
    )
    public double longitude;

    @ColumnInfo(
            name = "search_name"
    )
    @NonNull
    public String name;

    /**
     * 1 for a town, 2 for a campground.
     */
    @ColumnInfo(
            name = "search_type"
    )
    public int type;
}
