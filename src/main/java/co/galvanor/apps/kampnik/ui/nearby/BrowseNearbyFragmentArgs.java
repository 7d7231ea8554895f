/*
 * Carries three string navigation arguments: title, latitude and longitude. They are held in a map
 * keyed by argument name. fromBundle and toBundle copy only the keys that are present, so a
 * missing argument stays missing across a round trip. Latitude and longitude may be absent but
 * never null, while title may be null. The Builder collects the same keys for creating a new set
 * of arguments or changing a copy of one.
 */
package co.galvanor.apps.kampnik.ui.nearby;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BrowseNearbyFragmentArgs implements NavArgs {
    /**
     * Presence of a key is significant: it separates an argument never supplied from one supplied
     * as null.
     */
    public final HashMap arguments = new HashMap();

    public BrowseNearbyFragmentArgs() {
    }

    public BrowseNearbyFragmentArgs(HashMap argumentsMap) {
        // Entries are copied, so later changes to the source map, such as further Builder setter
        // calls, do not reach this object.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static BrowseNearbyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BrowseNearbyFragmentArgs result = new BrowseNearbyFragmentArgs();
        // Set before any read so the bundle unpacks its values with this class's loader.
        bundle.setClassLoader(BrowseNearbyFragmentArgs.class.getClassLoader());
        // A title key mapped to null is kept as present with a null value.
        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            result.arguments.put("title", title);
        }
        if (bundle.containsKey("latitude")) {
            String latitude = bundle.getString("latitude");
            // A latitude key holding null is rejected rather than stored; an absent key is simply
            // skipped.
            if (latitude != null) {
                result.arguments.put("latitude", latitude);
            } else {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
        }
        if (bundle.containsKey("longitude")) {
            String longitude = bundle.getString("longitude");
            if (longitude != null) {
                result.arguments.put("longitude", longitude);
            } else {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
        }
        return result;
    }

    @Nullable
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @NonNull
    public String getLatitude() {
        // Returns null if no latitude key was ever put.
        return (String) this.arguments.get("latitude");
    }

    @NonNull
    public String getLongitude() {
        return (String) this.arguments.get("longitude");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Only present keys are written, so reading the result back with fromBundle yields equal
        // arguments.
        if (this.arguments.containsKey("title")) {
            String title = (String) this.arguments.get("title");
            result.putString("title", title);
        }
        if (this.arguments.containsKey("latitude")) {
            String latitude = (String) this.arguments.get("latitude");
            result.putString("latitude", latitude);
        }
        if (this.arguments.containsKey("longitude")) {
            String longitude = (String) this.arguments.get("longitude");
            result.putString("longitude", longitude);
        }
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            BrowseNearbyFragmentArgs that = (BrowseNearbyFragmentArgs) object;
            // Presence is compared before value because getTitle returns null both for a missing
            // key and for a key mapped to null. One object with title absent and another with
            // title set to null are therefore unequal.
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            } else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            } else if (this.arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
                return false;
            } else if (this.getLatitude() != null ? !this.getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
                return false;
            } else if (this.arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
                return false;
            } else {
                return !(this.getLongitude() != null ? !this.getLongitude().equals(that.getLongitude()) : that.getLongitude() != null);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Combines the three values with multiplier 31, counting null as 0; with all three null
        // the result is 31 × 31 × 31 = 29791. Presence is ignored, which keeps equal objects on
        // equal hashes.
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getLatitude() != null ? this.getLatitude().hashCode() : 0);
        result = 31 * result + (this.getLongitude() != null ? this.getLongitude().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "BrowseNearbyFragmentArgs{title=" + this.getTitle() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + "}";
    }

    public static class Builder {
        public final HashMap arguments;

        /**
         * Starts from a copy of existing arguments, so changing one value leaves the original
         * untouched.
         */
        public Builder(BrowseNearbyFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        @NonNull
        public BrowseNearbyFragmentArgs build() {
            // The constructor copies the map, so setters called after build do not alter the built
            // object.
            BrowseNearbyFragmentArgs result = new BrowseNearbyFragmentArgs(this.arguments);
            return result;
        }

        @NonNull
        public BrowseNearbyFragmentArgs.Builder setTitle(@Nullable String title) {
            // Null is stored, which still marks the title as present.
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public BrowseNearbyFragmentArgs.Builder setLatitude(@NonNull String latitude) {
            if (latitude != null) {
                this.arguments.put("latitude", latitude);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public BrowseNearbyFragmentArgs.Builder setLongitude(@NonNull String longitude) {
            if (longitude != null) {
                this.arguments.put("longitude", longitude);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
        }

        @Nullable
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @NonNull
        public String getLatitude() {
            return (String) this.arguments.get("latitude");
        }

        @NonNull
        public String getLongitude() {
            return (String) this.arguments.get("longitude");
        }
    }
}
