/*
 * Supplies the navigation actions that leave the campground feedback screen: one to the location
 * feedback screen carrying up to four string arguments, one to the submit screen with no
 * arguments, and the global search-location action, which is delegated to NavigationDirections.
 * The location action works as a builder. Callers get it from the static factory, chain setters
 * that fill an internal map, then hand it to a NavController, which reads getActionId and
 * getArguments. Only keys that were set are copied into the Bundle, so an argument that was never
 * set is absent on the receiving side rather than present with a null value.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;

public class FeedbackCampgroundFragmentDirections {
  @NonNull
  public static ActionFeedbackCampgroundFragmentToFeedbackLocationFragment actionFeedbackCampgroundFragmentToFeedbackLocationFragment() {
    return new ActionFeedbackCampgroundFragmentToFeedbackLocationFragment();
  }

  @NonNull
  public static NavDirections actionFeedbackCampgroundFragmentToFeedbackSubmitFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_feedbackCampgroundFragment_to_feedbackSubmitFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSearchLocationFragment() {
    // Delegates so this screen and others share one definition of the global action.
    return NavigationDirections.actionGlobalSearchLocationFragment();
  }

  /**
   * Argument values live in an untyped map keyed by the same strings that become Bundle keys, so
   * the key strings in the setters, getArguments, the getters and equals must stay identical.
   */
  public static class ActionFeedbackCampgroundFragmentToFeedbackLocationFragment implements NavDirections {
    /**
     * Holds only the arguments that were set; the presence of a key is tested separately from its
     * value by getArguments and equals.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the static factory of the enclosing class.
     */
    private ActionFeedbackCampgroundFragmentToFeedbackLocationFragment() {
    }

    @NonNull
    public ActionFeedbackCampgroundFragmentToFeedbackLocationFragment setLatitude(@NonNull String latitude) {
      // The annotation is not enforced at runtime, so a null is rejected here before it can reach
      // the map.
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      // Returns this so calls chain, e.g. setLatitude("45.1").setLongitude("-75.2") on one action.
      return this;
    }

    @NonNull
    public ActionFeedbackCampgroundFragmentToFeedbackLocationFragment setLongitude(@NonNull String longitude) {
      // Same null check and chaining as setLatitude.
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @NonNull
    public ActionFeedbackCampgroundFragmentToFeedbackLocationFragment setCode(@NonNull String code) {
      // Same null check and chaining as setLatitude.
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public ActionFeedbackCampgroundFragmentToFeedbackLocationFragment setName(@NonNull String name) {
      // Same null check and chaining as setLatitude.
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @Override
    public int getActionId() {
      // Navigation looks this id up among the current destination's actions to find the target
      // screen.
      return R.id.action_feedbackCampgroundFragment_to_feedbackLocationFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so later setter calls do not change a Bundle already
      // returned.
      Bundle __result = new Bundle();
      // Each key is copied only if set; e.g. after setLatitude("45.1") alone, the Bundle holds
      // just latitude.
      if (arguments.containsKey("latitude")) {
        String latitude = (String) arguments.get("latitude");
        __result.putString("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        String longitude = (String) arguments.get("longitude");
        __result.putString("longitude", longitude);
      }
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLatitude() {
      // Reads the map directly; the value is whatever setLatitude last stored.
      return (String) arguments.get("latitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFeedbackCampgroundFragmentToFeedbackLocationFragment that = (ActionFeedbackCampgroundFragmentToFeedbackLocationFragment) object;
      // Presence is compared before value. Together with the value check, two actions are equal
      // only when they set the same keys to equal strings.
      if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
        return false;
      }
      if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
        return false;
      }
      if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
        return false;
      }
      if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
        return false;
      }
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      // getActionId returns a constant for this class and getClass already matched, so this check
      // passes for any two instances; it mirrors the id term in hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 31-multiplier hash over the four values and the action id, with 0 for a missing value.
      // Objects that equals accepts have equal values and so equal hashes.
      int result = 1;
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as "null", e.g. {latitude=45.1, longitude=null, code=null,
      // name=null}.
      return "ActionFeedbackCampgroundFragmentToFeedbackLocationFragment(actionId=" + getActionId() + "){"
          + "latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + ", code=" + getCode()
          + ", name=" + getName()
          + "}";
    }
  }
}
