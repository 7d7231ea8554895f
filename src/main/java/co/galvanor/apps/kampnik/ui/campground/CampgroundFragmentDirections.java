/*
 * Builds the navigation requests the campground screen can issue. Static factories return shared
 * global directions, an argument-free action, or a new builder for actions that carry data. Each
 * builder keeps the values given to its chained setters in its own arguments map. getArguments
 * copies only the keys that were set into a Bundle under the same names, keeping int and float
 * values as primitives. The action id and the stored values together decide equals and hashCode,
 * so two builders with the same values set compare equal and hash alike.
 */
package co.galvanor.apps.kampnik.ui.campground;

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

/**
 * Factory for the navigation actions that leave the campground screen. The global actions are
 * forwarded to NavigationDirections, so they resolve to the same directions wherever they are built.
 */
public class CampgroundFragmentDirections {
  /**
   * Every global action here is one call into NavigationDirections, so this class never builds
   * those directions itself.
   */
  @NonNull
  public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
    return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsNavigation() {
    return NavigationDirections.actionGlobalSettingsNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackNavigation() {
    return NavigationDirections.actionGlobalFeedbackNavigation();
  }

  @NonNull
  public static NavDirections actionGlobalMapFilterFragment() {
    return NavigationDirections.actionGlobalMapFilterFragment();
  }

  /**
   * Returns the builder type declared in NavigationDirections, so this action's arguments are set
   * through that class's setters, not through the nested classes below.
   */
  @NonNull
  public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
    return NavigationDirections.actionGlobalCampgroundFragment();
  }

  @NonNull
  public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
    return NavigationDirections.actionGlobalBrowseNearbyFragment();
  }

  /**
   * Only this campground-specific action needs no builder: ActionOnlyNavDirections carries just
   * the action id and an empty Bundle.
   */
  @NonNull
  public static NavDirections actionCampgroundFragmentToFeedbackCampgroundNavigation() {
    return new ActionOnlyNavDirections(R.id.action_campgroundFragment_to_feedbackCampgroundNavigation);
  }

  /**
   * Each call returns a new builder with an empty map, so values set for one request never carry
   * over into the next one.
   */
  @NonNull
  public static ActionCampgroundFragmentSelf actionCampgroundFragmentSelf() {
    return new ActionCampgroundFragmentSelf();
  }

  @NonNull
  public static ActionCampgroundFragmentToPhotoViewerActivity actionCampgroundFragmentToPhotoViewerActivity(
      ) {
    return new ActionCampgroundFragmentToPhotoViewerActivity();
  }

  @NonNull
  public static ActionCampgroundFragmentToHomeFragment actionCampgroundFragmentToHomeFragment() {
    return new ActionCampgroundFragmentToHomeFragment();
  }

  @NonNull
  public static ActionCampgroundFragmentToRecreationAreaFragment actionCampgroundFragmentToRecreationAreaFragment(
      ) {
    return new ActionCampgroundFragmentToRecreationAreaFragment();
  }

  @NonNull
  public static ActionCampgroundFragmentToGroupPickerFragment actionCampgroundFragmentToGroupPickerFragment(
      ) {
    return new ActionCampgroundFragmentToGroupPickerFragment();
  }

  /**
   * Request that reopens the campground screen for another point of interest. poiId is an int,
   * while poiType, latitude and longitude are strings here.
   */
  public static class ActionCampgroundFragmentSelf implements NavDirections {
    /**
     * Holds only the arguments a setter has stored, and a key stored with a null value still
     * counts as set. The map is public and mutable, so anything written into it directly also
     * reaches getArguments, equals and the getters.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method of the outer class.
     */
    private ActionCampgroundFragmentSelf() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentSelf setPoiId(int poiId) {
      // The int is autoboxed to Integer; getPoiId and getArguments unbox it again through an (int)
      // cast.
      this.arguments.put("poiId", poiId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentSelf setTitle(@Nullable String title) {
      // A null title is stored as well, so the key exists and getArguments writes a null string
      // under "title".
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionCampgroundFragmentSelf setPoiType(@NonNull String poiType) {
      // Null is refused here with IllegalArgumentException, before anything is stored, so the map
      // never gains a poiType key from a failed call; latitude and longitude below follow the same
      // rule.
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      return this;
    }

    @NonNull
    public ActionCampgroundFragmentSelf setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public ActionCampgroundFragmentSelf setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call and copies only the keys present in the map, each with
      // the put method matching its type. A builder with nothing set therefore yields an empty
      // Bundle.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("poiId")) {
        // Only setPoiId writes this key through the class's methods, so the stored value is an
        // Integer and the cast unboxes it.
        int poiId = (int) arguments.get("poiId");
        __outArguments.putInt("poiId", poiId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outArguments.putString("title", title);
      }
      if (arguments.containsKey("poiType")) {
        String poiType = (String) arguments.get("poiType");
        __outArguments.putString("poiType", poiType);
      }
      if (arguments.containsKey("latitude")) {
        String latitude = (String) arguments.get("latitude");
        __outArguments.putString("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        String longitude = (String) arguments.get("longitude");
        __outArguments.putString("longitude", longitude);
      }
      return __outArguments;
    }

    /**
     * A fixed resource id, so two instances of this class always agree on it; it still takes part
     * in equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_campgroundFragment_self;
    }

    /**
     * The (int) cast unboxes the stored Integer, so poiId must have been set before this getter is
     * called.
     */
    @SuppressWarnings("unchecked")
    public int getPoiId() {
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCampgroundFragmentSelf that = (ActionCampgroundFragmentSelf) object;
      // Presence of each key is compared before its value. A title set to null therefore differs
      // from a title never set, even though both getters return null.
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      if (getPoiId() != that.getPoiId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-safe comparison: two nulls match, otherwise String.equals decides.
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
      // Uses the usual multiply-by-31 scheme over the same values equals compares, so equal
      // builders produce equal hashes. A null string adds 0 at its step.
      int result = 1;
      // Reads poiId through its getter, so poiId must be set before hashing. toString below has
      // the same requirement.
      result = 31 * result + getPoiId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds a readable string from every getter, for example
      // ActionCampgroundFragmentSelf(actionId=...){poiId=7, title=null, poiType=..., latitude=...,
      // longitude=...}.
      return "ActionCampgroundFragmentSelf(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + ", title=" + getTitle()
          + ", poiType=" + getPoiType()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }
  }

  /**
   * Request that opens the photo viewer. It carries a JSON string, a photo type and a position
   * index; json and photoType may be null.
   */
  public static class ActionCampgroundFragmentToPhotoViewerActivity implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionCampgroundFragmentToPhotoViewerActivity() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToPhotoViewerActivity setJson(@Nullable String json) {
      // The string is stored as given; nothing here parses or checks it.
      this.arguments.put("json", json);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToPhotoViewerActivity setPhotoType(@Nullable String photoType) {
      this.arguments.put("photoType", photoType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToPhotoViewerActivity setIndex(int index) {
      // Stored boxed. getIndex, hashCode and toString all unbox it, so index must be set before
      // any of them runs.
      this.arguments.put("index", index);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Follows the same presence-based copy as the self action: json and photoType go in as
      // strings and index as an int.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("json")) {
        String json = (String) arguments.get("json");
        __outArguments.putString("json", json);
      }
      if (arguments.containsKey("photoType")) {
        String photoType = (String) arguments.get("photoType");
        __outArguments.putString("photoType", photoType);
      }
      if (arguments.containsKey("index")) {
        int index = (int) arguments.get("index");
        __outArguments.putInt("index", index);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_campgroundFragment_to_photoViewerActivity;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getJson() {
      return (String) arguments.get("json");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPhotoType() {
      return (String) arguments.get("photoType");
    }

    @SuppressWarnings("unchecked")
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
      // The cast cannot fail, because the getClass check above already ensured both objects are of
      // this exact class.
      ActionCampgroundFragmentToPhotoViewerActivity that = (ActionCampgroundFragmentToPhotoViewerActivity) object;
      if (arguments.containsKey("json") != that.arguments.containsKey("json")) {
        return false;
      }
      if (getJson() != null ? !getJson().equals(that.getJson()) : that.getJson() != null) {
        return false;
      }
      if (arguments.containsKey("photoType") != that.arguments.containsKey("photoType")) {
        return false;
      }
      if (getPhotoType() != null ? !getPhotoType().equals(that.getPhotoType()) : that.getPhotoType() != null) {
        return false;
      }
      if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
        return false;
      }
      // Compared as primitive ints once the key's presence matches on both sides.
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
      // Worked example with json null, photoType null and index 2: result goes 1, then 31, then
      // 961, then 29793, and finally 31 times 29793 plus the action id.
      result = 31 * result + (getJson() != null ? getJson().hashCode() : 0);
      result = 31 * result + (getPhotoType() != null ? getPhotoType().hashCode() : 0);
      result = 31 * result + getIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCampgroundFragmentToPhotoViewerActivity(actionId=" + getActionId() + "){"
          + "json=" + getJson()
          + ", photoType=" + getPhotoType()
          + ", index=" + getIndex()
          + "}";
    }
  }

  /**
   * Request back to the home screen with a point id and a position. Unlike the self action,
   * latitude and longitude are floats here.
   */
  public static class ActionCampgroundFragmentToHomeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionCampgroundFragmentToHomeFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToHomeFragment setPoiId(int poiId) {
      this.arguments.put("poiId", poiId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToHomeFragment setLatitude(float latitude) {
      // Stored as a boxed Float, which getArguments later writes with putFloat.
      this.arguments.put("latitude", latitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToHomeFragment setLongitude(float longitude) {
      this.arguments.put("longitude", longitude);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("poiId")) {
        int poiId = (int) arguments.get("poiId");
        __outArguments.putInt("poiId", poiId);
      }
      if (arguments.containsKey("latitude")) {
        // Only setLatitude writes this key through the class's methods, so the stored value is a
        // Float and the cast unboxes it.
        float latitude = (float) arguments.get("latitude");
        __outArguments.putFloat("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        float longitude = (float) arguments.get("longitude");
        __outArguments.putFloat("longitude", longitude);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_campgroundFragment_to_homeFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPoiId() {
      return (int) arguments.get("poiId");
    }

    /**
     * Like getPoiId, this unboxes the stored value, so latitude must be set first; the same holds
     * for getLongitude.
     */
    @SuppressWarnings("unchecked")
    public float getLatitude() {
      return (float) arguments.get("latitude");
    }

    @SuppressWarnings("unchecked")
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
      ActionCampgroundFragmentToHomeFragment that = (ActionCampgroundFragmentToHomeFragment) object;
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      if (getPoiId() != that.getPoiId()) {
        return false;
      }
      if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
        return false;
      }
      // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
      // This keeps equals consistent with floatToIntBits in hashCode.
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
      // floatToIntBits turns each coordinate into its IEEE 754 bit pattern. Floats that
      // Float.compare treats as equal therefore hash the same.
      result = 31 * result + Float.floatToIntBits(getLatitude());
      result = 31 * result + Float.floatToIntBits(getLongitude());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCampgroundFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }
  }

  /**
   * Request that opens the recreation area screen with an optional id and display name, both
   * nullable strings.
   */
  public static class ActionCampgroundFragmentToRecreationAreaFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionCampgroundFragmentToRecreationAreaFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToRecreationAreaFragment setRecId(@Nullable String recId) {
      // Null is accepted and stored, so a null recId still marks the key as set for getArguments
      // and equals.
      this.arguments.put("recId", recId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToRecreationAreaFragment setRecAreaName(
        @Nullable String recAreaName) {
      this.arguments.put("recAreaName", recAreaName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Presence, not value, decides what is copied, so a null set through a setter still appears
      // in the Bundle as a null string.
      if (arguments.containsKey("recId")) {
        String recId = (String) arguments.get("recId");
        __outArguments.putString("recId", recId);
      }
      if (arguments.containsKey("recAreaName")) {
        String recAreaName = (String) arguments.get("recAreaName");
        __outArguments.putString("recAreaName", recAreaName);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // This id and the two strings are all that equals and hashCode look at for this action.
      return R.id.action_campgroundFragment_to_recreationAreaFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecId() {
      return (String) arguments.get("recId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecAreaName() {
      return (String) arguments.get("recAreaName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCampgroundFragmentToRecreationAreaFragment that = (ActionCampgroundFragmentToRecreationAreaFragment) object;
      if (arguments.containsKey("recId") != that.arguments.containsKey("recId")) {
        return false;
      }
      // Null-safe comparison of the id; the same pattern is applied to the name below.
      if (getRecId() != null ? !getRecId().equals(that.getRecId()) : that.getRecId() != null) {
        return false;
      }
      if (arguments.containsKey("recAreaName") != that.arguments.containsKey("recAreaName")) {
        return false;
      }
      if (getRecAreaName() != null ? !getRecAreaName().equals(that.getRecAreaName()) : that.getRecAreaName() != null) {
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
      // Worked example with recId "A" and recAreaName null: 31*1 + 65 gives 96, 31*96 + 0 gives
      // 2976, then 31*2976 plus the action id.
      result = 31 * result + (getRecId() != null ? getRecId().hashCode() : 0);
      result = 31 * result + (getRecAreaName() != null ? getRecAreaName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCampgroundFragmentToRecreationAreaFragment(actionId=" + getActionId() + "){"
          + "recId=" + getRecId()
          + ", recAreaName=" + getRecAreaName()
          + "}";
    }
  }

  /**
   * Request that opens the group picker, carrying only the point id.
   */
  public static class ActionCampgroundFragmentToGroupPickerFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionCampgroundFragmentToGroupPickerFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCampgroundFragmentToGroupPickerFragment setPoiId(int poiId) {
      this.arguments.put("poiId", poiId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // If setPoiId was never called, the Bundle comes back empty.
      if (arguments.containsKey("poiId")) {
        int poiId = (int) arguments.get("poiId");
        __outArguments.putInt("poiId", poiId);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_campgroundFragment_to_groupPickerFragment;
    }

    /**
     * Unboxes the stored Integer, so poiId must have been set; hashCode and toString call this
     * getter too.
     */
    @SuppressWarnings("unchecked")
    public int getPoiId() {
      return (int) arguments.get("poiId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCampgroundFragmentToGroupPickerFragment that = (ActionCampgroundFragmentToGroupPickerFragment) object;
      // If presence differs, the builders are unequal without comparing values.
      if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
        return false;
      }
      if (getPoiId() != that.getPoiId()) {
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
      // Worked example with poiId 5: 31*1 + 5 gives 36, then 31*36, which is 1116, plus the action
      // id.
      result = 31 * result + getPoiId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // ActionCampgroundFragmentToGroupPickerFragment(actionId=...){poiId=5}.
      return "ActionCampgroundFragmentToGroupPickerFragment(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + "}";
    }
  }
}
