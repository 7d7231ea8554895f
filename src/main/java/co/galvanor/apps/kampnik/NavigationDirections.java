/*
 * Builds the NavDirections objects for the main graph's global actions, each naming an action id
 * from R.id that the navigation graph must define. Five actions use plain ActionOnlyNavDirections.
 * Browse-nearby and campground get their own types, each returning a fresh empty Bundle.
 */
package co.galvanor.apps.kampnik;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the main navigation graph; every screen's Directions class delegates to it.
 */
public class NavigationDirections {
  /**
   * Private because only the static factories are used, so the class is never instantiated.
   */
  private NavigationDirections() {
  }

  @NonNull
  public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
    return new ActionGlobalBrowseNearbyFragment();
  }

  @NonNull
  public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
    return new ActionGlobalCampgroundFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
    return new ActionOnlyNavDirections(R.id.action_global_feedbackCampgroundNavigation);
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackNavigation() {
    return new ActionOnlyNavDirections(R.id.action_global_feedbackNavigation);
  }

  @NonNull
  public static NavDirections actionGlobalMapFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_mapFilterFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSearchLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_searchLocationFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsNavigation() {
    return new ActionOnlyNavDirections(R.id.action_global_settingsNavigation);
  }

  public static class ActionGlobalBrowseNearbyFragment implements NavDirections {
    /**
     * Private, so instances only come from actionGlobalBrowseNearbyFragment().
     */
    private ActionGlobalBrowseNearbyFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Returns a new empty Bundle on each call, so the action passes no arguments to its
      // destination.
      return new Bundle();
    }

    @Override
    public int getActionId() {
      return R.id.action_global_browseNearbyFragment;
    }
  }

  public static class ActionGlobalCampgroundFragment implements NavDirections {
    /**
     * Private, so instances only come from actionGlobalCampgroundFragment().
     */
    private ActionGlobalCampgroundFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      return new Bundle();
    }

    @Override
    public int getActionId() {
      return R.id.action_global_campgroundFragment;
    }
  }
}
