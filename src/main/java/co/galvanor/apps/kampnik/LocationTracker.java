/*
 * Holds shared location state: three Location slots (user, previous, last) that callers set and
 * that stay null until then, plus a fixed fallback point, and checks fine-location permission
 * against the AppContext.
 */
package co.galvanor.apps.kampnik;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import androidx.core.content.ContextCompat;

public class LocationTracker {

    /**
     * Built by the same factory as fallbackLocation but as a separate object, so changing one
     * leaves the other untouched.
     */
    public static final Location DEFAULT_LOCATION = createDefaultLocation();

    private Location userLocation;
    private Location previousLocation;
    private Location lastLocation;

    private Location fallbackLocation;

    private AppContext context;

    public LocationTracker(final AppContext context) {
        this.context = context;
        fallbackLocation = createDefaultLocation();
    }

    private static Location createDefaultLocation() {
        Location defaultLocation = new Location(LocationManager.GPS_PROVIDER);
        // The float literals widen to double, so the stored values carry float precision rather
        // than the exact decimals written.
        defaultLocation.setLatitude(48.668999f);
        defaultLocation.setLongitude(-118.056999f);
        return defaultLocation;
    }

    public Location getFallbackLocation() {
        return fallbackLocation;
    }

    public boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getPreviousLocation() {
        return previousLocation;
    }

    public void setPreviousLocation(Location previousLocation) {
        this.previousLocation = previousLocation;
    }

    public Location getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }
}
