package co.galvanor.apps.kampnik.ui.groups;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.A;
import unnamed.N;
import unnamed.O;

/**
 * Global navigation actions for the picker. All of them come from the shared helpers in A.
 */
public class GroupPickerFragmentDirections {
    @NonNull
    public static O actionGlobalCampgroundFragment() {
        return A.b();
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
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return A.c();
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
