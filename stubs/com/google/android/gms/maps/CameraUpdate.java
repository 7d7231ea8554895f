// Stands in for Google Maps' CameraUpdate: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move: to a point at a zoom, or to the largest zoom that shows bounds inside the view
 * less a padding in pixels on each side.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(View view) {
        if (bounds == null) {
            return CameraPosition.fromLatLngZoom(target, zoom);
        }
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        // A view that has not been laid out gives a size of 0, and so a zoom of minus infinity or
        // NaN, which the map's setCamera clamps to MIN_ZOOM; the real map throws
        // IllegalStateException instead.
        double fitWidth = Projection.widthDp(view, padding) / ((east - west) * Projection.TILE_DP);
        double fitHeight = Projection.heightDp(view, padding) / ((south - north) * Projection.TILE_DP);
        float fitZoom = (float) (Math.log(Math.min(fitWidth, fitHeight)) / Math.log(2));
        return CameraPosition.fromLatLngZoom(new LatLng(Projection.latitude((north + south) / 2),
                Projection.longitude((west + east) / 2)), fitZoom);
    }
}
