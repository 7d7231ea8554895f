/*
 * Exposes the app's global navigation actions under this screen's name. Each static method
 * delegates to NavigationDirections and returns its result unchanged, so the profile code can
 * build the same actions without referring to the global class.
 */
package co.galvanor.apps.kampnik.ui.profile;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;
import co.galvanor.apps.kampnik.NavigationDirections;

public class ProfileFragmentDirections {
  /**
   * The first two methods return typed action classes, which can carry arguments; the remaining
   * methods return plain NavDirections.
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
