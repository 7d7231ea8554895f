// Stands in for Google Maps' OnStreetViewPanoramaReadyCallback: the maps library needs the Play
// services app, which Robolectric lacks.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
