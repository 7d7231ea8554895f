/*
 * Gives this fragment the global action to the search-location screen by delegating to
 * NavigationDirections, which holds the action itself.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.NavigationDirections;

public class FeedbackSubmitFragmentDirections {
    @NonNull
    public static NavDirections actionGlobalSearchLocationFragment() {
        return NavigationDirections.actionGlobalSearchLocationFragment();
    }
}
