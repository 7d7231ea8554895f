// Stands in for Play services' LocationRequest: the served location library needs the Play services
// app, which Robolectric lacks.
package com.google.android.gms.location;

/**
 * How often and how precisely locations are wanted; times in milliseconds. By default: balanced
 * power (102), at most every ten minutes. The stand-in client asks its providers at the fastest
 * interval, so the interval itself changes nothing.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;
    private long fastestInterval = 600000;

    /**
     * Any value is kept without a check, whereas Play services' setPriority throws
     * IllegalArgumentException for an unknown priority.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
