// Stands in for Google Maps' MapView: the maps library needs the Play services app (its renderer),
// which Robolectric lacks, so no map would ever be ready. This view draws nothing and hands over a
// stand-in GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map exists from onCreate on; getMapAsync hands it over on the main thread, later, as the
 * real view does.
 */
public class MapView extends FrameLayout {
    private final GoogleMapOptions options;
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        options = new GoogleMapOptions();
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
    }

    public void onCreate(Bundle savedInstanceState) {
        CameraPosition camera = options.getCamera();
        map = new GoogleMap(this, camera != null ? camera
                : CameraPosition.fromLatLngZoom(new LatLng(0, 0), GoogleMap.MIN_ZOOM));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Called before onCreate, this hands the callback a null map, whereas the real view waits
        // until its map exists.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
