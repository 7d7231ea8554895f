/*
 * Supplies typed navigation actions for the groups screen. Most methods forward to the app-wide
 * NavigationDirections so that global actions can be reached from here. The one local action, to
 * the single-group screen, keeps its groupId string in an argument map. A caller gets the action,
 * sets groupId, then passes it to the navigation controller, which reads the action id and the
 * Bundle built from the map.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

public class GroupsFragmentDirections {

    @NonNull
    public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
        return NavigationDirections.actionGlobalBrowseNearbyFragment();
    }

    @NonNull
    public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
        return NavigationDirections.actionGlobalCampgroundFragment();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return NavigationDirections.actionGlobalFeedbackNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return NavigationDirections.actionGlobalMapFilterFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return NavigationDirections.actionGlobalSettingsNavigation();
    }

    @NonNull
    public static ActionGroupsFragmentToGroupFragment actionGroupsFragmentToGroupFragment() {
        return new ActionGroupsFragmentToGroupFragment();
    }

    /**
     * Arguments live in a map so that an unset groupId can be told apart from a set one;
     * getArguments writes only the keys that were put.
     */
    public static class ActionGroupsFragmentToGroupFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        public final HashMap<String, Object> arguments = new HashMap();

        /**
         * Private, so instances come only from actionGroupsFragmentToGroupFragment.
         */
        private ActionGroupsFragmentToGroupFragment() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && GroupsFragmentDirections.ActionGroupsFragmentToGroupFragment.class == object.getClass()) {
                GroupsFragmentDirections.ActionGroupsFragmentToGroupFragment that = (GroupsFragmentDirections.ActionGroupsFragmentToGroupFragment)object;
                // Two actions differ if only one of them has groupId set, before their values are
                // compared at all.
                if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                    return false;
                } else {
                    // Compares the values in a null-safe way, so two nulls count as equal.
                    if (this.getGroupId() != null) {
                        if (!this.getGroupId().equals(that.getGroupId())) {
                            return false;
                        }
                    } else if (that.getGroupId() != null) {
                        return false;
                    }

                    // The action id is fixed for this exact class, so once the class and groupId
                    // match this comparison is always true.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset groupId is left out of the Bundle entirely rather than stored as null.
            if (this.arguments.containsKey("groupId")) {
                String groupId = (String)this.arguments.get("groupId");
                __result.putString("groupId", groupId);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_groupsFragment_to_groupFragment;
        }

        @NonNull
        public String getGroupId() {
            return (String)this.arguments.get("groupId");
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the groupId hash (0 when unset) and the action id using the usual
            // multiplier of 31, consistent with equals.
            result = 31 * result + (this.getGroupId() != null ? this.getGroupId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public GroupsFragmentDirections.ActionGroupsFragmentToGroupFragment setGroupId(@NonNull String groupId) {
            // Checks for null at run time because the annotation does not stop Java callers from
            // passing null.
            if (groupId == null) {
                throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("groupId", groupId);
                // Returns this so calls can be chained.
                return this;
            }
        }

        @Override
        public String toString() {
            return "ActionGroupsFragmentToGroupFragment(actionId=" + this.getActionId() + "){groupId=" + this.getGroupId() + "}";
        }
    }
}
