/*
 * Directions that leave the location feedback screen. One is an action to the search-location
 * screen, which can carry an optional allowCurrentLocation flag. The other hands off to the
 * app-wide search action in NavigationDirections.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;

public class FeedbackLocationFragmentDirections {
  @NonNull
  public static ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment actionFeedbackLocationFragmentToFeedbackSearchLocationFragment(
      ) {
    return new ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSearchLocationFragment() {
    // Delegates to the shared global action, so the result carries that action's id and arguments.
    return NavigationDirections.actionGlobalSearchLocationFragment();
  }

  /**
   * Directions that carry the action id plus an optional boolean flag, in the same map-based style
   * as the argument classes.
   */
  public static class ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment implements NavDirections {
    /**
     * The flag appears here only after setAllowCurrentLocation is called.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method in the outer class.
     */
    private ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment(
        ) {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("allowCurrentLocation")) {
        boolean allowCurrentLocation = (boolean) arguments.get("allowCurrentLocation");
        result.putBoolean("allowCurrentLocation", allowCurrentLocation);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_feedbackLocationFragment_to_feedbackSearchLocationFragment;
    }

    @NonNull
    public ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment setAllowCurrentLocation(
        boolean allowCurrentLocation) {
      // The boolean is autoboxed into the raw map and unboxed by the getter.
      this.arguments.put("allowCurrentLocation", allowCurrentLocation);
      return this;
    }

    public boolean getAllowCurrentLocation() {
      // Unboxing a missing entry throws a NullPointerException, so this getter is valid only after
      // the flag has been set.
      return (boolean) arguments.get("allowCurrentLocation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment that = (ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment) object;
      if (arguments.containsKey("allowCurrentLocation") != that.arguments.containsKey("allowCurrentLocation")) {
        return false;
      }
      if (getAllowCurrentLocation() != that.getAllowCurrentLocation()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Encodes the flag as 1 or 0 and then mixes in the action id with the usual multiplier of
      // 31.
      result = 31 * result + (getAllowCurrentLocation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // "ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment(actionId=<id>){allowCurrentLocation=false}".
      return new StringBuilder("ActionFeedbackLocationFragmentToFeedbackSearchLocationFragment(actionId=")
          .append(getActionId())
          .append("){")
          .append("allowCurrentLocation=")
          .append(getAllowCurrentLocation())
          .append("}")
          .toString();
    }
  }
}
