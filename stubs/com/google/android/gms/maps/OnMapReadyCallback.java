// Stands in for Google Maps' OnMapReadyCallback: the maps library needs the Play services app,
// which Robolectric lacks.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
