/*
 * Holds the park name as a navigation argument in a map keyed "parkName", so a missing key and a
 * null value stay distinct. fromBundle copies the value in only when the key exists, and toBundle
 * writes it out under the same condition. Builder prepares a map and copies it into a new instance
 * on build. equals compares both key presence and value.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ParkFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static ParkFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ParkFragmentArgs __result = new ParkFragmentArgs();
        // Sets the class loader before the bundle is read.
        bundle.setClassLoader(ParkFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("parkName")) {
            String parkName;
            parkName = bundle.getString("parkName");
            __result.arguments.put("parkName", parkName);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParkName() {
        // Returns null both when the key is absent and when it maps to null.
        return (String) arguments.get("parkName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ParkFragmentArgs.class != object.getClass()) {
            return false;
        }
        ParkFragmentArgs that = (ParkFragmentArgs) object;
        // An instance holding "parkName" mapped to null is not equal to one without the key, even
        // though both getters return null.
        if (arguments.containsKey("parkName") != that.arguments.containsKey("parkName")) {
            return false;
        }
        if (getParkName() != null ? !getParkName().equals(that.getParkName()) : that.getParkName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the value, so the two cases above share a hash, which equality allows. A null
        // name gives 31 * 1 + 0 = 31.
        result = 31 * result + (getParkName() != null ? getParkName().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes nothing for an absent key, so the key stays absent after fromBundle reads the
        // bundle back.
        if (arguments.containsKey("parkName")) {
            String parkName = (String) arguments.get("parkName");
            __result.putString("parkName", parkName);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "ParkFragmentArgs{"
                + "parkName=" + getParkName()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(ParkFragmentArgs original) {
            // Copies the map, so later setter calls on the builder do not change the original
            // args.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public ParkFragmentArgs build() {
            // The constructor copies the builder's map, so setters called after build do not
            // change the returned args.
            ParkFragmentArgs result = new ParkFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParkName(@Nullable String parkName) {
            // Stores the key even for a null name, which makes the key present.
            this.arguments.put("parkName", parkName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getParkName() {
            return (String) arguments.get("parkName");
        }
    }
    public ParkFragmentArgs() {
    }

    public ParkFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the passed map do not affect this instance.
        this.arguments.putAll(argumentsMap);
    }
}
