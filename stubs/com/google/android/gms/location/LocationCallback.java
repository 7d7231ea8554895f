// Stands in for Play services' LocationCallback: the served location library needs the Play
// services app, which Robolectric lacks.
package com.google.android.gms.location;

/**
 * Unlike Play services' LocationCallback, this has no onLocationAvailability method to override.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
