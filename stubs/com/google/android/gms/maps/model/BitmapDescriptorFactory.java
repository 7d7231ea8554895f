// Stands in for Google Maps' BitmapDescriptorFactory: the maps library needs the Play services
// app, which Robolectric lacks.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /**
     * Both methods return a descriptor even before any map or MapsInitializer call, whereas the
     * real factory fails until maps are initialized.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
