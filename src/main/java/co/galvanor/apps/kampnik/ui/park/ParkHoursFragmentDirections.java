package co.galvanor.apps.kampnik.ui.park;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.L;
import unnamed.y;

/**
 * Every action here just returns what y gives for it; the fragment names its destinations through
 * this class.
 */
public class ParkHoursFragmentDirections {
    @SuppressWarnings("unchecked")
    @NonNull
    public static L actionGlobalCampgroundFragment() {
        return y.a();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return y.b();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return y.c();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return y.d();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return y.e();
    }
}
