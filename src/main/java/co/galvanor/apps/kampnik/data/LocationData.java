/*
 * Holds the default map zoom and a fallback DeviceLocation. The constructor accepts a Context but
 * does nothing with it.
 */
package co.galvanor.apps.kampnik.data;

import android.content.Context;

import co.galvanor.apps.kampnik.data.location.DeviceLocation;

public class LocationData {
    public static final String TAG = "LocationData";
    public static final float DEFAULT_ZOOM = 10F;
    public static final DeviceLocation DEFAULT_LOCATION = new DeviceLocation(48.66899871826172, -118.05699920654297, 0.0F);

    public LocationData(Context context) {

    }
}
