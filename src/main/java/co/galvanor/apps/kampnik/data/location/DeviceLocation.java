/*
 * Holds one immutable position fix: latitude, longitude and accuracy. equals compares all three
 * exactly, which lets the location LiveData skip republishing an unchanged fix.
 */
package co.galvanor.apps.kampnik.data.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceLocation {
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public DeviceLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // -1 marks that no accuracy was given, so this fix never equals one that carries a real
        // accuracy.
        this.accuracy = -1.0f;
    }

    public DeviceLocation(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
       // instanceof is false for null, so equals(null) returns false.
       if(!(obj instanceof  DeviceLocation))
           return false;

       DeviceLocation loc = (DeviceLocation )obj;
       // Uses exact ==, so fixes 0.000001 degrees apart count as different.
       return this.latitude == loc.latitude &&
               this.longitude == loc.longitude &&
               this.accuracy == loc.accuracy;

    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints, for example, [DeviceLocation: 45.5, -122.6, -1.0].
        return String.format("[DeviceLocation: %s, %s, %s]", this.latitude, this.longitude, this.accuracy);
    }


}
