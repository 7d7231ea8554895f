/*
 * Typed access to the location screen's four string navigation arguments: latitude, longitude,
 * code and name. They are stored in a raw HashMap under their key names. fromBundle copies the
 * keys that are present and rejects null values; toBundle writes back only the keys that are
 * present; Builder assembles a set of arguments from scratch or from a copy. The getters return
 * null for a key that was never set, despite their annotation. equals and hashCode compare both
 * key presence and values.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackLocationFragmentArgs implements NavArgs {
  /**
   * Holds only the keys that were actually supplied, so a missing key and a set value can be told
   * apart.
   */
  public final HashMap arguments = new HashMap();

  public FeedbackLocationFragmentArgs() {
  }

  public FeedbackLocationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the passed map, such as further Builder setters, do
    // not affect this instance.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static FeedbackLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedbackLocationFragmentArgs result = new FeedbackLocationFragmentArgs();
    bundle.setClassLoader(FeedbackLocationFragmentArgs.class.getClassLoader());
    // An absent key is skipped without error and shows up later only as a null getter result; a
    // key that is present with a null value throws IllegalArgumentException.
    if (bundle.containsKey("latitude")) {
      String latitude = bundle.getString("latitude");
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("latitude", latitude);
    }
    if (bundle.containsKey("longitude")) {
      String longitude = bundle.getString("longitude");
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("longitude", longitude);
    }
    if (bundle.containsKey("code")) {
      String code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("code", code);
    }
    if (bundle.containsKey("name")) {
      String name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("name", name);
    }
    return result;
  }

  @NonNull
  public String getLatitude() {
    // Returns null when latitude was never set; callers that parse the value must have supplied
    // it.
    return (String) arguments.get("latitude");
  }

  @NonNull
  public String getLongitude() {
    return (String) arguments.get("longitude");
  }

  @NonNull
  public String getCode() {
    return (String) arguments.get("code");
  }

  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writing only the present keys means fromBundle(toBundle()) keeps the same set of keys.
    Bundle result = new Bundle();
    if (arguments.containsKey("latitude")) {
      String latitude = (String) arguments.get("latitude");
      result.putString("latitude", latitude);
    }
    if (arguments.containsKey("longitude")) {
      String longitude = (String) arguments.get("longitude");
      result.putString("longitude", longitude);
    }
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      result.putString("code", code);
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      result.putString("name", name);
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FeedbackLocationFragmentArgs that = (FeedbackLocationFragmentArgs) object;
    // Each key is checked first for presence on both sides and then for a null-safe equal value,
    // so one side's absent key never equals the other side's set key.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values with a multiplier of 31, using 0 for null. Objects that are equal have
    // equal values, so they produce the same hash.
    int result = 1;
    result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
    result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent arguments appear as "null", for example "FeedbackLocationFragmentArgs{latitude=null,
    // longitude=null, code=null, name=null}" for an empty set.
    return new StringBuilder("FeedbackLocationFragmentArgs{")
        .append("latitude=")
        .append(getLatitude())
        .append(", ")
        .append("longitude=")
        .append(getLongitude())
        .append(", ")
        .append("code=")
        .append(getCode())
        .append(", ")
        .append("name=")
        .append(getName())
        .append("}")
        .toString();
  }

  /**
   * A mutable collector of arguments. build copies the map into a new instance, so the builder can
   * keep changing without altering objects it has already built.
   */
  public static class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(FeedbackLocationFragmentArgs original) {
      // Starts from a copy of an existing set so selected arguments can be overridden.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FeedbackLocationFragmentArgs build() {
      FeedbackLocationFragmentArgs result = new FeedbackLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLatitude(@NonNull String latitude) {
      // A runtime check is needed because the NonNull annotation is not enforced for callers.
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("latitude", latitude);
      return this;
    }

    @NonNull
    public Builder setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("longitude", longitude);
      return this;
    }

    @NonNull
    public Builder setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @NonNull
    public Builder setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public String getLatitude() {
      // Like the outer getters, these return null for keys the builder has not been given.
      return (String) arguments.get("latitude");
    }

    @NonNull
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }

    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }
  }
}
