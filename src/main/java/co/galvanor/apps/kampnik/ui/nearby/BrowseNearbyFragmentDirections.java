/*
 * Exposes the app-wide navigation actions reachable from the nearby-browse screen as static
 * methods. Each method returns the matching action from NavigationDirections unchanged, so callers
 * on this screen can name the actions through this class.
 */
package co.galvanor.apps.kampnik.ui.nearby;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

public class BrowseNearbyFragmentDirections {
    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return NavigationDirections.actionGlobalMapFilterFragment();
    }

    @NonNull
    public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
        return NavigationDirections.actionGlobalBrowseNearbyFragment();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return NavigationDirections.actionGlobalFeedbackNavigation();
    }

    @NonNull
    public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
        return NavigationDirections.actionGlobalCampgroundFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return NavigationDirections.actionGlobalSettingsNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
    }
}
