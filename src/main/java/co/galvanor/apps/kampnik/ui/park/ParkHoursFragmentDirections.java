/*
 * Static navigation actions for the park hours screen, each passed through from the app-wide
 * NavigationDirections. The screen reaches the campground, feedback, map filter and settings
 * destinations through this class.
 */
package co.galvanor.apps.kampnik.ui.park;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;
import co.galvanor.apps.kampnik.NavigationDirections;

/**
 * Every action here just returns what NavigationDirections gives for it; the fragment names its destinations through
 * this class.
 */
public class ParkHoursFragmentDirections {
    /**
     * Keeps the specific ActionGlobalCampgroundFragment return type rather than widening it to
     * NavDirections as the other actions do.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
        return NavigationDirections.actionGlobalCampgroundFragment();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return NavigationDirections.actionGlobalFeedbackNavigation();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return NavigationDirections.actionGlobalMapFilterFragment();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        // Each action's result comes directly from the matching NavigationDirections method.
        return NavigationDirections.actionGlobalSettingsNavigation();
    }
}
