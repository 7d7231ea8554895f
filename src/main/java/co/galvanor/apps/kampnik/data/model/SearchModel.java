/*
 * Room full-text entity for table KSearch: each row holds body text indexed by SQLite FTS3 with
 * the Porter stemming tokenizer, so a query word also matches other words sharing its stem.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Fts3;
import androidx.room.FtsOptions;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "KSearch"
)
@Fts3(tokenizer = FtsOptions.TOKENIZER_PORTER)
public class SearchModel {

    @ColumnInfo(
            name = "body"
    )
    public String body;

    /**
     * Room requires the primary key of an FTS entity to be the rowid column, the implicit integer
     * row id of the SQLite virtual table.
     */
    @ColumnInfo(
            name = "rowid"
    )
    @PrimaryKey
    @NonNull
    public int rowId;

    public String getBody() {
        return body;
    }

    public int getRowId() {
        return rowId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
