/*
 * Models the category filter both as a list of Restriction objects and as a comma-separated query
 * string. Builder appends category codes and joins them; Parser turns a query back into all seven
 * Restrictions. A round trip through Builder and then Parser keeps exactly the categories that
 * were added.
 */
package co.galvanor.apps.kampnik.amenities;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One campground category of the category filter; an enabled restriction hides that category.
 */
public class Restriction {

    private Designation designation;
    private boolean enabled;

    public Restriction(Designation designation, boolean enabled) {
        this.designation = designation;
        this.enabled = enabled;
    }

    public Designation getDesignation() {
        return designation;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Collects the restricted categories and writes them out as a comma-separated query.
     */
    public static class Builder {

        /**
         * Codes keep the order in which the methods are called and are not de-duplicated, so
         * calling state() twice yields "state,state".
         */
        private ArrayList<String> codes = new ArrayList<>();

        public static Builder create() {
            return new Builder();
        }

        public Builder national() {
            codes.add("national");
            return this;
        }

        public Builder forest() {
            codes.add("forest");
            return this;
        }

        public Builder state() {
            codes.add("state");
            return this;
        }

        public Builder local() {
            codes.add("local");
            return this;
        }

        public Builder federal() {
            codes.add("federal");
            return this;
        }

        public Builder authority() {
            codes.add("authority");
            return this;
        }

        public Builder military() {
            codes.add("military");
            return this;
        }

        public String toQueryString() {
            // With no codes added this returns the empty string, which Parser reads as nothing
            // enabled.
            return TextUtils.join(",", codes);
        }
    }

    public static class Parser {
        /**
         * Always returns the seven categories in the same order, enabled when named in the query.
         */
        public static ArrayList<Restriction> parse(String query) {
            ArrayList<Restriction> list = new ArrayList<>();
            // A null query is treated as empty, so every Restriction comes back disabled.
            String value = TextUtils.isEmpty(query) ? "" : query;
            // Matching is by substring, not by splitting. "state,military" enables State and
            // Military only, and neither the order nor extra commas in the query make a
            // difference.
            list.add(new Restriction(Designation.National, value.contains("national")));
            list.add(new Restriction(Designation.Forest, value.contains("forest")));
            list.add(new Restriction(Designation.State, value.contains("state")));
            list.add(new Restriction(Designation.Local, value.contains("local")));
            list.add(new Restriction(Designation.Federal, value.contains("federal")));
            list.add(new Restriction(Designation.Authority, value.contains("authority")));
            list.add(new Restriction(Designation.Military, value.contains("military")));
            return list;
        }
    }

    /**
     * The declaration order matches the order in which Parser builds its list.
     */
    public enum Designation {
        National,
        Forest,
        State,
        Local,
        Federal,
        Authority,
        Military
    }
}
