/*
 * Holds the one optional "json" string argument of the park hours screen in a map keyed by
 * argument name, and converts it to and from a Bundle. fromBundle and toBundle copy the value only
 * when the key is present, so "absent" and "present but null" stay different through a round trip.
 * Builder collects values into its own map and build copies them into a new instance.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ParkHoursFragmentArgs implements NavArgs {
    /**
     * Raw map whose only key is "json"; whether the key exists is part of the state, separately
     * from its value.
     */
    private final HashMap arguments = new HashMap();

    private ParkHoursFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ParkHoursFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so a Builder that keeps changing its map after build does not alter
        // instances already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ParkHoursFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ParkHoursFragmentArgs __result = new ParkHoursFragmentArgs();
        // Sets the class loader the bundle uses when it unparcels its values, before any key is
        // read.
        bundle.setClassLoader(ParkHoursFragmentArgs.class.getClassLoader());
        // A missing key leaves the map empty, so getJson returns null and toBundle writes nothing.
        if (bundle.containsKey("json")) {
            String json;
            json = bundle.getString("json");
            __result.arguments.put("json", json);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getJson() {
        return (String) arguments.get("json");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An explicit null set through the Builder still has its key, so "json" is written with a
        // null value; an empty map yields an empty bundle.
        if (arguments.containsKey("json")) {
            String json = (String) arguments.get("json");
            __result.putString("json", json);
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
        ParkHoursFragmentArgs that = (ParkHoursFragmentArgs) object;
        // Args built with setJson(null) and args with no key both return null from getJson, yet
        // they are not equal because of this check.
        if (arguments.containsKey("json") != that.arguments.containsKey("json")) {
            return false;
        }
        if (getJson() != null ? !getJson().equals(that.getJson()) : that.getJson() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Absent and null both hash as 0, which keeps equal instances on equal hashes.
        result = 31 * result + (getJson() != null ? getJson().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ParkHoursFragmentArgs{"
                + "json=" + getJson()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ParkHoursFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public ParkHoursFragmentArgs build() {
            ParkHoursFragmentArgs result = new ParkHoursFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setJson(@Nullable String json) {
            this.arguments.put("json", json);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getJson() {
            return (String) arguments.get("json");
        }
    }
}
