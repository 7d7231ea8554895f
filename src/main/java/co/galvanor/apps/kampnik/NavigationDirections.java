package co.galvanor.apps.kampnik;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of the main navigation graph; every screen's Directions class delegates to it.
 */
public class NavigationDirections {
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
    public final HashMap arguments = new HashMap();

    private ActionGlobalBrowseNearbyFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalBrowseNearbyFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalBrowseNearbyFragment setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalBrowseNearbyFragment setLongitude(@NonNull String longitude) {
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
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("title")) {
        __outArguments.putString("title", (String) arguments.get("title"));
      }
      if (arguments.containsKey("latitude")) {
        __outArguments.putString("latitude", (String) arguments.get("latitude"));
      }
      if (arguments.containsKey("longitude")) {
        __outArguments.putString("longitude", (String) arguments.get("longitude"));
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_browseNearbyFragment;
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public String getLatitude() {
      return (String) arguments.get("latitude");
    }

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
      ActionGlobalBrowseNearbyFragment that = (ActionGlobalBrowseNearbyFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalBrowseNearbyFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }
  }

  public static class ActionGlobalCampgroundFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    private ActionGlobalCampgroundFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCampgroundFragment setPoiId(int poiId) {
      this.arguments.put("poiId", poiId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCampgroundFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCampgroundFragment setPoiType(@NonNull String poiType) {
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCampgroundFragment setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCampgroundFragment setLongitude(@NonNull String longitude) {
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
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("poiId")) {
        __outArguments.putInt("poiId", (int) arguments.get("poiId"));
      }
      if (arguments.containsKey("title")) {
        __outArguments.putString("title", (String) arguments.get("title"));
      }
      if (arguments.containsKey("poiType")) {
        __outArguments.putString("poiType", (String) arguments.get("poiType"));
      }
      if (arguments.containsKey("latitude")) {
        __outArguments.putString("latitude", (String) arguments.get("latitude"));
      }
      if (arguments.containsKey("longitude")) {
        __outArguments.putString("longitude", (String) arguments.get("longitude"));
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_campgroundFragment;
    }

    public int getPoiId() {
      return (int) arguments.get("poiId");
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    public String getPoiType() {
      return (String) arguments.get("poiType");
    }

    @NonNull
    public String getLatitude() {
      return (String) arguments.get("latitude");
    }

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
      ActionGlobalCampgroundFragment that = (ActionGlobalCampgroundFragment) object;
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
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
      return "ActionGlobalCampgroundFragment(actionId=" + getActionId() + "){"
          + "poiId=" + getPoiId()
          + ", title=" + getTitle()
          + ", poiType=" + getPoiType()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + "}";
    }
  }
}
