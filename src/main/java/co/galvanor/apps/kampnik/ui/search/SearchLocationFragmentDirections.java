/*
 * Static entry points for the global navigation actions available from the location search screen.
 * None of them takes an argument.
 */
package co.galvanor.apps.kampnik.ui.search;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

/**
 * Global navigation actions reachable from the search location screen; each simply delegates to NavigationDirections.
 */
public class SearchLocationFragmentDirections {
    /**
     * These two return the concrete action types from NavigationDirections rather than plain
     * NavDirections, so callers receive those types directly. The remaining four return
     * NavDirections.
     */
    @NonNull
    public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
        return NavigationDirections.actionGlobalBrowseNearbyFragment();
    }

    @NonNull
    public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
        return NavigationDirections.actionGlobalCampgroundFragment();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return NavigationDirections.actionGlobalFeedbackNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return NavigationDirections.actionGlobalMapFilterFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return NavigationDirections.actionGlobalSettingsNavigation();
    }
}
