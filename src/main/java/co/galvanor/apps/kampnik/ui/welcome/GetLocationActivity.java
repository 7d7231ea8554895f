/*
 * Asks the user for location access, then waits for a device location before moving on to the home
 * screen. The Next button requests both location permissions. When access is granted,
 * onRequestPermissionsResult attaches GetLocationFragment, which reports back through
 * onLocationUpdate as its Resource moves through LOADING to SUCCESS or ERROR. Either final status
 * removes the fragment and hands onFinishGetLocation to postRunnable with 1000, which opens
 * HomeActivity and finishes this screen. A cancelled or denied request goes to HomeActivity at
 * once.
 */
package co.galvanor.apps.kampnik.ui.welcome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.common.GetLocationFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

public class GetLocationActivity extends BaseActivity implements GetLocationFragment.GetLocationCallbacks {

    public static final String TAG = "GetLocationActivity";

    /**
     * Request code matched in onRequestPermissionsResult, so results carrying any other code are
     * ignored.
     */
    public static final int PERMISSION_REQUEST_LOCATION = 100;
    // Location permissions
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public View progressBar;
    public Button nextButton;
    public TextView statusTextView;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GetLocationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_location_activity);

        progressBar = findViewById(R.id.progressBar);
        nextButton = findViewById(R.id.next);
        statusTextView = findViewById(R.id.statusText);

        nextButton.setOnClickListener(v -> {
            // Disabled before asking, so a second tap cannot start another request while the
            // dialog is pending; only the ERROR branch turns it back on.
            nextButton.setEnabled(false);

            ActivityCompat.requestPermissions(GetLocationActivity.this,
                    PERMISSIONS, PERMISSION_REQUEST_LOCATION);

        });
    }

    @Override
    public void onLocationUpdate(Resource<DeviceLocation> location) {
        // Called through GetLocationCallbacks; the status text becomes visible on the first update
        // of any status and is never hidden again here.
        statusTextView.setVisibility(View.VISIBLE);
        switch (location.resourceStatus) {
            case ERROR:
                // Next is re-enabled, but the delayed onFinishGetLocation below still leaves for
                // HomeActivity, as on success.
                nextButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                statusTextView.setText(getString(R.string.location_error));
                // Removed on both final statuses before the delayed hand-off, while LOADING keeps
                // the fragment attached.
                GetLocationFragment.removeLocationFragment(getSupportFragmentManager());
                postRunnable(this::onFinishGetLocation, 1000);
                break;
            case SUCCESS:
                progressBar.setVisibility(View.INVISIBLE);
                statusTextView.setText(getString(R.string.location_success));
                GetLocationFragment.removeLocationFragment(getSupportFragmentManager());
                postRunnable(this::onFinishGetLocation, 1000);
                break;
            case LOADING:
                nextButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                statusTextView.setText(R.string.location_searching);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            // An empty result array means the dialog closed without a choice; the user still
            // proceeds to HomeActivity, only without a location.
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
                HomeActivity.startActivity(this);
                finish();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Permission granted");
                onGetLocation();
            } else {
                Log.i(TAG, "Permission denied");
                HomeActivity.startActivity(this);
                finish();
            }
        }
    }

    private void onFinishGetLocation() {
        HomeActivity.startActivity(this);
        finish();
    }

    private void onGetLocation() {
        // Attaches the fragment whose results arrive in onLocationUpdate.
        GetLocationFragment.startLocationFragment(getSupportFragmentManager());
    }

}
