/*
 * Carries the five navigation arguments for the campground screen (a point-of-interest id, an
 * optional title, a type, and a latitude and longitude kept as strings) in one shared key-to-value
 * map. fromBundle reads the map from a Bundle, and toBundle writes it back. The getters read that
 * same map. The nested Builder fills its own map, and build copies it into a new instance, so
 * later edits to the builder do not change args that were already built.
 */
package co.galvanor.apps.kampnik.ui.campground;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CampgroundFragmentArgs implements NavArgs {

    /**
     * Only keys that were actually supplied are stored here, so "absent" and "present with a null
     * value" stay distinct. For example, title can be missing, or it can be present and null.
     */
    public final HashMap arguments = new HashMap<>();

    public CampgroundFragmentArgs() {
    }

    /**
     * The map is copied with putAll, so the caller's map and this instance do not share later
     * changes.
     */
    public CampgroundFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CampgroundFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CampgroundFragmentArgs fragmentArgs = new CampgroundFragmentArgs();
        bundle.setClassLoader(CampgroundFragmentArgs.class.getClassLoader());
        // The containsKey guard matters because getInt would return 0 for a missing key, which
        // would turn "no id" into id 0.
        if (bundle.containsKey("poiId")) {
            int poiId;
            poiId = bundle.getInt("poiId");
            fragmentArgs.arguments.put("poiId", poiId);
        }

        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            fragmentArgs.arguments.put("title", title);
        }
        if (bundle.containsKey("poiType")) {
            String poiType;
            poiType = bundle.getString("poiType");
            if (poiType == null) {
                throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
            }
            fragmentArgs.arguments.put("poiType", poiType);
        }
        if (bundle.containsKey("latitude")) {
            String latitude;
            latitude = bundle.getString("latitude");
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            fragmentArgs.arguments.put("latitude", latitude);
        }
        if (bundle.containsKey("longitude")) {
            String longitude;
            longitude = bundle.getString("longitude");
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            fragmentArgs.arguments.put("longitude", longitude);
        }
        return fragmentArgs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CampgroundFragmentArgs.class != object.getClass()) {
            return false;
        }
        CampgroundFragmentArgs that = (CampgroundFragmentArgs) object;
        if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
            return false;
        }
        // Unboxing the stored Integer needs poiId to be present in this instance.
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
        return true;
    }

    @NonNull
    public String getLatitude() {
        return (String) arguments.get("latitude");
    }

    @NonNull
    public String getLongitude() {
        return (String) arguments.get("longitude");
    }

    @SuppressWarnings("unchecked")
    public int getPoiId() {
        // The cast unboxes the stored Integer, so poiId must have been supplied before this is
        // called. toString and hashCode also depend on this.
        return (Integer) arguments.get("poiId");
    }

    @NonNull
    public String getPoiType() {
        return (String) arguments.get("poiType");
    }

    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getPoiId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
        result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
        result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("poiId")) {
            int poiId = (Integer) arguments.get("poiId");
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

    @Override
    public String toString() {
        return "CampgroundFragmentArgs{"
                + "poiId=" + getPoiId()
                + ", title=" + getTitle()
                + ", poiType=" + getPoiType()
                + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude()
                + "}";
    }

    /**
     * Allows the arguments to be changed one key at a time before a single build. Each setter
     * returns the builder so calls can be chained.
     */
    public static class Builder {

        public final HashMap arguments = new HashMap<>();

        /**
         * Starts from a copy of an existing instance's entries, so changes made through the
         * builder leave the original unchanged.
         */
        public Builder(CampgroundFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public CampgroundFragmentArgs build() {
            // The constructor copies this map, so the builder can be reused or changed after build
            // without affecting the result.
            CampgroundFragmentArgs result = new CampgroundFragmentArgs(arguments);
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

        @SuppressWarnings("unchecked")
        public int getPoiId() {
            return (Integer) arguments.get("poiId");
        }

        @NonNull
        public String getPoiType() {
            return (String) arguments.get("poiType");
        }

        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @NonNull
        public Builder setLatitude(@NonNull String latitude) {
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            arguments.put("latitude", latitude);
            return this;
        }

        @NonNull
        public Builder setLongitude(@NonNull String longitude) {
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            arguments.put("longitude", longitude);
            return this;
        }

        @NonNull
        public Builder setPoiId(int poiId) {
            // The int is boxed into an Integer, which getPoiId later unboxes.
            arguments.put("poiId", poiId);
            return this;
        }

        @NonNull
        public Builder setPoiType(@NonNull String poiType) {
            if (poiType == null) {
                throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("poiType", poiType);
            return this;
        }

        @NonNull
        public Builder setTitle(@Nullable String title) {
            arguments.put("title", title);
            return this;
        }
    }
}
