/*
 * Holds the navigation arguments searchTerm, searchType and recognize in a raw HashMap keyed by
 * name. fromBundle and toBundle copy only keys that are present, so an absent key stays different
 * from a stored null. equals checks each key's presence before its value, and Builder edits a copy
 * of the map that build turns into a new instance.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    /**
     * Values are a String, an Integer and a Boolean under their key names.
     */
    public final HashMap arguments = new HashMap();

    public SearchFragmentArgs() {
    }

    public SearchFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        // The class loader is set on the Bundle before any value is read from it.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // A present key with a null string is stored as null; a missing key is not stored at all.
        if (bundle.containsKey("searchTerm")) {
            String searchTerm;
            searchTerm = bundle.getString("searchTerm");
            __result.arguments.put("searchTerm", searchTerm);
        }
        if (bundle.containsKey("searchType")) {
            int searchType;
            searchType = bundle.getInt("searchType");
            __result.arguments.put("searchType", searchType);
        }
        if (bundle.containsKey("recognize")) {
            boolean recognize;
            recognize = bundle.getBoolean("recognize");
            __result.arguments.put("recognize", recognize);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SearchFragmentArgs.class != object.getClass()) {
            return false;
        }
        SearchFragmentArgs that = (SearchFragmentArgs) object;
        // Presence is compared first, so a stored null and a missing searchTerm are not equal.
        if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
            return false;
        }
        if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
            return false;
        }
        if (arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
            return false;
        }
        if (getSearchType() != that.getSearchType()) {
            return false;
        }
        if (arguments.containsKey("recognize") != that.arguments.containsKey("recognize")) {
            return false;
        }
        if (getRecognize() != that.getRecognize()) {
            return false;
        }
        return true;
    }

    public boolean getRecognize() {
        // The cast unboxes the stored value, so reading a key that was never set throws
        // NullPointerException; the same holds for getSearchType, hashCode and toString.
        return (boolean) arguments.get("recognize");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
        return (String) arguments.get("searchTerm");
    }

    @SuppressWarnings("unchecked")
    public int getSearchType() {
        return (int) arguments.get("searchType");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the 31-multiplier scheme. For a null term, type 3 and recognize true, the steps
        // give 31, then 964, then 29885.
        result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
        result = 31 * result + getSearchType();
        result = 31 * result + (getRecognize() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Mirrors fromBundle: only present keys are written, so a round trip keeps the same keys.
        if (arguments.containsKey("searchTerm")) {
            String searchTerm = (String) arguments.get("searchTerm");
            __result.putString("searchTerm", searchTerm);
        }
        if (arguments.containsKey("searchType")) {
            int searchType = (int) arguments.get("searchType");
            __result.putInt("searchType", searchType);
        }
        if (arguments.containsKey("recognize")) {
            boolean recognize = (boolean) arguments.get("recognize");
            __result.putBoolean("recognize", recognize);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "SearchFragmentArgs{"
                + "searchTerm=" + getSearchTerm()
                + ", searchType=" + getSearchType()
                + ", recognize=" + getRecognize()
                + "}";
    }

    /**
     * Copies the original's map, so changes to the Builder leave the source args unchanged.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SearchFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public SearchFragmentArgs build() {
            // The constructor copies the map again, so later setter calls do not change an args
            // object already built.
            SearchFragmentArgs result = new SearchFragmentArgs(arguments);
            return result;
        }

        public boolean getRecognize() {
            return (boolean) arguments.get("recognize");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSearchTerm() {
            return (String) arguments.get("searchTerm");
        }

        @SuppressWarnings("unchecked")
        public int getSearchType() {
            return (int) arguments.get("searchType");
        }

        @NonNull
        public Builder setRecognize(boolean recognize) {
            arguments.put("recognize", recognize);
            return this;
        }

        @NonNull
        public Builder setSearchTerm(@Nullable String searchTerm) {
            arguments.put("searchTerm", searchTerm);
            return this;
        }

        @NonNull
        public Builder setSearchType(int searchType) {
            arguments.put("searchType", searchType);
            return this;
        }
    }
}
