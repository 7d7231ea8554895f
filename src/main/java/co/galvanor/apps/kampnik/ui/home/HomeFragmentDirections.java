/*
 * Builds the navigation directions the home screen hands to the Navigation component: each static
 * factory returns a NavDirections whose action id picks the destination and whose Bundle carries
 * its arguments. Global actions are passed straight through to NavigationDirections, the legend
 * sheet needs no arguments, and the search and campground actions return mutable builders. Callers
 * chain setters on a builder, each recording one value in that builder's arguments map, and the
 * navigator then reads getActionId and getArguments. Only keys that were set reach the Bundle, so
 * an argument never set is missing rather than stored as null or zero.
 */
package co.galvanor.apps.kampnik.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

@SuppressWarnings("ALL")
public class HomeFragmentDirections {
  /**
   * Delegates to NavigationDirections, so the global actions here share one definition with every
   * other screen's directions instead of being rebuilt per screen.
   */
  @NonNull
  public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment(
      ) {
    return NavigationDirections.actionGlobalBrowseNearbyFragment();
  }

  @NonNull
  public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment(
      ) {
    return NavigationDirections.actionGlobalCampgroundFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackCampgroundNavigation(
      ) {
    return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackNavigation(
      ) {
    return NavigationDirections.actionGlobalFeedbackNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalMapFilterFragment(
      ) {
    return NavigationDirections.actionGlobalMapFilterFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsNavigation(
      ) {
    return NavigationDirections.actionGlobalSettingsNavigation();
  }

  /**
   * The legend sheet takes no arguments, so a plain ActionOnlyNavDirections carrying only the
   * action id is enough and its Bundle is empty.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToHomeLegendBottomSheetFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_homeLegendBottomSheetFragment);
  }

  /**
   * Returns an empty builder; nothing is set until a setter is called, so the search screen
   * receives only what the caller chains on.
   */
  @NonNull
  public static ActionHomeFragmentToSearchFragment actionHomeFragmentToSearchFragment(
      ) {
    return new ActionHomeFragmentToSearchFragment();
  }

  @NonNull
  public static ActionHomeFragmentToCampgroundFragment actionHomeFragmentToCampgroundFragment(
      ) {
    return new ActionHomeFragmentToCampgroundFragment();
  }

  /**
   * Fluent argument holder for the home-to-search action; each setter returns this so calls can be
   * chained before the object is passed to the navigator.
   */
  public static class ActionHomeFragmentToSearchFragment implements NavDirections {
    /**
     * Keyed by the same names used in the Bundle; presence of a key, not its value, decides
     * whether an argument is sent, so a stored null term is still sent.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the factory method above.
     */
    private ActionHomeFragmentToSearchFragment() {
    }

    @NonNull
    public ActionHomeFragmentToSearchFragment setSearchTerm(@Nullable String searchTerm) {
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToSearchFragment setSearchType(int searchType) {
      this.arguments.put("searchType", searchType);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToSearchFragment setRecognize(boolean recognize) {
      this.arguments.put("recognize", recognize);
      return this;
    }

    @Override
    public int getActionId() {
      // Id of the graph action that leads to the search destination; it also takes part in equals
      // and hashCode.
      return R.id.action_homeFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls do not change a Bundle already
      // handed out.
      Bundle __result = new Bundle();
      // Each key is copied only if it was set: a builder with just setSearchType(2) yields a
      // Bundle holding one int entry and no string or boolean.
      if (arguments.containsKey("searchTerm")) {
        __result.putString("searchTerm", (String) arguments.get("searchTerm"));
      }
      if (arguments.containsKey("searchType")) {
        __result.putInt("searchType", (Integer) arguments.get("searchType"));
      }
      if (arguments.containsKey("recognize")) {
        __result.putBoolean("recognize", (Boolean) arguments.get("recognize"));
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null) {
          return false;
      }
      if (getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToSearchFragment that = (ActionHomeFragmentToSearchFragment) object;
      // Two builders differ when only one of them set the term, even though getSearchTerm returns
      // null for both an unset key and a stored null.
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
      if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
        return false;
      }
      if (arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
        return false;
      }
      if (getSearchType() != that.getSearchType()) {
        return false;
      }
      if (arguments.containsKey("recognize") != that.arguments.containsKey("recognize")) {
        return false;
      }
      if (getRecognize() != that.getRecognize()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the three arguments and the action id with the usual 31 multiplier; presence is not
      // hashed, so a stored null term and an unset term hash alike, which is allowed because
      // equals only separates them further.
      int result = 1;
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getSearchType();
      result = 31 * result + (getRecognize() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }

    @SuppressWarnings("unchecked")
    public int getSearchType() {
      // Unboxes the stored Integer, so searchType must have been set before this is read; equals,
      // hashCode and toString all call it.
      return (Integer) arguments.get("searchType");
    }

    @SuppressWarnings("unchecked")
    public boolean getRecognize() {
      // Same as getSearchType: recognize must have been set before the stored Boolean can be
      // unboxed.
      return (Boolean) arguments.get("recognize");
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + ", searchType=" + getSearchType()
          + ", recognize=" + getRecognize()
          + "}";
    }
  }

  /**
   * Argument builder for the home-to-campground action; poiType, latitude and longitude reject
   * null at the setter, title accepts null, and the coordinates travel as strings.
   */
  public static class ActionHomeFragmentToCampgroundFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionHomeFragmentToCampgroundFragment() {
    }

    @NonNull
    public ActionHomeFragmentToCampgroundFragment setPoiId(int poiId) {
      this.arguments.put("poiId", poiId);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToCampgroundFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToCampgroundFragment setPoiType(@NonNull String poiType) {
      // Throws before touching the map, so a null never becomes the stored poiType and the builder
      // keeps its earlier state.
      if (poiType == null) {
          throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToCampgroundFragment setLatitude(@NonNull String latitude) {
      // Coordinates are kept exactly as the strings passed in; no parsing or range check is done
      // here.
      if (latitude == null) {
          throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToCampgroundFragment setLongitude(@NonNull String longitude) {
      if (longitude == null) {
          throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @Override
    public int getActionId() {
      // Id of the graph action from home to the campground destination, compared in equals and
      // folded into hashCode.
      return R.id.action_homeFragment_to_campgroundFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Same presence rule as the search builder: after only setPoiId(7) and setPoiType the Bundle
      // holds one int and one string, while title, latitude and longitude are absent.
      Bundle __result = new Bundle();
      if (arguments.containsKey("poiId")) {
        __result.putInt("poiId", (Integer) arguments.get("poiId"));
      }
      if (arguments.containsKey("title")) {
        __result.putString("title", (String) arguments.get("title"));
      }
      if (arguments.containsKey("poiType")) {
        __result.putString("poiType", (String) arguments.get("poiType"));
      }
      if (arguments.containsKey("latitude")) {
        __result.putString("latitude", (String) arguments.get("latitude"));
      }
      if (arguments.containsKey("longitude")) {
        __result.putString("longitude", (String) arguments.get("longitude"));
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null) {
          return false;
      }
      if (getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToCampgroundFragment that = (ActionHomeFragmentToCampgroundFragment) object;
      // Each argument is checked first for presence and then for value, in a fixed order, and the
      // action id last.
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      if (getPoiId() != that.getPoiId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("poiType") != that.arguments.containsKey("poiType")) {
        return false;
      }
      if (getPoiType() != null ? !getPoiType().equals(that.getPoiType()) : that.getPoiType() != null) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Reads getPoiId, which unboxes the stored value, so poiId must be set before hashing; the
      // string arguments add 0 when null.
      result = 31 * result + getPoiId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public int getPoiId() {
      return (Integer) arguments.get("poiId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoiType() {
      return (String) arguments.get("poiType");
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

    @Override
    public String toString() {
      // Calls every getter, including the unboxing getPoiId, so poiId must be set before this is
      // printed.
      return "ActionHomeFragmentToCampgroundFragment(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + ", title=" + getTitle()
          + ", poiType=" + getPoiType()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }
  }
}
