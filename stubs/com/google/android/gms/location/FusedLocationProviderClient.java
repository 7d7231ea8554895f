// Stands in for Play services' FusedLocationProviderClient: the served library asks the Play
// services app for locations, which Robolectric lacks. This client takes them from the
// LocationManager's enabled providers (GPS only for high-accuracy requests), the freshest fix they
// already hold first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Each fix from a provider reaches the callback as a result of one location, on the looper.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        listeners.put(callback, listener);
        Location latest = null;
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.GPS_PROVIDER.equals(provider)
                    && request.getPriority() != LocationRequest.PRIORITY_HIGH_ACCURACY) continue;
            locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0, listener, looper);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (latest == null || last.getTime() > latest.getTime())) latest = last;
        }
        // Like the fused provider, a fix it already holds is delivered first.
        if (latest != null) {
            final Location first = latest;
            new Handler(looper).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(first);
            });
        }
        // The task is already complete when it is returned, whereas the Play services task
        // completes only after the request reaches the service.
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
