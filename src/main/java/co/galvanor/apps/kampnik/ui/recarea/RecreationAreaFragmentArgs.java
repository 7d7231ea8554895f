/*
 * Carries the two optional string arguments of the recreation area screen, recId and recAreaName,
 * in a map that every member reads and writes. fromBundle fills that map from a navigation Bundle,
 * toBundle writes it back, and the nested Builder edits a copy before build makes a new instance.
 * A key that was never set stays absent, and equals treats that differently from a key set to
 * null.
 */
package co.galvanor.apps.kampnik.ui.recarea;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RecreationAreaFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are String or null; whether a key is present is part
     * of the state, not only its value.
     */
    public final HashMap arguments = new HashMap();

    public RecreationAreaFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later changes to the passed map do not reach this instance.
     */
    public RecreationAreaFragmentArgs(HashMap map) {
        arguments.putAll(map);
    }

    @NonNull
    public static RecreationAreaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RecreationAreaFragmentArgs __result = new RecreationAreaFragmentArgs();
        // Sets the class loader the bundle uses when it unparcels its values, before any key is
        // read.
        bundle.setClassLoader(RecreationAreaFragmentArgs.class.getClassLoader());
        // A key missing from the bundle is not put at all, so its getter returns null and toBundle
        // leaves it out again.
        if (bundle.containsKey("recId")) {
            String recId;
            recId = bundle.getString("recId");
            __result.arguments.put("recId", recId);
        }
        if (bundle.containsKey("recAreaName")) {
            String recAreaName;
            recAreaName = bundle.getString("recAreaName");
            __result.arguments.put("recAreaName", recAreaName);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RecreationAreaFragmentArgs.class != object.getClass()) {
            return false;
        }
        RecreationAreaFragmentArgs that = (RecreationAreaFragmentArgs) object;
        // Presence is compared before value: an absent recId and a recId stored as null both read
        // as null, yet they make the two instances unequal.
        if (arguments.containsKey("recId") != that.arguments.containsKey("recId")) {
            return false;
        }
        if (getRecId() != null ? !getRecId().equals(that.getRecId()) : that.getRecId() != null) {
            return false;
        }
        if (arguments.containsKey("recAreaName") != that.arguments.containsKey("recAreaName")) {
            return false;
        }
        if (getRecAreaName() != null ? !getRecAreaName().equals(that.getRecAreaName()) : that.getRecAreaName() != null) {
            return false;
        }
        return true;
    }

    @Nullable
    public String getRecAreaName() {
        return (String) arguments.get("recAreaName");
    }

    @Nullable
    public String getRecId() {
        return (String) arguments.get("recId");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Absence and null both hash as 0, so with neither argument set the result is 31 * (31 * 1
        // + 0) + 0 = 961; this still agrees with equals, which only adds extra cases of
        // inequality.
        result = 31 * result + (getRecId() != null ? getRecId().hashCode() : 0);
        result = 31 * result + (getRecAreaName() != null ? getRecAreaName().hashCode() : 0);
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys that are present are written, so fromBundle(toBundle()) gives back the same
        // keys and values.
        if (arguments.containsKey("recId")) {
            String recId = (String) arguments.get("recId");
            __result.putString("recId", recId);
        }
        if (arguments.containsKey("recAreaName")) {
            String recAreaName = (String) arguments.get("recAreaName");
            __result.putString("recAreaName", recAreaName);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "RecreationAreaFragmentArgs{"
                + "recId=" + getRecId()
                + ", recAreaName=" + getRecAreaName()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Starts from the entries of an existing instance; build copies them again through the map
         * constructor, so later setters on the builder do not change an instance already built.
         */
        public Builder(RecreationAreaFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public RecreationAreaFragmentArgs build() {
            RecreationAreaFragmentArgs result = new RecreationAreaFragmentArgs(arguments);
            return result;
        }

        @Nullable
        public String getRecAreaName() {
            return (String) arguments.get("recAreaName");
        }

        @Nullable
        public String getRecId() {
            return (String) arguments.get("recId");
        }

        @NonNull
        public Builder setRecAreaName(@Nullable String recAreaName) {
                // A null is stored under a present key, which differs from a value never set.
                arguments.put("recAreaName", recAreaName);
            return this;
        }

        @NonNull
        public Builder setRecId(@Nullable String recId) {
                arguments.put("recId", recId);
            return this;
        }
    }
}
