// Stands in for Google Maps' MapsInitializer: the maps library needs the Play services app, which
// Robolectric lacks. The stand-in maps have nothing to load, so they are always ready.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {}

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
