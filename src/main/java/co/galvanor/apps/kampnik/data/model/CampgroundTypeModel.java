/*
 * Room entity for table KCampgroundType: each row pairs a code with a name under an integer
 * primary key stored in the _id column.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "KCampgroundType"
)
public class CampgroundTypeModel {

    @ColumnInfo(
            name = "code"
    )
    @NonNull
    public String code;

    @ColumnInfo(
            name = "name"
    )
    @NonNull
    public String name;

    /**
     * Maps to the _id column and is the primary key, so no two rows can share a value.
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

    public String getName() {
        return name;
    }

    public int getRowId() {
        return rowId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
