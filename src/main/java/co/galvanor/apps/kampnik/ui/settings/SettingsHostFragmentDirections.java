/*
 * Supplies NavDirections for the two settings actions, one to About and one to Feedback. Each
 * wraps only an action id, with no arguments, ready to pass to a NavController's navigate call.
 */
package co.galvanor.apps.kampnik.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

public class SettingsHostFragmentDirections {
  @NonNull
  public static NavDirections actionSettingsFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToFeedbackNavigation() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_feedbackNavigation);
  }
}
