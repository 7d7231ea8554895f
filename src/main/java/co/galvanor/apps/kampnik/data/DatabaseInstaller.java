package co.galvanor.apps.kampnik.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class to install database file into application folder.
 * The DatabaseInstaller tries to simulate Room's "createFromAsset" database creation.
 *
 * The database installed on the disk is a Sqlite file.
 */
public class DatabaseInstaller {
    /**
     * Tag passed to every Log call in this class.
     */
    public static final String TAG = "DatabaseInstaller";
    /**
     * Not read by this class; the version is stored under "co.galvanor.apps.kampnik.pref." plus the
     * database name.
     */
    public static final String INSTALLED_DB_VERSION = "co.galvanor.apps.kampnik.pref.installed_db_version";

    public final Context context;
    public final int databaseVersion;        // expected database version
    public final String databaseName;

    public final File databaseFile;

    public static boolean sForceFailure = false;

    public DatabaseInstaller(Context context, String databaseName, int databaseVersion) {
        this.context = context;
        // Resolves to the app's private databases folder, the same place the Room database named
        // databaseName is opened from.
        this.databaseFile = new File(context.getApplicationInfo().dataDir + "/databases/" + databaseName);
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
    }

    /**
     * Verify database exists and check installed version
     */
    public boolean isDatabaseInstalled() {
        // All three must hold; a file left by an older asset, or with no stored version (-1),
        // counts as not installed.
        return (databaseFile.exists() && databaseFile.isFile()
                && (databaseVersion == getCurrentDatabaseVersion()));
    }

    /**
     * Delete current database file
     */
    public boolean delete() {
        Log.i(TAG, "delete");
        // Returns true when there is nothing to delete, otherwise whether the main file was
        // removed; a failed journal delete does not change the result.
        boolean deleted = false;

        // Check database
        if (!databaseFile.exists()) {
            Log.i(TAG, "database does not exists, skipping");
            return true;
        }

        // Delete database
        deleted = databaseFile.delete();
        Log.i(TAG, "Previous database delete " + deleted);

        // Delete journal file
        File journalFile = new File(databaseFile.getAbsoluteFile() + "-journal");

        if (journalFile.exists()) {
            if (journalFile.delete()) {
                Log.i(TAG, "Database journal deleted");
            } else {
                Log.i(TAG, "Failed to delete database journal");
            }
        }

        return deleted;
    }

    /**
     * Install database file into application folder
     */
    public void install() throws IOException {
        Log.i(TAG, "install");
        // Deleting first keeps the copy from landing on an old database or its journal.
        delete();
        copyFileFromAssets();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder,
     * from where it can be accessed and handled. This is done by transferring bytestream.
     */
    private void copyFileFromAssets() throws IOException {
        Log.i(TAG, "copyFileFromAssets");
        InputStream dbFromAssets;

        // Test hook: when set, install fails before any file is touched.
        if (sForceFailure) {
            throw new IOException("Failed to install database.");
        }

        try {
            // The asset path must mirror the name given to the constructor; a missing asset
            // becomes FileNotFoundException.
            dbFromAssets = context.getAssets().open("databases/" + databaseName);
        } catch (IOException ex) {
            throw new FileNotFoundException("File " + databaseName + " not found in assets.");
        }

       try {
           // mkdirs returns false when the folder already exists, so this only warns and the copy
           // goes on.
           if (!databaseFile.getParentFile().mkdirs()) {
               Log.w(TAG, "copyFileFromAssets " +
                            "Target path exists or unable to create path " +
                            databaseFile.getParentFile().getPath());
           }

           // copy assest to database file
           Log.i(TAG, "copyFileFromAssets writing database asset to " +
                        this.databaseFile.getPath());

            // Truncates any file already at the target path.
            FileOutputStream dbToInternal = new FileOutputStream(databaseFile);

            byte[] buffer = new byte[1024];
            int length;

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((length = dbFromAssets.read(buffer)) > 0) {
                dbToInternal.write(buffer, 0, length);
            }

            dbToInternal.flush();
            dbToInternal.close();
            dbFromAssets.close();

        } catch (IOException ex) {
            // Any read or write failure is rethrown with the target path, keeping the cause.
            throw new IOException("Failed to copy database asset to target path " +
                            databaseFile.getPath() , ex);
        }

        if (!databaseFile.exists()) {
            throw new FileNotFoundException("File " + databaseFile.getAbsolutePath() + " not found");
        }

        Log.i(TAG, "copyFileFromAssets created " +
                databaseFile.getAbsolutePath()
                + " v" + databaseVersion);

        // The version is stored only after the copy succeeds and the file exists, so an
        // interrupted install is seen as not installed.
        writeCurrentDatabaseVersion();
    }

    /**
     * Write installed database version to shared preferences
     */
    public void writeCurrentDatabaseVersion() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The key includes the database name so each database keeps its own version.
        sharedPrefs.edit().putInt("co.galvanor.apps.kampnik.pref." + databaseName, databaseVersion).apply();
    }

    /**
     * Read installed database version from shared preferences
     */
    private int getCurrentDatabaseVersion() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means no version was ever recorded.
        return sharedPrefs.getInt("co.galvanor.apps.kampnik.pref." + databaseName, -1);
    }
}
