// Stands in for Google Maps' GoogleMapOptions: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Settings a MapView starts its map with. A lite map is a still picture, so it takes no gestures.
 */
public final class GoogleMapOptions {
    private boolean liteMode;
    private CameraPosition camera;
    private boolean zoomControlsEnabled;
    private boolean compassEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        return this;
    }

    CameraPosition getCamera() {
        return camera;
    }

    void applyTo(UiSettings settings) {
        settings.setZoomControlsEnabled(zoomControlsEnabled);
        settings.setCompassEnabled(compassEnabled);
        settings.setMapToolbarEnabled(mapToolbarEnabled);
        settings.setRotateGesturesEnabled(rotateGesturesEnabled && !liteMode);
        settings.setScrollGesturesEnabled(scrollGesturesEnabled && !liteMode);
        settings.setTiltGesturesEnabled(tiltGesturesEnabled && !liteMode);
    }
}
