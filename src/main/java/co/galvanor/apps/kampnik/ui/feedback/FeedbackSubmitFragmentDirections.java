package co.galvanor.apps.kampnik.ui.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.A;

/**
 * Navigation actions reachable from the feedback submit page.
 */
public class FeedbackSubmitFragmentDirections {
    @NonNull
    public static NavDirections actionGlobalSearchLocationFragment() {
        return A.f();
    }
}
