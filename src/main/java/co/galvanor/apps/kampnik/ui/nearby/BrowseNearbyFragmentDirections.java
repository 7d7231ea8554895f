package co.galvanor.apps.kampnik.ui.nearby;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.A;
import unnamed.N;
import unnamed.O;

/**
 * Navigation actions reachable from this screen, each delegating to a shared factory.
 */
public class BrowseNearbyFragmentDirections {
    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return A.e();
    }

    @NonNull
    public static N actionGlobalBrowseNearbyFragment() {
        return A.a();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return A.d();
    }

    @NonNull
    public static O actionGlobalCampgroundFragment() {
        return A.b();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return A.g();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return A.c();
    }
}
