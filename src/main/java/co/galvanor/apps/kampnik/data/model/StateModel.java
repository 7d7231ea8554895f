/*
 * Room entity for table KState: each row holds a state's code, name and country under an integer
 * primary key in the _id column.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "KState"
)
public class StateModel {
    @ColumnInfo(
            name = "code"
    )
    @NonNull
    public String code;

    @ColumnInfo(
            name = "country"
    )
    @NonNull
    public String country;

    @ColumnInfo(
            name = "name"
    )
    @NonNull
    public String name;

    /**
     * Maps to _id and is the primary key, so no two states can share a value.
     */
    @ColumnInfo(
            name = "_id"
    )
    @PrimaryKey
    @NonNull
    public int rowId;

    public String getCode() {
        return code;
    }

    @NonNull
    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public int getRowId() {
        return rowId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(@NonNull String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
