/*
 * Runs DatabaseInstaller.install off the main thread and reports the outcome through Callbacks on
 * the main thread. doInBackground deletes and re-copies the asset database, pauses one second, and
 * then confirms with isDatabaseInstalled. onPostExecute calls onInstalled when that check passes
 * and onError otherwise.
 */
package co.galvanor.apps.kampnik.data;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Async task for installing database file
 */
public class DatabaseInstallerTask extends AsyncTask<Boolean,Boolean,Boolean> {
    public final String TAG = DatabaseInstallerTask.class.getSimpleName();
    public final DatabaseInstaller databaseInstaller;
    public final Callbacks callbacks;

    public interface Callbacks {
        void onInstalled();
        void onError();
    }

    public DatabaseInstallerTask(@NonNull DatabaseInstaller databaseInstaller,
                                 @NonNull Callbacks callbacks) {
        this.databaseInstaller = databaseInstaller;
        this.callbacks = callbacks;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Boolean... arg0) {
        try {
            Log.i(TAG, "Installing");
            databaseInstaller.install(); // throws ioException
            Thread.sleep(1000);

            // Passes only if the copied file exists and the version stored by
            // writeCurrentDatabaseVersion equals the expected version.
            if (this.databaseInstaller.isDatabaseInstalled()) {
                Log.i(TAG, "Installed");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "Install failed");

        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // doInBackground returns only true or false, so unboxing here never meets null.
        if (result) {
            this.callbacks.onInstalled();
        } else {
            this.callbacks.onError();
        }
    }
}
