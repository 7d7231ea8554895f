/*
 * Creates the NavDirections objects that the park screen hands to the navigation controller. Each
 * of the four nested action types stores its arguments in a HashMap that chainable setters fill.
 * Its getArguments copies only the keys that were set into a Bundle, and its getActionId returns a
 * fixed action id from R. The global actions are passed through unchanged from
 * NavigationDirections. Two action objects are equal only when they have the same keys set, the
 * same values and the same action id.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;
import co.galvanor.apps.kampnik.NavigationDirections;

/**
 * Factory methods for every navigation action that can start from the park screen; actions shared
 * with other screens are delegated to NavigationDirections.
 */
public class ParkFragmentDirections {
  /**
   * Returns a new action with no arguments set. Callers chain setPoiId and setTitle on it before
   * navigating, and each call yields a separate instance.
   */
  @NonNull
  public static ActionParkFragmentToCampgroundFragment actionParkFragmentToCampgroundFragment() {
    return new ActionParkFragmentToCampgroundFragment();
  }

  @NonNull
  public static ActionParkFragmentToParkHoursFragment actionParkFragmentToParkHoursFragment() {
    return new ActionParkFragmentToParkHoursFragment();
  }

  @NonNull
  public static ActionParkFragmentToHomeFragment actionParkFragmentToHomeFragment() {
    return new ActionParkFragmentToHomeFragment();
  }

  /**
   * Returns the ActionGlobalCampgroundFragment that NavigationDirections builds, not a class declared here.
   */
  @NonNull
  public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment(
  ) {
    return NavigationDirections.actionGlobalCampgroundFragment();
  }

  /**
   * Returned only as a plain NavDirections, so the park screen reaches the map filter destination
   * through whatever action NavigationDirections builds.
   */
  @NonNull
  public static NavDirections actionGlobalMapFilterFragment() {
    return NavigationDirections.actionGlobalMapFilterFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
    return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackNavigation() {
    return NavigationDirections.actionGlobalFeedbackNavigation();
  }

  /**
   * Targets an activity rather than a fragment. The action needs setIndex before getIndex,
   * hashCode or toString can be called without throwing.
   */
  @NonNull
  public static ActionParkFragmentToPhotoViewerActivity actionParkFragmentToPhotoViewerActivity() {
    return new ActionParkFragmentToPhotoViewerActivity();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsNavigation() {
    return NavigationDirections.actionGlobalSettingsNavigation();
  }

  /**
   * Carries a point id and an optional title to the campground destination.
   */
  public static class ActionParkFragmentToCampgroundFragment implements NavDirections {
    /**
     * Keys match the Bundle keys the destination reads. Values stay boxed (Integer, String) until
     * getArguments or a getter casts them back.
     */
    public final HashMap arguments = new HashMap();

    private ActionParkFragmentToCampgroundFragment() {
    }

    @NonNull
    public ActionParkFragmentToCampgroundFragment setPoiId(int poiId) {
      // Autoboxes to Integer. Calling the setter again replaces the earlier value.
      this.arguments.put("poiId", poiId);
      return this;
    }

    @NonNull
    public ActionParkFragmentToCampgroundFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Keys that were never set are left out of the Bundle entirely, so the destination sees them
      // as absent rather than as 0 or null.
      if (arguments.containsKey("poiId")) {
        int poiId = (int) arguments.get("poiId");
        __result.putInt("poiId", poiId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkFragment_to_campgroundFragment;
    }

    public int getPoiId() {
      // Requires setPoiId to have been called. A missing key yields null, and unboxing it in the
      // int cast throws NullPointerException. hashCode and toString call this getter too.
      return (int) arguments.get("poiId");
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkFragmentToCampgroundFragment that = (ActionParkFragmentToCampgroundFragment) object;
      // Key presence is compared before values. So an action given setTitle(null) is not equal to
      // one whose title was never set, even though getTitle returns null for both.
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      if (getPoiId() != that.getPoiId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Two null titles match, while a null title and a non-null title do not.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
      // Standard 31-multiplier hash. For poiId 5, a null title and action id X: 1 becomes 31+5 =
      // 36, then 36*31+0 = 1116, then 1116*31+X = 34596+X. Key presence is not mixed in, so equal
      // objects still hash alike.
      result = 31 * result + getPoiId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkFragmentToCampgroundFragment(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Carries the park's JSON text to the hours screen, which parses it there.
   */
  public static class ActionParkFragmentToParkHoursFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionParkFragmentToParkHoursFragment() {
    }

    @NonNull
    public ActionParkFragmentToParkHoursFragment setJson(@Nullable String json) {
      this.arguments.put("json", json);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("json")) {
        String json = (String) arguments.get("json");
        __result.putString("json", json);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkFragment_to_parkHoursFragment;
    }

    @Nullable
    public String getJson() {
      return (String) arguments.get("json");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkFragmentToParkHoursFragment that = (ActionParkFragmentToParkHoursFragment) object;
      // Same presence-then-value order as the campground action: an explicit null json is not
      // equal to an unset one.
      if (arguments.containsKey("json") != that.arguments.containsKey("json")) {
        return false;
      }
      if (getJson() != null ? !getJson().equals(that.getJson()) : that.getJson() != null) {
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
      result = 31 * result + (getJson() != null ? getJson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkFragmentToParkHoursFragment(actionId=" + getActionId() + "){"
          + "json=" + getJson()
          + "}";
    }
  }

  /**
   * Carries a point id and a coordinate pair to the home destination, with latitude and longitude
   * stored as boxed floats.
   */
  public static class ActionParkFragmentToHomeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionParkFragmentToHomeFragment() {
    }

    @NonNull
    public ActionParkFragmentToHomeFragment setPoiId(int poiId) {
      this.arguments.put("poiId", poiId);
      return this;
    }

    @NonNull
    public ActionParkFragmentToHomeFragment setLatitude(float latitude) {
      this.arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public ActionParkFragmentToHomeFragment setLongitude(float longitude) {
      this.arguments.put("longitude", longitude);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("poiId")) {
        int poiId = (int) arguments.get("poiId");
        __result.putInt("poiId", poiId);
      }
      if (arguments.containsKey("latitude")) {
        // The cast unboxes a Float. setLatitude takes a float, so the stored value is always a
        // Float.
        float latitude = (float) arguments.get("latitude");
        __result.putFloat("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        float longitude = (float) arguments.get("longitude");
        __result.putFloat("longitude", longitude);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkFragment_to_homeFragment;
    }

    public int getPoiId() {
      return (int) arguments.get("poiId");
    }

    public float getLatitude() {
      // Like getPoiId, throws NullPointerException when the coordinate was never set.
      return (float) arguments.get("latitude");
    }

    public float getLongitude() {
      return (float) arguments.get("longitude");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkFragmentToHomeFragment that = (ActionParkFragmentToHomeFragment) object;
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      if (getPoiId() != that.getPoiId()) {
        return false;
      }
      if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
        return false;
      }
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
      // the floatToIntBits values used in hashCode.
      if (Float.compare(that.getLatitude(), getLatitude()) != 0) {
        return false;
      }
      if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
        return false;
      }
      if (Float.compare(that.getLongitude(), getLongitude()) != 0) {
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
      result = 31 * result + getPoiId();
      // floatToIntBits hashes the exact bit pattern. For example, 0.0f and -0.0f give different
      // hashes, consistent with equals.
      result = 31 * result + Float.floatToIntBits(getLatitude());
      result = 31 * result + Float.floatToIntBits(getLongitude());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }
  }

  /**
   * Carries photo JSON and a starting index to the photo viewer activity.
   */
  public static class ActionParkFragmentToPhotoViewerActivity implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionParkFragmentToPhotoViewerActivity() {
    }

    @NonNull
    public ActionParkFragmentToPhotoViewerActivity setJson(@Nullable String json) {
      this.arguments.put("json", json);
      return this;
    }

    @NonNull
    public ActionParkFragmentToPhotoViewerActivity setIndex(int index) {
      // Stored as given. Nothing here checks the index against the number of photos in the JSON.
      this.arguments.put("index", index);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("json")) {
        String json = (String) arguments.get("json");
        __result.putString("json", json);
      }
      if (arguments.containsKey("index")) {
        int index = (int) arguments.get("index");
        __result.putInt("index", index);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_parkFragment_to_photoViewerActivity;
    }

    @Nullable
    public String getJson() {
      return (String) arguments.get("json");
    }

    public int getIndex() {
      return (int) arguments.get("index");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionParkFragmentToPhotoViewerActivity that = (ActionParkFragmentToPhotoViewerActivity) object;
      if (arguments.containsKey("json") != that.arguments.containsKey("json")) {
        return false;
      }
      if (getJson() != null ? !getJson().equals(that.getJson()) : that.getJson() != null) {
        return false;
      }
      if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
        return false;
      }
      if (getIndex() != that.getIndex()) {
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
      result = 31 * result + (getJson() != null ? getJson().hashCode() : 0);
      // getIndex throws when index is unset, so both arguments must be set before the action is
      // hashed or used as a map key.
      result = 31 * result + getIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParkFragmentToPhotoViewerActivity(actionId=" + getActionId() + "){"
          + "json=" + getJson()
          + ", index=" + getIndex()
          + "}";
    }
  }
}
