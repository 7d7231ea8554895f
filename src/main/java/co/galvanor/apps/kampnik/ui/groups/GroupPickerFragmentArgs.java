/*
 * Holds the single poiId navigation argument of the group picker screen and converts it to and
 * from a Bundle. fromBundle stores the id only when the key is present. getPoiId, equals, hashCode
 * and toString all unbox the stored value, so they need the key to be set. The Builder copies and
 * extends an argument map to produce new instances.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupPickerFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name with boxed values; a missing key means the argument was never
     * supplied.
     */
    public final HashMap arguments = new HashMap();

    public GroupPickerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public GroupPickerFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the passed map do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation"})
    public static GroupPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GroupPickerFragmentArgs __result = new GroupPickerFragmentArgs();
        bundle.setClassLoader(GroupPickerFragmentArgs.class.getClassLoader());
        // A bundle without poiId gives args with an empty map, and getPoiId on those throws when
        // unboxing.
        if (bundle.containsKey("poiId")) {
            int poiId;
            poiId = bundle.getInt("poiId");
            __result.arguments.put("poiId", poiId);
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    public int getPoiId() {
        return (Integer) arguments.get("poiId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes poiId only when it is set, so toBundle followed by fromBundle keeps both the
        // present case and the absent case.
        if (arguments.containsKey("poiId")) {
            int poiId = (Integer) arguments.get("poiId");
            __result.putInt("poiId", poiId);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GroupPickerFragmentArgs that = (GroupPickerFragmentArgs) object;
        if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
            return false;
        }
        return getPoiId() == that.getPoiId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: poiId 7 gives 31*1+7 = 38.
        result = 31 * result + getPoiId();
        return result;
    }

    @Override
    public String toString() {
        return "GroupPickerFragmentArgs{"
                + "poiId=" + getPoiId()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's arguments, so the setters change only the
         * builder's map.
         */
        public Builder(GroupPickerFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public GroupPickerFragmentArgs build() {
            // The constructor copies the builder's map, so a setPoiId call after build does not
            // alter instances already built.
            GroupPickerFragmentArgs result = new GroupPickerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPoiId(int poiId) {
            this.arguments.put("poiId", poiId);
            return this;
        }

        @SuppressWarnings({"unchecked", "GrazieInspection"})
        public int getPoiId() {
            return (Integer) arguments.get("poiId");
        }
    }
}
