// Stands in for Play services' LocationServices (fused location): the served library asks the Play
// services app for locations, which Robolectric lacks, so no location would ever come. The
// stand-in client reads android.location.LocationManager instead.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
