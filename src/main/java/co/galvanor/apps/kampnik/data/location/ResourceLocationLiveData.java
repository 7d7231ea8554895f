/*
 * Publishes the device location as a Resource through LiveData. When the first observer becomes
 * active it emits loading, then emits an error if both location permissions are denied or Play
 * services are unavailable. Otherwise it asks the fused provider for high-accuracy updates, and
 * the callback turns each result into a success DeviceLocation, skipping any fix equal to the
 * current one. onInactive stops the updates. The provider client is created on first use and then
 * reused.
 */
package co.galvanor.apps.kampnik.data.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import co.galvanor.apps.kampnik.data.common.Resource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class ResourceLocationLiveData extends LiveData<Resource<DeviceLocation>> {

    public static final String TAG = "ResourceLocationLiveData";
    /**
     * Stays null until onActive passes both checks, which tells onInactive whether updates were
     * ever requested.
     */
    public FusedLocationProviderClient fusedLocationProviderClient = null;
    public final Context context;



    public ResourceLocationLiveData(Context ctx) {
         this.context = ctx;

    }


    @NonNull
    private FusedLocationProviderClient getFusedLocationProviderClient() {
        // Built lazily so it is never created when permission or Play services are missing.
        if(fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        }

        return fusedLocationProviderClient;
    }

    @Override
    public void onActive() {
        // Observers always see loading first; setValue must be called on the main thread.
        setValue(Resource.loading(null));
        // The error fires only when both fine and coarse are denied, so either permission alone is
        // enough.
        if ((ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            setValue(Resource.error("Not permitted", null));
            return;
        }

        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this.context) != ConnectionResult.SUCCESS) {
            // Missing Play services gets the same "Not permitted" message as denied permissions,
            // so observers cannot tell the two apart.
            setValue(Resource.error("Not permitted", null));
            return;
        }

        // We have permission and have location services, start
        // getting updates at this point on locations.
        FusedLocationProviderClient flClient = getFusedLocationProviderClient();
        LocationRequest locationRequest = new LocationRequest();
        // Times are in milliseconds: updates are wanted about every 5 s and accepted at most once
        // per second.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // LiveData calls onActive on the main thread, so callbacks are delivered on the main
        // looper, which setValue requires.
        Looper looper = Looper.myLooper();

        flClient.requestLocationUpdates(locationRequest, this.locationCallback, looper );
    }

    @Override
    public void onInactive() {
        // When onActive stopped at a check, no client exists and there is nothing to remove.
        if(fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(this.locationCallback);
        }
    }

    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Resource<DeviceLocation> currentLoc = getValue();
            Location loc = locationResult.getLastLocation();
            // Takes the first fix in the batch, not getLastLocation, when the batch is not empty.
            if(locationResult.getLocations().size() > 0 ) {
                loc = locationResult.getLocations().get(0);
            }

            Resource<DeviceLocation> newLoc = Resource.success(new DeviceLocation(loc.getLatitude(), loc.getLongitude(), loc.getAccuracy()));

            // When the current value is loading or error its data is null, so the first fix is
            // always published; after that, a repeat of the same fix with the same accuracy is
            // dropped.
            if (currentLoc != null && currentLoc.data != null &&
                    currentLoc.data.equals(newLoc.data)) {
                return;
            }

            setValue(newLoc);
        }
    };
}
