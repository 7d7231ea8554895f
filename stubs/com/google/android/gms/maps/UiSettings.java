// Stands in for Google Maps' UiSettings: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps;

/**
 * The map's controls and gestures; the stand-in map shows no controls and takes no gestures, so
 * these settings change nothing.
 */
public final class UiSettings {
    UiSettings() {}

    public void setCompassEnabled(boolean enabled) {}

    public void setMapToolbarEnabled(boolean enabled) {}

    public void setMyLocationButtonEnabled(boolean enabled) {}

    public void setRotateGesturesEnabled(boolean enabled) {}

    public void setScrollGesturesEnabled(boolean enabled) {}
}
