/*
 * Holds the navigation arguments of the search-results screen (near, latitude, longitude,
 * maxResults) in one untyped map that is keyed by argument name. fromBundle copies present keys
 * out of a Bundle, toBundle writes them back, and the Builder fills a map of its own before build
 * copies it in. Any key that was never supplied is left out of the map rather than stored as a
 * default, so presence matters. equals, hashCode and toString all read maxResults through
 * getMaxResults, which unboxes the stored value, so they need that key to be present.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchResultsFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  public SearchResultsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  public SearchResultsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the caller's map, such as a Builder's, do not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint({"RestrictedApi"})
  public static SearchResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchResultsFragmentArgs __result = new SearchResultsFragmentArgs();
    // The class loader is set before any read, so the Bundle unparcels its contents with the app's
    // classes.
    bundle.setClassLoader(SearchResultsFragmentArgs.class.getClassLoader());
    // A missing key is skipped and stays absent from the map, but a key that is present with a
    // null value is rejected below.
    if (bundle.containsKey("near")) {
      String near;
      near = bundle.getString("near");
      if (near == null) {
        throw new IllegalArgumentException("Argument \"near\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("near", near);
    }
    if (bundle.containsKey("latitude")) {
      String latitude;
      latitude = bundle.getString("latitude");
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("latitude", latitude);
    }
    if (bundle.containsKey("longitude")) {
      String longitude;
      longitude = bundle.getString("longitude");
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("longitude", longitude);
    }
    if (bundle.containsKey("maxResults")) {
      int maxResults;
      // getInt would return 0 for a missing key, but the containsKey guard means only stored
      // values are copied.
      maxResults = bundle.getInt("maxResults");
      __result.arguments.put("maxResults", maxResults);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SearchResultsFragmentArgs.class != object.getClass()) {
        return false;
    }
    SearchResultsFragmentArgs that = (SearchResultsFragmentArgs) object;
    // Each argument is compared first on presence and then on value, so an absent key and a
    // present one never match even when both getters return null.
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
    // Unboxes both maxResults values, so both instances must hold that key.
    if (getMaxResults() != that.getMaxResults()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public String getLatitude() {
    return (String) arguments.get("latitude");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public String getLongitude() {
    return (String) arguments.get("longitude");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  public int getMaxResults() {
    // The cast unboxes the stored Integer, so this needs maxResults to be present; casting a
    // missing (null) value throws NullPointerException.
    return (int) arguments.get("maxResults");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public String getNear() {
    return (String) arguments.get("near");
  }

  @Override
  @SuppressLint("RestrictedApi")
  public int hashCode() {
    // Folds each field in with multiplier 31. With only maxResults=50 set, the result is
    // ((((1*31+0)*31+0)*31+0)*31+50) = 923521+50 = 923571.
    int result = 1;
    result = 31 * result + (getNear() != null ? getNear().hashCode() : 0);
    result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
    result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
    result = 31 * result + getMaxResults();
    return result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys that are present, so passing the result through fromBundle gives back
    // the same set of keys and values.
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
      int maxResults = (int) arguments.get("maxResults");
      __outBundle.putInt("maxResults", maxResults);
    }
    return __outBundle;
  }

  @Override
  @SuppressLint("RestrictedApi")
  public String toString() {
    return "SearchResultsFragmentArgs{"
        + "near=" + getNear()
        + ", latitude=" + getLatitude()
        + ", longitude=" + getLongitude()
        + ", maxResults=" + getMaxResults()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public Builder(SearchResultsFragmentArgs original) {
      // Seeds the builder with the current arguments, so a caller can change one value and keep
      // the others.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("RestrictedApi")
    public Builder() {
    }

    @NonNull
    public SearchResultsFragmentArgs build() {
      // The constructor copies this map, so a builder can be reused after build without changing
      // instances it built earlier.
      SearchResultsFragmentArgs result = new SearchResultsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public String getLatitude() {
      return (String) arguments.get("latitude");
    }

    @NonNull
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }

    /**
     * Like the outer getter, this needs maxResults to have been set or copied in.
     */
    public int getMaxResults() {
      return (int) arguments.get("maxResults");
    }

    @NonNull
    public String getNear() {
      return (String) arguments.get("near");
    }

    @NonNull
    public Builder setLatitude(@NonNull String latitude) {
      // The null check runs even though the parameter is annotated, so callers that ignore the
      // annotation still fail at once with the argument's name.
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
    public Builder setMaxResults(int maxResults) {
      // No range check is made here; any int, including 0 or a negative value, is stored as it is.
      this.arguments.put("maxResults", maxResults);
      return this;
    }

    @NonNull
    public Builder setNear(@NonNull String near) {
      if (near == null) {
        throw new IllegalArgumentException("Argument \"near\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("near", near);
      return this;
    }
  }
}
