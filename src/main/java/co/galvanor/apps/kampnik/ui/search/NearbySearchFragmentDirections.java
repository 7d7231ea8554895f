/*
 * Builds the navigation directions for leaving the nearby search screen. The search-location
 * action carries only an action id. The search-results action gathers near, latitude, longitude
 * and maxResults through chained setters into one map. getArguments turns that map into a Bundle,
 * and equals, hashCode and toString read the same map.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

/**
 * Navigation directions from the nearby search screen; most global actions just return what NavigationDirections
 * returns.
 */
public class NearbySearchFragmentDirections {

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

  @NonNull
  public static NavDirections actionNearbySearchFragmentToSearchLocationFragment() {
    // This action takes no arguments, so the ActionOnlyNavDirections carries just the action id.
    return new ActionOnlyNavDirections(R.id.action_nearbySearchFragment_to_searchLocationFragment);
  }

  @NonNull
  public static ActionNearbySearchFragmentToSearchResultsFragment actionNearbySearchFragmentToSearchResultsFragment(
      ) {
    // Returns an empty instance for the caller to fill through the setters. The private
    // constructor makes this method the only way to create one.
    return new ActionNearbySearchFragmentToSearchResultsFragment();
  }

  public static class ActionNearbySearchFragmentToSearchResultsFragment implements NavDirections {
    /**
     * Keyed by argument name. A key is present only after its setter has run, and getArguments and
     * equals use that presence to tell set arguments from unset ones.
     */
    public final HashMap arguments = new HashMap();

    private ActionNearbySearchFragmentToSearchResultsFragment() {
    }

    @NonNull
    public ActionNearbySearchFragmentToSearchResultsFragment setNear(@NonNull String near) {
      // @NonNull does not stop a null at runtime, so each string setter checks explicitly and
      // throws IllegalArgumentException.
      if (near == null) {
        throw new IllegalArgumentException("Argument \"near\" is marked as non-null but was passed a null value.");
      }
      arguments.put("near", near);
      return this;
    }

    @NonNull
    public ActionNearbySearchFragmentToSearchResultsFragment setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public ActionNearbySearchFragmentToSearchResultsFragment setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      arguments.put("longitude", longitude);
      return this;
    }

    @NonNull
    public ActionNearbySearchFragmentToSearchResultsFragment setMaxResults(int maxResults) {
      // The int is autoboxed to Integer for the map, and getArguments and getMaxResults unbox it
      // again.
      arguments.put("maxResults", maxResults);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Only keys that were set are copied, so an unset argument is absent from the bundle rather
      // than stored as null.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("near")) {
        String near = (String) arguments.get("near");
        __outBundle.putString("near", near);
      }
      if (arguments.containsKey("latitude")) {
        String latitude = (String) arguments.get("latitude");
        __outBundle.putString("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        String longitude = (String) arguments.get("longitude");
        __outBundle.putString("longitude", longitude);
      }
      if (arguments.containsKey("maxResults")) {
        int maxResults = (Integer) arguments.get("maxResults");
        __outBundle.putInt("maxResults", maxResults);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_nearbySearchFragment_to_searchResultsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNear() {
      return (String) arguments.get("near");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLatitude() {
      return (String) arguments.get("latitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }

    /**
     * setMaxResults must run before this method, because the stored Integer is unboxed and a
     * missing value throws NullPointerException. equals, hashCode and toString all call this
     * method too.
     */
    @SuppressWarnings("unchecked")
    public int getMaxResults() {
      return (Integer) arguments.get("maxResults");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared instead of using instanceof, so only an object of exactly this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNearbySearchFragmentToSearchResultsFragment that = (ActionNearbySearchFragmentToSearchResultsFragment) object;
      // Presence of each key is compared before its value. The setters reject null, so a present
      // string is never null, and the null branches only match when the key is unset on both
      // sides.
      if (arguments.containsKey("near") != that.arguments.containsKey("near")) {
        return false;
      }
      if (getNear() != null ? !getNear().equals(that.getNear()) : that.getNear() != null) {
        return false;
      }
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
      if (arguments.containsKey("maxResults") != that.arguments.containsKey("maxResults")) {
        return false;
      }
      if (getMaxResults() != that.getMaxResults()) {
        return false;
      }
      // getActionId returns a constant, so for two instances of this class this check always
      // passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, combined with a multiplier of 31, and an unset string
      // contributes 0. For example, with every string unset and maxResults 100, the value before
      // the action id is added is 28632251.
      int result = 1;
      result = 31 * result + ((getNear() != null ? getNear().hashCode() : 0));
      result = 31 * result + ((getLatitude() != null ? getLatitude().hashCode() : 0));
      result = 31 * result + ((getLongitude() != null ? getLongitude().hashCode() : 0));
      result = 31 * result + (getMaxResults());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNearbySearchFragmentToSearchResultsFragment(actionId=" + getActionId() + "){"
          + "near=" + getNear()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + ", maxResults=" + getMaxResults()
          + "}";
    }
  }
}
