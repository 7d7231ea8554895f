/*
 * Holds the navigation arguments for the campground feedback screen, a single int poiId kept in a
 * raw HashMap, with conversions to and from a Bundle and a Builder for making them. fromBundle
 * copies poiId only when the bundle has it and toBundle writes it only when present, so a round
 * trip keeps a missing key missing. equals checks both presence and value, while hashCode and
 * toString read the value directly.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackCampgroundFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "poiId", boxed as an Integer, is the only key read or
     * written.
     */
    public final HashMap arguments = new HashMap();

    public FeedbackCampgroundFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public FeedbackCampgroundFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FeedbackCampgroundFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FeedbackCampgroundFragmentArgs __result = new FeedbackCampgroundFragmentArgs();
        // Sets the class loader before any read, so bundle values are unparcelled with this
        // class's loader.
        bundle.setClassLoader(FeedbackCampgroundFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("poiId")) {
            int poiId;
            poiId = bundle.getInt("poiId");
            __result.arguments.put("poiId", poiId);
        }
        return __result;
    }

    public int getPoiId() {
        // Unboxes the stored Integer, so the key must be present.
        return (int) arguments.get("poiId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("poiId")) {
            int poiId = (int) arguments.get("poiId");
            __result.putInt("poiId", poiId);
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
        FeedbackCampgroundFragmentArgs that = (FeedbackCampgroundFragmentArgs) object;
        // Args with and without poiId are never equal, whatever their values.
        if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
            return false;
        }
        if (getPoiId() != that.getPoiId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: poiId 5 gives 31 * 1 + 5 = 36.
        result = 31 * result + getPoiId();
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackCampgroundFragmentArgs{"
                + "poiId=" + getPoiId()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(FeedbackCampgroundFragmentArgs original) {
            // Copies entries into the builder's own map, so later setters leave the original args
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public FeedbackCampgroundFragmentArgs build() {
            // The constructor copies the map again, so the builder can keep changing after
            // build().
            FeedbackCampgroundFragmentArgs result = new FeedbackCampgroundFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPoiId(int poiId) {
            arguments.put("poiId", poiId);
            return this;
        }

        public int getPoiId() {
            return (int) arguments.get("poiId");
        }
    }
}
