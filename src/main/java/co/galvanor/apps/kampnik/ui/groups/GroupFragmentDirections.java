/*
 * Supplies the NavDirections objects the group screen passes to navigation: six global actions are
 * forwarded unchanged to NavigationDirections, and three group-screen actions return new chainable
 * objects. Each of those three keeps its arguments in a raw HashMap keyed by argument name, filled
 * through setters that return this. getArguments turns only the keys actually set into a Bundle,
 * and getActionId pairs them with a fixed R.id action. Equality and hashing cover both the stored
 * values and the action id, so two directions match only when they target the same action with the
 * same arguments set.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;
import co.galvanor.apps.kampnik.NavigationDirections;

/**
 * Navigation entry points from the group screen: the global actions delegate to NavigationDirections, the
 * group-specific ones build a fresh directions object with no arguments set.
 */
public class GroupFragmentDirections {
  /**
   * Pure delegation, as are the five methods below: the returned object, its arguments and its
   * action id all come from NavigationDirections.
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
  public static NavDirections actionGlobalFeedbackNavigation() {
    return NavigationDirections.actionGlobalFeedbackNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
    return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsNavigation() {
    return NavigationDirections.actionGlobalSettingsNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalMapFilterFragment() {
    return NavigationDirections.actionGlobalMapFilterFragment();
  }

  /**
   * Returns an object with an empty argument map, so nothing reaches the destination until setters
   * are chained on, e.g.
   * actionGroupFragmentToCampgroundFragment().setPoiId(5).setPoiType(t).setLatitude(a).setLongitude(b).
   */
  @NonNull
  public static ActionGroupFragmentToCampgroundFragment actionGroupFragmentToCampgroundFragment(
      ) {
    return new ActionGroupFragmentToCampgroundFragment();
  }

  /**
   * Starts with no search arguments set; searchType and recognize must be set before the getters,
   * equals, hashCode or toString are used.
   */
  @NonNull
  public static ActionGroupFragmentToSearchFragment actionGroupFragmentToSearchFragment(
      ) {
    return new ActionGroupFragmentToSearchFragment();
  }

  /**
   * Starts with no groupId; getArguments then yields an empty Bundle.
   */
  @NonNull
  public static ActionGroupFragmentToGroupMapFragment actionGroupFragmentToGroupMapFragment(
      ) {
    return new ActionGroupFragmentToGroupMapFragment();
  }

  /**
   * Carries up to five campground arguments. poiId is stored boxed and read back by unboxing, so
   * getPoiId, equals, hashCode and toString all need setPoiId to have run first.
   */
  public static class ActionGroupFragmentToCampgroundFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the getters cast values back to their declared
     * types, so a value of another type put here directly fails with ClassCastException on read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer class's factory method.
     */
    private ActionGroupFragmentToCampgroundFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || ActionGroupFragmentToCampgroundFragment.class != object.getClass()) {
        return false;
      }
      ActionGroupFragmentToCampgroundFragment that = (ActionGroupFragmentToCampgroundFragment) object;
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      // Compared as ints, since getPoiId unboxes the stored Integer.
      if (getPoiId() != that.getPoiId()) {
        return false;
      }
      // Presence is compared before value: a title set explicitly to null and a title never set
      // both read back as null, but the containsKey check still tells them apart.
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
      // The action id is a constant for this class, so after the class check this comparison
      // cannot differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Polynomial with factor 31 over the fields in declaration order, null strings counting as
      // 0; for poiId 5 with all strings null the running value goes 1, 36, 1116, 34596, 1072476,
      // 33246756 before the action id is folded in, and int overflow simply wraps.
      int result = 1;
      result = 31 * result + getPoiId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are written, so an unset argument is absent from the Bundle
      // rather than stored with some value; a title set to null is written as a null string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("poiId")) {
        int poiId = (int) arguments.get("poiId");
        __result.putInt("poiId", poiId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("poiType")) {
        String poiType = (String) arguments.get("poiType");
        __result.putString("poiType", poiType);
      }
      if (arguments.containsKey("latitude")) {
        String latitude = (String) arguments.get("latitude");
        __result.putString("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        String longitude = (String) arguments.get("longitude");
        __result.putString("longitude", longitude);
      }
      return __result;
    }

    /**
     * Fixed per class and independent of the arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_groupFragment_to_campgroundFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToCampgroundFragment setPoiId(int poiId) {
      // Autoboxed to Integer on put; calling again overwrites the earlier value.
      this.arguments.put("poiId", poiId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToCampgroundFragment setTitle(@Nullable String title) {
      // Unlike the other string setters, null is accepted and stored, which marks the key as
      // present.
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToCampgroundFragment setPoiType(@NonNull String poiType) {
      // The @NonNull annotation is not checked at runtime, so this explicit test is what keeps
      // null out of the map; the latitude and longitude setters do the same.
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToCampgroundFragment setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToCampgroundFragment setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPoiId() {
      // Casts the map value to int; with no poiId set the null is unboxed and throws
      // NullPointerException.
      return (int) arguments.get("poiId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoiType() {
      // Returns null if setPoiType was never called, since get finds no key; only the setter keeps
      // a stored null out.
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
      // Calls every getter, so it throws under the same condition as getPoiId.
      return new StringBuilder("ActionGroupFragmentToCampgroundFragment(actionId=")
          .append(getActionId())
          .append("){poiId=")
          .append(getPoiId())
          .append(", title=")
          .append(getTitle())
          .append(", poiType=")
          .append(getPoiType())
          .append(", latitude=")
          .append(getLatitude())
          .append(", longitude=")
          .append(getLongitude())
          .append("}")
          .toString();
    }
  }

  /**
   * Carries a single groupId string; because its only getter returns a reference type, equals,
   * hashCode and toString all work with nothing set.
   */
  public static class ActionGroupFragmentToGroupMapFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionGroupFragmentToGroupMapFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || ActionGroupFragmentToGroupMapFragment.class != object.getClass()) {
        return false;
      }
      ActionGroupFragmentToGroupMapFragment that = (ActionGroupFragmentToGroupMapFragment) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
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
      // With no groupId the running value is 31, then 961 plus the action id.
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupId")) {
        String groupId = (String) arguments.get("groupId");
        __result.putString("groupId", groupId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupFragment_to_groupMapFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToGroupMapFragment setGroupId(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }

    @Override
    public String toString() {
      return new StringBuilder("ActionGroupFragmentToGroupMapFragment(actionId=")
          .append(getActionId())
          .append("){groupId=")
          .append(getGroupId())
          .append("}")
          .toString();
    }
  }

  /**
   * searchType and recognize are stored boxed and unboxed by their getters, so equals, hashCode
   * and toString need both set; searchTerm alone may be left unset or null.
   */
  public static class ActionGroupFragmentToSearchFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionGroupFragmentToSearchFragment() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || ActionGroupFragmentToSearchFragment.class != object.getClass()) {
        return false;
      }
      ActionGroupFragmentToSearchFragment that = (ActionGroupFragmentToSearchFragment) object;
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
      int result = 1;
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getSearchType();
      // The boolean adds 1 or 0; e.g. term null, type 2 and recognize true give 31, then 963, then
      // 29854 before the action id.
      result = 31 * result + (getRecognize() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchTerm")) {
        String searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      }
      if (arguments.containsKey("searchType")) {
        int searchType = (int) arguments.get("searchType");
        __result.putInt("searchType", searchType);
      }
      if (arguments.containsKey("recognize")) {
        boolean recognize = (boolean) arguments.get("recognize");
        __result.putBoolean("recognize", recognize);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_groupFragment_to_searchFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToSearchFragment setSearchTerm(@Nullable String searchTerm) {
      // Null is allowed and still counts as set for equals and getArguments.
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToSearchFragment setSearchType(int searchType) {
      this.arguments.put("searchType", searchType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGroupFragmentToSearchFragment setRecognize(boolean recognize) {
      this.arguments.put("recognize", recognize);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }

    @SuppressWarnings("unchecked")
    public int getSearchType() {
      return (int) arguments.get("searchType");
    }

    @SuppressWarnings("unchecked")
    public boolean getRecognize() {
      return (boolean) arguments.get("recognize");
    }

    @Override
    public String toString() {
      return new StringBuilder("ActionGroupFragmentToSearchFragment(actionId=")
          .append(getActionId())
          .append("){searchTerm=")
          .append(getSearchTerm())
          .append(", searchType=")
          .append(getSearchType())
          .append(", recognize=")
          .append(getRecognize())
          .append("}")
          .toString();
    }
  }
}
