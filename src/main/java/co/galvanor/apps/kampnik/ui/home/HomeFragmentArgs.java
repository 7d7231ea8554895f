/*
 * Wraps up to three optional navigation arguments, poiId, latitude and longitude, in a map and
 * moves them to and from a Bundle. Only keys that are present are copied in each direction, so an
 * absent argument stays absent rather than taking a default. Builder collects values into its own
 * map, and build copies that map into a new instance. Every getter unboxes the stored value and
 * needs its key to be present; equals, hashCode and toString call all three getters.
 */
package co.galvanor.apps.kampnik.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public HomeFragmentArgs() {
        this.arguments = new HashMap();
    }

    public HomeFragmentArgs(HashMap map) {
        // A shallow copy, so later changes to the caller's map do not reach this instance; the
        // boxed values themselves are immutable.
        HashMap<String, Object> copy = new HashMap<>();
        this.arguments = copy;
        copy.putAll(map);
    }

    @NonNull
    public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HomeFragmentArgs homeFragmentArgs = new HomeFragmentArgs();
        // The class loader is set before any values are read from the bundle.
        bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("poiId")) {
            homeFragmentArgs.arguments.put("poiId", Integer.valueOf(bundle.getInt("poiId")));
        }
        if (bundle.containsKey("latitude")) {
            homeFragmentArgs.arguments.put("latitude", Float.valueOf(bundle.getFloat("latitude")));
        }
        if (bundle.containsKey("longitude")) {
            homeFragmentArgs.arguments.put("longitude", Float.valueOf(bundle.getFloat("longitude")));
        }
        return homeFragmentArgs;
    }

    public float getLatitude() {
        // Unboxing a missing key throws NullPointerException, so callers must know latitude was
        // stored; the same holds for the other two getters.
        return ((Float) this.arguments.get("latitude")).floatValue();
    }

    public float getLongitude() {
        return ((Float) this.arguments.get("longitude")).floatValue();
    }

    public int getPoiId() {
        return ((Integer) this.arguments.get("poiId")).intValue();
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("poiId")) {
            bundle.putInt("poiId", ((Integer) this.arguments.get("poiId")).intValue());
        }
        if (this.arguments.containsKey("latitude")) {
            bundle.putFloat("latitude", ((Float) this.arguments.get("latitude")).floatValue());
        }
        if (this.arguments.containsKey("longitude")) {
            bundle.putFloat("longitude", ((Float) this.arguments.get("longitude")).floatValue());
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomeFragmentArgs.class != obj.getClass()) {
            return false;
        }
        HomeFragmentArgs homeFragmentArgs = (HomeFragmentArgs) obj;
        // Two instances are equal when each key is present in both or in neither and the values
        // match; Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different.
        if (this.arguments.containsKey("poiId") != homeFragmentArgs.arguments.containsKey("poiId") || getPoiId() != homeFragmentArgs.getPoiId() || this.arguments.containsKey("latitude") != homeFragmentArgs.arguments.containsKey("latitude") || Float.compare(homeFragmentArgs.getLatitude(), getLatitude()) != 0 || this.arguments.containsKey("longitude") != homeFragmentArgs.arguments.containsKey("longitude") || Float.compare(homeFragmentArgs.getLongitude(), getLongitude()) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With poiId 0 and both coordinates 0.0f: (0 + 31) * 31 = 961, then 961 * 31 = 29791.
        return ((((getPoiId() + 31) * 31) + Float.floatToIntBits(getLatitude())) * 31) + Float.floatToIntBits(getLongitude());
    }

    public String toString() {
        return "HomeFragmentArgs{poiId=" + getPoiId() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + "}";
    }

    public static class Builder {
        public final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Starts from a copy of existing arguments so one value can be changed without touching
         * the source instance.
         */
        public Builder(HomeFragmentArgs homeFragmentArgs) {
            HashMap copy = new HashMap();
            this.arguments = copy;
            copy.putAll(homeFragmentArgs.arguments);
        }

        @NonNull
        public HomeFragmentArgs build() {
            // The map is copied again in the constructor, so setting values on a reused builder
            // leaves earlier built instances unchanged.
            return new HomeFragmentArgs(this.arguments);
        }

        public float getLatitude() {
            return ((Float) this.arguments.get("latitude")).floatValue();
        }

        public float getLongitude() {
            return ((Float) this.arguments.get("longitude")).floatValue();
        }

        public int getPoiId() {
            return ((Integer) this.arguments.get("poiId")).intValue();
        }

        @NonNull
        public Builder setLatitude(float f) {
            this.arguments.put("latitude", Float.valueOf(f));
            return this;
        }

        @NonNull
        public Builder setLongitude(float f) {
            this.arguments.put("longitude", Float.valueOf(f));
            return this;
        }

        @NonNull
        public Builder setPoiId(int i) {
            this.arguments.put("poiId", Integer.valueOf(i));
            return this;
        }
    }
}
