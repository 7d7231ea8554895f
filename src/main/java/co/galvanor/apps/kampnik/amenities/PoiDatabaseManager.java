/*
 * Copies the bundled POI SQLite file from the app assets into the app's databases directory and
 * records the installed database version in default SharedPreferences. deploy picks the path: copy
 * the file when it is absent, do nothing when the stored version matches the helper's version, and
 * otherwise upgrade. An upgrade reads favorites and group memberships from the old file into a
 * map, lets install overwrite the file, then writes them back through PoiManager, so beginUpgrade
 * must run before install and finishUpgrade after it. isValid separately checks that the installed
 * file can be queried.
 */
package co.galvanor.apps.kampnik.amenities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import co.galvanor.apps.kampnik.AppContext;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Utility performing file operations around POI database, such as deploying or upgrading.
 */
public class PoiDatabaseManager {
    private final static String TAG = PoiDatabaseManager.class.getSimpleName();

    //region Stored Keys
    // Marks a database that was initialized before version info was stored
    private static final String PRE_DATABASE_INITIALIZED = "co.galvanor.apps.kampnik.pref.database_initialized";
    // Used for versioning database files to support installs & upgrades
    private static final String PRE_DATABASE_INSTALLED_VERSION = "co.galvanor.apps.kampnik.pref.installed_db_version";
    //endregion

    /** For debugging purposes, mark database as corrupt */
    public static boolean forceCorrupt = false;

    private Context context;
    private AppContext appContext;

    public PoiDatabaseManager(Context context, AppContext appContext) {
        this.context = context;
        this.appContext = appContext;
    }

    //region Static Installation Methods

    /** Absolute local path to database directory */
    public static String getDatabaseDir(Context context) {
        // Built from the app's data directory with a trailing slash, so callers append only the
        // file name.
        return context.getApplicationInfo().dataDir + "/databases/";
    }

    /** Checks if database has been deployed */
    public static boolean isInstalled(Context context) {
        // Only checks that the file exists; isValid is what tests that it can be read.
        File dbFile = new File(getDatabaseDir(context) + PoiDatabaseHelper.DATABASE_NAME);
        return dbFile.exists();
    }

    public static boolean needsUpgrade(Context context) {
        // Any mismatch counts, including -1 when no version was stored, so both an older and a
        // newer stored value lead to an upgrade.
        return getInstalledVersion(context) != PoiDatabaseHelper.DATABASE_VERSION;
    }

    private static int getInstalledVersion(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when the key is absent, as before the first install or after uninstall.
        return prefs.getInt(PRE_DATABASE_INSTALLED_VERSION, -1);
    }

    public static void setInstalledVersion(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Records the helper's constant, not a version read from the file itself.
        prefs.edit()
                .putInt(PRE_DATABASE_INSTALLED_VERSION, PoiDatabaseHelper.DATABASE_VERSION)
                .apply();
    }

    //endregion

    //region Private Installation Methods

    /** Install database file and setup, or upgrade, initial data */
    public void deploy() throws IOException {
        Log.i(TAG, "deploy");
        // Example paths: file absent leads to install; file present with a matching version does
        // nothing; file present with a different or missing version leads to upgrade.
        if (isInstalled(context)) {
            Log.i(TAG, "deploy - installed");
            if (needsUpgrade(context)) {
                Log.i(TAG, "deploy - upgrade");
                upgrade();
            } else {
                Log.i(TAG, "deploy - no upgrade");
            }
        } else {
            install();
        }
    }

    /** Installs database file and stores its version */
    private void install() throws IOException {
        Log.i(TAG, "install");
        Trace trace = FirebasePerformance.getInstance().newTrace("install_database");
        trace.start();
        // The version is stored only after the copy returns; if installFile throws, the previously
        // stored version stays.
        installFile(context, PoiDatabaseHelper.DATABASE_NAME);
        setInstalledVersion(context);
        trace.stop();
    }

    private void upgrade() throws IOException {
        Log.i(TAG, "upgrade");
        Trace trace = FirebasePerformance.getInstance().newTrace("upgrade_database");
        trace.start();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Example: no stored version (-1) but the initialized flag set gives upgradeVersion 2, so
        // version-2 data is carried over; -1 with the flag unset stays -1 and falls back to a
        // plain install.
        final int installedVersion = getInstalledVersion(context);

        // Backfill version when it was unknown but database has been initialized
        int upgradeVersion = (-1 == installedVersion &&
                prefs.getBoolean(PRE_DATABASE_INITIALIZED, false))
                ? 2 : installedVersion;

        // Check again for unknown version and fallback to just installing
        if (-1 == upgradeVersion) {
            Log.i(TAG, "Unknown previous version, skipping upgrade. Old data will be lost.");
            // The file is overwritten without collecting anything from it first.
            install();
        }
        // Normal upgrade flow
        else {
            HashMap<String, Object> data = new HashMap<>();
            // Collecting must come before install, which replaces the file the data is read from.
            // A stored version other than 2 matches no case, so the map stays empty and, for
            // example, version 5 simply gets a fresh file.
            beginUpgrade(upgradeVersion, data);
            install();
            // Writes the collected rows into the freshly installed file through PoiManager.
            finishUpgrade(upgradeVersion, data);
            // install already stored the version; it is written again once the restore has
            // finished.
            setInstalledVersion(context);
            trace.stop();
            Log.i(TAG, "upgrade finished");
        }
    }

    private void beginUpgrade(int version, HashMap<String, Object> data) {
        Log.i(TAG, "beginUpgrade [" + version + "]");
        // Only version 2 has a collection step; other values leave the map untouched.
        switch (version) {
            case 2: {
                collectV2Data(data);
                break;
            }
            case -1: {
                Log.i(TAG, "Unknown upgrade version, skipping");
                return;
            }
        }
    }

    private void finishUpgrade(int version, HashMap<String, Object> data) {
        Log.i(TAG, "finishUpgrade [" + version + "]");
        switch (version) {
            case 2: {
                restoreV2Data(data);
                break;
            }
        }
    }

    //endregion

    //region Static Uninstall/Install Methods

    /** Deletes database file */
    public static void uninstall(Context context) {
        Log.i(TAG, "Uninstalling file..");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The version key is removed before the file is deleted; the initialized flag is left in
        // place.
        prefs.edit()
                .remove(PRE_DATABASE_INSTALLED_VERSION)
                .apply();
        String path = getDatabaseDir(context) + PoiDatabaseHelper.DATABASE_NAME;
        File dbFile = new File(path);
        if (dbFile.exists()) {
            // A failed delete is only logged; no exception reaches the caller.
            if (dbFile.delete())
                Log.i(TAG, path + " was deleted");
            else
                Log.i(TAG, path + " was NOT deleted");
        } else
            Log.i(TAG, path + " does not exist");
    }

    /** Installs the database file from assets source to the device destination */
    public static void installFile(Context context, String dbFileAsset) throws IOException {
        Log.i(TAG, "Installing file..");
        String importFolder = getDatabaseDir(context);
        // The destination is always DATABASE_NAME, whatever asset name is copied.
        String importPath = importFolder + PoiDatabaseHelper.DATABASE_NAME;

        // Retrieve database source
        String src = "databases/" + dbFileAsset;
        InputStream mInput;
        try {
            // Any failure opening the asset is reported as FileNotFoundException naming the asset
            // path.
            mInput = context.getAssets().open(src);
        } catch (IOException ignore) {
            throw new FileNotFoundException("File " + src + " not found in assets.");
        }

        // Write stream to output
        try {
            File destFile = new File(importFolder);
            // mkdir creates only the last directory level and a failure is only logged; if the
            // folder is still missing, the FileOutputStream below throws and is rewrapped.
            if (!destFile.exists() && !destFile.mkdir())
                Log.w(TAG, "Unable to create destination directories");
            OutputStream mOutput = new FileOutputStream(importPath);
            copyStream(mInput, mOutput);
            Log.i(TAG, "File installed to " + importPath);
        } catch (IOException e) {
            // Write errors are rethrown with the destination path, keeping the original exception
            // as cause.
            throw new IOException("Unable to write file to " + importPath, e);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        final int BUFFER_SIZE = 1024;
        int len;
        byte[] buf = new byte[BUFFER_SIZE];
        // read returns -1 at end of stream and, with a non-empty buffer, never 0, so the loop
        // stops only when input is exhausted.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        out.flush();
        // Both streams are closed here, so callers must not reuse them.
        out.close();
        in.close();
    }

    /** Validates that the database can be queried */
    public boolean isValid() {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        PoiDatabaseHelper dbHelper = null;
        boolean isValid = false;

        // Reading up to 100 rows, not just opening the file, makes a file that opens but cannot be
        // queried fail the check.
        int limit = 100;
        String query = "poi_view";
        String select = "poi_id";

        try {
            // Opening with DATABASE_VERSION and the helper's empty callbacks leaves the schema
            // alone, but SQLiteOpenHelper stamps that version on the file if it differed.
            dbHelper = new PoiDatabaseHelper(context, PoiDatabaseHelper.DATABASE_VERSION);
            database = dbHelper.getReadableDatabase();
            cursor = database.query(query, new String[]{select}, null, null, null, null, null,
                    Integer.toString(limit));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                cursor.getInt(0);
                cursor.moveToNext();
            }
            // Allow simulating a corrupted database during testing
            if (forceCorrupt) throw new SQLiteDatabaseCorruptException();
            isValid = true;
        } catch (Exception e) {
            // Any exception, including the simulated corruption, is logged and leaves the result
            // false instead of propagating.
            Log.e(TAG, "Unable to validate database", e);
        } finally {
            // Cursor and helper are closed on every path, success or failure.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (dbHelper != null)
                dbHelper.close();
        }

        return isValid;
    }

    //endregion

    //region Upgrade Logic

    /** Bookmarks */
    private static final String TABLE_BOOKMARKS = "poi_table";
    /**
     * Names in the version-2 file that collectV2Data reads.
     */
    private static final String COLUMN_BOOKMARK = "poi_bookmark";
    /** Group Items */
    private static final String TABLE_GROUPS_ALL = "group_list_view";
    private static final String COLUMN_GROUP_NAME = "group_name";
    /** Shared Columns */
    private static final String COLUMN_POI_ID = "poi_id";

    /** Open helper for the POI database file */
    class PoiDatabaseHelper extends SQLiteOpenHelper {
        /**
         * Used both as the installed file name and as the asset name passed by install.
         */
        public static final String DATABASE_NAME = "poi.db";
        /**
         * Compared with the stored version by needsUpgrade; changing this value makes the next
         * deploy upgrade existing installs.
         */
        public static final int DATABASE_VERSION = 20180411;
        public PoiDatabaseHelper(Context context, int version) {
            super(context, DATABASE_NAME, null, version);
        }
        /**
         * No schema work is done on create or upgrade; the tables come from the copied asset file.
         */
        @Override
        public void onCreate(SQLiteDatabase db) { }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
    }

    /** Grab favorites and groups from original database */
    private void collectV2Data(HashMap<String, Object> data) {
        PoiDatabaseHelper dbHelper = new PoiDatabaseHelper(context, 2);
        SQLiteDatabase database = dbHelper.getReadableDatabase();

        // Save Favorites
        if (hasColumn(database, COLUMN_BOOKMARK, TABLE_BOOKMARKS)) {
            // Only rows with poi_bookmark above 0 count as favorites; when the column is missing
            // this block is skipped and no favorites key is put in the map.
            Cursor c = database.query(TABLE_BOOKMARKS, new String[]{COLUMN_POI_ID},
                    COLUMN_BOOKMARK + " > 0", null, null, null, null);
            ArrayList <Integer> favorites = new ArrayList<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                favorites.add(c.getInt(0));
                c.moveToNext();
            }
            c.close();
            data.put("favorites", favorites);
            Log.i(TAG, "Favorites found " + favorites.size());
        }

        // Save Group Items
        if (hasTable(database, TABLE_GROUPS_ALL, "view")) {
            Cursor c = database.query(TABLE_GROUPS_ALL,
                    new String[]{COLUMN_GROUP_NAME, COLUMN_POI_ID}, null, null,
                    null, null, null);

            // Example: rows (A,1), (A,2), (null,3), (B,1) become {A: [1, 2], B: [1]}; the row with
            // a null group name is skipped and duplicate pairs are kept.
            HashMap<String, ArrayList<Integer>> groups = new HashMap<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (!c.isNull(0)) {
                    String groupName = c.getString(0);
                    ArrayList<Integer> poiIds =
                            groups.containsKey(groupName) ? groups.get(groupName) : new ArrayList<Integer>();
                    if (!groups.containsKey(groupName))
                        groups.put(groupName, poiIds);
                    poiIds.add(c.getInt(1));
                }
                c.moveToNext();
            }
            c.close();
            // The key is set only when the view exists, which restoreV2Data checks with
            // containsKey.
            data.put("groups", groups);
            Log.i(TAG, "Groups found " + groups.size());
        }

        dbHelper.close();
    }

    /** Restore favorites and groups to new database */
    private void restoreV2Data(HashMap<String, Object> data) {
        // Writes through a new PoiManager on the app's database, closed at the end of this method.
        PoiManager dbManager = new PoiManager(context, appContext.getDatabase());

        // Add Favorites
        if (data.containsKey("favorites")) {
            ArrayList<Integer> favorites = (ArrayList<Integer>) data.get("favorites");
            for (int poiId : favorites) {
                dbManager.addFavorite(poiId);
            }
            Log.i(TAG, "Upgraded " + favorites.size() + " favorites");
        } else {
            Log.i(TAG, "No favorites upgraded");
        }

        // Add groups
        if (data.containsKey("groups")) {
            HashMap<String, ArrayList<Integer>> groups =
                    (HashMap<String, ArrayList<Integer>>) data.get("groups");
            // HashMap order is unspecified, so groups are created in no fixed order; each group is
            // created before its members are added, and a group with no members is still created.
            for (String groupName : groups.keySet()) {
                dbManager.createGroup(groupName);
                ArrayList<Integer> pois = groups.get(groupName);
                if (pois != null) {
                    for (int poiId : pois) {
                        dbManager.addToGroup(poiId, groupName);
                    }
                }
            }
            Log.i(TAG, "Upgraded " + groups.size() + " groups");
        } else {
            Log.i(TAG, "No groups upgraded");
        }

        dbManager.close();
    }

    private static boolean hasColumn(SQLiteDatabase db, String column, String table) {
        Cursor c = db.rawQuery(String.format("PRAGMA table_info(%s)", table), null);

        // Find the name index
        int columnIndex = c.getColumnIndex("name");

        // Iterate over all columns
        boolean hasColumn = false;
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String columnName = c.getString(columnIndex);
            if (column.equals(columnName)) {
                hasColumn = true;
                break;
            }
            c.moveToNext();
        }

        c.close();
        return hasColumn;
    }

    private static boolean hasTable(SQLiteDatabase db, String table, String type) {
        // Check for the table/view
        Cursor c = db.rawQuery(String.format("SELECT name FROM sqlite_master " +
                "WHERE type='%s' AND name='%s'", type, table), null);
        // Counts sqlite_master rows matching both type and name; group_list_view is checked with
        // type view.
        int viewCount = c.getCount();
        c.close();
        return viewCount > 0;
    }

    //endregion

}
