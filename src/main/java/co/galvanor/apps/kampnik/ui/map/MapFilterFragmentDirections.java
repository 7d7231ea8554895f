package co.galvanor.apps.kampnik.ui.map;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.A;
import unnamed.N;
import unnamed.O;

/**
 * Global navigation actions usable from the filter screen; each delegates to A.
 */
public class MapFilterFragmentDirections {
    @NonNull
    public static N actionGlobalBrowseNearbyFragment() {
        return A.a();
    }
    @NonNull
    public static O actionGlobalCampgroundFragment() {
        return A.b();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return A.c();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return A.d();
    }
    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return A.e();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return A.g();
    }
}
