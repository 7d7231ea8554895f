/*
 * Holds the optional allowCurrentLocation navigation argument in a raw map, and reads it from and
 * writes it to a Bundle under the same key. The key is copied only when present, so an absent
 * value stays absent instead of becoming false. getAllowCurrentLocation, hashCode and toString
 * require the key to be set, because casting a missing value to boolean throws
 * NullPointerException. The Builder copies the map both ways, so args and builders never share
 * entries.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchLocationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public SearchLocationFragmentArgs() {
    }

    public SearchLocationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SearchLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchLocationFragmentArgs __result = new SearchLocationFragmentArgs();
        // The class loader is set before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(SearchLocationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("allowCurrentLocation")) {
            boolean allowCurrentLocation;
            allowCurrentLocation = bundle.getBoolean("allowCurrentLocation");
            __result.arguments.put("allowCurrentLocation", allowCurrentLocation);
        }
        return __result;
    }

    public boolean getAllowCurrentLocation() {
        return (boolean) arguments.get("allowCurrentLocation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("allowCurrentLocation")) {
            boolean allowCurrentLocation = (boolean) arguments.get("allowCurrentLocation");
            __result.putBoolean("allowCurrentLocation", allowCurrentLocation);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchLocationFragmentArgs that = (SearchLocationFragmentArgs) object;
        // Presence is compared first, so an instance with the key set never equals one without it.
        if (arguments.containsKey("allowCurrentLocation") != that.arguments.containsKey("allowCurrentLocation")) {
            return false;
        }
        if (getAllowCurrentLocation() != that.getAllowCurrentLocation()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the flag, giving 32 for true and 31 for false.
        result = 31 * result + (getAllowCurrentLocation() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchLocationFragmentArgs{"
                + "allowCurrentLocation=" + getAllowCurrentLocation()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Copies the other instance's map entries, so setters here leave the original unchanged.
         */
        public Builder(SearchLocationFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SearchLocationFragmentArgs build() {
            // The constructor copies the map, so later builder calls do not alter an already built
            // instance.
            SearchLocationFragmentArgs result = new SearchLocationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public SearchLocationFragmentArgs.Builder setAllowCurrentLocation(boolean allowCurrentLocation) {
            arguments.put("allowCurrentLocation", allowCurrentLocation);
            return this;
        }

        public boolean getAllowCurrentLocation() {
            return (boolean) arguments.get("allowCurrentLocation");
        }
    }
}
