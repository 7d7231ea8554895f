/*
 * Carries GroupFragment's navigation arguments in a map under the single key "groupId" and
 * converts them to and from a Bundle. fromBundle leaves the key out when the bundle lacks it, and
 * toBundle writes it only when present, so a round trip keeps an absent id absent. Builder copies
 * an existing instance's map so one value can change, as GroupFragment.onGroupRenamed does.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public GroupFragmentArgs() {

    }

    public GroupFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so the new args do not share the caller's map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static GroupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GroupFragmentArgs result = new GroupFragmentArgs();
        // Sets the class loader on the bundle before it is read.
        bundle.setClassLoader(GroupFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("groupId")) {
            String groupId;
            groupId = bundle.getString("groupId");
            if (groupId == null) {
                // A key present with a null value is rejected, while a missing key is accepted.
                throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("groupId", groupId);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GroupFragmentArgs.class != object.getClass()) {
            return false;
        }
        GroupFragmentArgs that = (GroupFragmentArgs) object;
        // Args differ if only one of them has the key; otherwise the id values are compared, with
        // two nulls counting as equal.
        if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
            return false;
        }
        return getGroupId() != null ? getGroupId().equals(that.getGroupId()) : that.getGroupId() == null;
    }

    @NonNull
    public String getGroupId() {
        return (String) arguments.get("groupId");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An absent id hashes as 0, giving 31.
        result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
        return result;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("groupId")) {
            String groupId = (String) arguments.get("groupId");
            result.putString("groupId", groupId);
        }
        return result;
    }

    @Override
    public String toString() {
        return "GroupFragmentArgs{"
                + "groupId=" + getGroupId()
                + "}";
    }

    @SuppressWarnings("unused")
    public static class Builder {

        public final HashMap arguments = new HashMap();

        public Builder(GroupFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {

        }

        @NonNull
        public GroupFragmentArgs build() {
            GroupFragmentArgs result = new GroupFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getGroupId() {
            return (String) arguments.get("groupId");
        }

        @NonNull
        public Builder setGroupId(@NonNull String groupId) {
            // The annotation is not enforced at runtime, so a null argument is rejected here.
            if (groupId == null) {
                throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("groupId", groupId);
            return this;
        }

    }

}
