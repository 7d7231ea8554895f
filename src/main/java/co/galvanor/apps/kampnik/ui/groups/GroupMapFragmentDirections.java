/*
 * Builds the navigation directions the group map screen can follow. The search action is a local
 * NavDirections that keeps its optional arguments in a map until the navigation library reads them
 * through getArguments and getActionId. Each global action is returned unchanged from
 * NavigationDirections, so those methods give exactly what the shared helpers give. Callers create
 * the search action, then chain whichever setters they need before using it.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

/**
 * Navigation helpers for the group map screen. The search action is built here; the global actions
 * come from the shared helpers in NavigationDirections.
 */
public class GroupMapFragmentDirections {
    @NonNull
    public static ActionGroupMapFragmentToSearchFragment actionGroupMapFragmentToSearchFragment() {
        // Starts with an empty argument map, so every argument stays unset until its setter is
        // called.
        return new ActionGroupMapFragmentToSearchFragment();
    }

    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return NavigationDirections.actionGlobalMapFilterFragment();
    }

    @NonNull
    public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
        return NavigationDirections.actionGlobalCampgroundFragment();
    }

    @NonNull
    public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
        return NavigationDirections.actionGlobalBrowseNearbyFragment();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return NavigationDirections.actionGlobalFeedbackNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return NavigationDirections.actionGlobalSettingsNavigation();
    }

    public static class ActionGroupMapFragmentToSearchFragment implements NavDirections {
        /**
         * Raw map keyed by argument name. A key is present only after its setter has run, which is
         * how getArguments, equals and toString tell set arguments from unset ones. Values are
         * stored boxed (String, Integer, Boolean) and cast back on every read.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Private, so instances can only come from actionGroupMapFragmentToSearchFragment.
         */
        private ActionGroupMapFragmentToSearchFragment() {
        }

        @NonNull
        public ActionGroupMapFragmentToSearchFragment setSearchTerm(@Nullable String searchTerm) {
            // A null term is still stored, so the key counts as set and getArguments writes a null
            // string into the bundle.
            this.arguments.put("searchTerm", searchTerm);
            return this;
        }

        @NonNull
        public ActionGroupMapFragmentToSearchFragment setSearchType(int searchType) {
            this.arguments.put("searchType", searchType);
            return this;
        }

        @NonNull
        public ActionGroupMapFragmentToSearchFragment setRecognize(boolean recognize) {
            this.arguments.put("recognize", recognize);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only keys that were set are copied, so an action with no setters called yields an
            // empty Bundle. Each set value is unboxed into the typed Bundle slot for its key.
            if (this.arguments.containsKey("searchTerm")) {
                String searchTerm = (String) this.arguments.get("searchTerm");
                __result.putString("searchTerm", searchTerm);
            }
            if (this.arguments.containsKey("searchType")) {
                int searchType = (Integer) this.arguments.get("searchType");
                __result.putInt("searchType", searchType);
            }
            if (this.arguments.containsKey("recognize")) {
                boolean recognize = (Boolean) this.arguments.get("recognize");
                __result.putBoolean("recognize", recognize);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            // Ties this action to its id in the navigation resources; equals, hashCode and
            // toString all include it.
            return R.id.action_groupMapFragment_to_searchFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSearchTerm() {
            return (String) this.arguments.get("searchTerm");
        }

        @SuppressWarnings("unchecked")
        public int getSearchType() {
            // Unboxes the stored Integer, so setSearchType must have been called first; with no
            // entry the cast gives null and the unboxing throws NullPointerException.
            return (Integer) this.arguments.get("searchType");
        }

        @SuppressWarnings("unchecked")
        public boolean getRecognize() {
            return (Boolean) this.arguments.get("recognize");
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
            ActionGroupMapFragmentToSearchFragment that = (ActionGroupMapFragmentToSearchFragment) object;
            // Two actions are equal only if each argument is set on both or on neither and the
            // values match. The presence check for each key comes before its value check.
            if (this.arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
                return false;
            }
            if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
                return false;
            }
            if (this.arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
                return false;
            }
            if (getSearchType() != that.getSearchType()) {
                return false;
            }
            if (this.arguments.containsKey("recognize") != that.arguments.containsKey("recognize")) {
                return false;
            }
            if (getRecognize() != that.getRecognize()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each value into a 31-based sum. Example: no search term, search type 2 and
            // recognize true give 31, then 31*31+2 = 963, then 963*31+1 = 29854, and finally
            // 925474 plus the action id.
            result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
            result = 31 * result + getSearchType();
            result = 31 * result + (getRecognize() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGroupMapFragmentToSearchFragment(actionId=" + getActionId() + "){"
                    + "searchTerm=" + getSearchTerm()
                    + ", searchType=" + getSearchType()
                    + ", recognize=" + getRecognize()
                    + "}";
        }
    }
}
