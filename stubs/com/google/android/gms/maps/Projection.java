// Stands in for Google Maps' Projection: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Web Mercator at 256 dp tiles: at zoom z the whole world is 256 * 2^z dp wide. Positions are
 * world fractions, x from west (0) to east (1) and y from north (0) to south (1).
 */
public final class Projection {
    static final double TILE_DP = 256;

    private final CameraPosition camera;
    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    public VisibleRegion getVisibleRegion() {
        double world = worldSize(camera.zoom);
        double halfWidth = widthDp(view, 0) / 2 / world;
        double halfHeight = heightDp(view, 0) / 2 / world;
        double x = x(camera.target.longitude);
        double y = y(camera.target.latitude);
        double south = latitude(Math.min(1, y + halfHeight));
        double north = latitude(Math.max(0, y - halfHeight));
        double west = -180;
        double east = Math.nextDown(180.0);
        if (halfWidth < 0.5) {
            west = longitude(x - halfWidth);
            east = longitude(x + halfWidth);
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    static double worldSize(float zoom) {
        return TILE_DP * Math.pow(2, zoom);
    }

    static double widthDp(View view, int paddingPx) {
        return (view.getWidth() - 2 * paddingPx) / view.getResources().getDisplayMetrics().density;
    }

    static double heightDp(View view, int paddingPx) {
        return (view.getHeight() - 2 * paddingPx) / view.getResources().getDisplayMetrics().density;
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
