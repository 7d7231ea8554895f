// Stands in for Google Maps' StreetViewPanorama: the maps library needs the Play services app (and
// Google's street imagery), which Robolectric lacks. The stand-in has no imagery, so no panorama is
// found near any position: the change listener is told so with a null location, as the real one
// is when nothing lies within the radius.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    private OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama() {}

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    public void setPosition(LatLng position, int radius) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (changeListener != null) changeListener.onStreetViewPanoramaChange(null);
        });
    }

    // With no imagery to show, the gesture settings change nothing.
    public void setPanningGesturesEnabled(boolean enabled) {}

    public void setStreetNamesEnabled(boolean enabled) {}

    public void setUserNavigationEnabled(boolean enabled) {}

    public void setZoomGesturesEnabled(boolean enabled) {}
}
