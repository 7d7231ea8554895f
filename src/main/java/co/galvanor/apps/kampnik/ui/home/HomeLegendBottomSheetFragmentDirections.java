package co.galvanor.apps.kampnik.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.A;
import unnamed.N;
import unnamed.O;

/**
 * Exposes only the global actions, since the legend sheet defines no actions of its own.
 */
@SuppressWarnings("ALL")
public class HomeLegendBottomSheetFragmentDirections {
  @NonNull
  public static N actionGlobalBrowseNearbyFragment(
      ) {
    return A.a();
  }

  @NonNull
  public static O actionGlobalCampgroundFragment(
      ) {
    return A.b();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackCampgroundNavigation(
      ) {
    return A.c();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackNavigation(
      ) {
    return A.d();
  }

  @NonNull
  public static NavDirections actionGlobalMapFilterFragment(
      ) {
    return A.e();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsNavigation(
      ) {
    return A.g();
  }
}
