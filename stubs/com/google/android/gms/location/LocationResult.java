// Stands in for Play services' LocationResult: the served location library needs the Play services
// app, which Robolectric lacks.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * A batch of locations, oldest first.
 */
public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
