/*
 * Wraps one read-only SQLiteDatabase handle, opened in the constructor and held until close().
 * Every query returns a Cursor that the caller owns and must close.
 */
package co.galvanor.apps.kampnik.amenities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.galvanor.apps.kampnik.data.columns.SearchColumns;

/**
 * Read-only access to the deployed POI database file.
 */
public class PoiDatabase {

    private SQLiteDatabase database;

    /**
     * Opened read-only, so the file's schema version is never touched.
     */
    public PoiDatabase(Context context) {
        // The path is the manager's directory string and the file name concatenated as-is. Without
        // CREATE_IF_NECESSARY, openDatabase throws when the file is absent rather than creating
        // it.
        database = SQLiteDatabase.openDatabase(
                PoiDatabaseManager.getDatabaseDir(context) + PoiDatabaseManager.PoiDatabaseHelper.DATABASE_NAME,
                null, SQLiteDatabase.OPEN_READONLY);
    }

    public Cursor queryTable(String table, String[] columns, String selection,
                             String[] selectionArgs, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    /**
     * Search rows whose name starts with the given text, in name order.
     */
    public Cursor searchPois(String name, int offset, int limit) {
        // The limit string uses SQLite's "offset,count" form, so offset 20 with limit 10 returns
        // the 21st to 30th matches. The trailing % makes "Yel" match any name starting with it.
        return database.query("SEARCH_PROPS_TABLE", SearchColumns.SEARCH_COLUMNS,
                "search_name LIKE ?", new String[] { name + "%" }, null, null,
                "search_name ASC", offset + "," + limit);
    }

    public void close() {
        database.close();
    }
}
