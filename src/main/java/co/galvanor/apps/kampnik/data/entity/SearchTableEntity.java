/*
 * Maps search_table as an FTS3 full-text table whose body text is tokenized with the Porter
 * stemmer, so a MATCH for "camping" also finds "camp".
 */
package co.galvanor.apps.kampnik.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Fts3;
import androidx.room.PrimaryKey;

@Entity(tableName = "search_table")
@Fts3(tokenizer = "porter")
public class SearchTableEntity {

    /**
     * rowid is the virtual table's built-in row key, so no separate column is stored for it.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "rowid")
    public int rowId;

    @ColumnInfo(name = "body")
    public String body;

    public int getRowId() {
        return rowId;
    }

    public String getBody() {
        return body;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
