/*
 * Holds the user on a screen asking them to install, update or enable Google Play Services. The
 * update button asks GoogleApiAvailability for the current status. If that status is not SUCCESS,
 * the button fires the library's resolution PendingIntent. When the user comes back, onResume
 * checks again, and on success it opens the welcome screen and finishes.
 * isGooglePlayServicesRequired returns false, which marks this activity as one that does not
 * itself demand Play Services. That lets it appear while they are missing.
 */
package co.galvanor.apps.kampnik.ui.gpinstall;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Notifies the user that Google Play Services needs to be [upgraded|installed|enabled] before user can continue.
 */

public class GooglePlayServicesInstallActivity extends BaseActivity {

    public static final String TAG = GooglePlayServicesInstallActivity.class.getSimpleName();

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GooglePlayServicesInstallActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gpinstall_activity);

        findViewById(R.id.update).setOnClickListener(v -> {

            final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            // If no instance is returned, the tap does nothing.
            if (googleApiAvailability == null) return;

            // The status is read again on each tap, so a state changed since onCreate is still
            // picked up.
            final int result = googleApiAvailability.isGooglePlayServicesAvailable(this);
            Log.i(TAG, "isGooglePlayServicesAvailable returned " + result);
            if (result != ConnectionResult.SUCCESS) {


                // The third argument is the request code. A null result means the library has no
                // resolution for this status, so the tap is ignored.
                PendingIntent pendingIntent = googleApiAvailability.getErrorResolutionPendingIntent(this, result, 1000);
                if (pendingIntent == null) {
                    Log.i(TAG, "Pending intent is null, skipping");
                    return;
                }

                try {
                    Log.i(TAG, "Sending pending intent");
                    // A cancelled intent is only printed, and the user stays on this screen.
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }

            }

        });

    }

    @Override
    public boolean isGooglePlayServicesRequired() {
        return false;
    }

    @Override
    public void onGooglePlayServicesAvailable() {
        // Finishing afterwards removes this screen, so Back from the welcome screen does not
        // return here.
        WelcomeActivity.startActivity(this);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check for Play Services upgrade that user might have performed
        final int checkResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (checkResult == ConnectionResult.SUCCESS) {
            onGooglePlayServicesAvailable();
        }

    }

}
