/*
 * Models the amenity filter as selectable items and converts between those items and a
 * comma-separated query string. FilterItemParser reads a query into six items, one per category,
 * marking each selected when its code appears. FilterBuilder collects the selected categories,
 * either from such items or through its with methods, and writes them back out with toQueryString.
 * Both directions use the same six fixed codes, so a query built here parses back to the same
 * selections.
 */
package co.galvanor.apps.kampnik.amenities;

import android.text.TextUtils;

import java.util.ArrayList;

public class FilterItem {

    private String name;
    private boolean selected;
    private FilterCategory category;

    /**
     * Leaves name and category null and selected false.
     */
    public FilterItem() {

    }

    public FilterItem(String name, boolean selected, FilterCategory category) {
        this.name = name;
        this.selected = selected;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FilterCategory getCategory(){
        return category;
    }

    /**
     * Each flag starts false and can only be switched on; nothing here clears it, so a builder
     * only accumulates categories.
     */
    public static class FilterBuilder {

        private boolean water = false;
        private boolean showers = false;
        private boolean reservations = false;
        private boolean dump = false;
        private boolean hookups = false;
        private boolean toilets = false;


        public static FilterBuilder create() {
            return new FilterBuilder();
        }

        /**
         * Unselected items are skipped, and a repeated category just sets the same flag again, so
         * item order and duplicates don't change the result.
         */
        public static FilterBuilder fromItems(ArrayList<FilterItem> filterItems) {
            FilterBuilder builder = new FilterBuilder();
            for (FilterItem item : filterItems) {
                if (!item.isSelected())
                    continue;

                switch (item.getCategory()) {
                    case Water:
                        builder.water = true;
                        break;
                    case Showers:
                        builder.showers = true;
                        break;
                    case Hookups:
                        builder.hookups = true;
                        break;
                    case Dump:
                        builder.dump = true;
                        break;
                    case Reservations:
                        builder.reservations = true;
                        break;
                    case Toilets:
                        builder.toilets = true;
                        break;
                }
            }

            return builder;
        }

        public FilterBuilder withWater() {
            water = true;
            return this;
        }

        public FilterBuilder withShowers() {
            showers = true;
            return this;
        }

        public FilterBuilder withReservations() {
            reservations = true;
            return this;
        }

        public FilterBuilder withDump() {
            dump = true;
            return this;
        }

        public FilterBuilder withHookups() {
            hookups = true;
            return this;
        }

        public FilterBuilder withToilets() {
            toilets = true;
            return this;
        }

        /**
         * The comma goes in only when something is already written, so the output has no leading
         * or trailing separator.
         */
        private void appendOption(StringBuilder builder, String queryValue) {
            if (builder.length() > 0) {
                builder.append(",");
            }

            builder.append(queryValue);
        }

        /**
         * Codes come out in the fixed order water, showers, reservations, dump, hookups, toilets
         * whatever the call order; e.g. withDump().withWater() gives "wat=DW,dum=DP", and with no
         * flags set the result is "".
         */
        public String toQueryString() {
            StringBuilder builder = new StringBuilder();
            if (water) {
                appendOption(builder, "wat=DW");
            }

            if (showers) {
                appendOption(builder, "sho=SW");
            }

            if (reservations) {
                appendOption(builder, "res=RS");
            }

            if (dump) {
                appendOption(builder, "dum=DP");
            }

            if (hookups) {
                appendOption(builder, "hoo=HU");
            }

            if (toilets) {
                appendOption(builder, "toi=TP");
            }

            return builder.toString();
        }
    }


    public static class FilterItemParser {
        /**
         * Always returns the six items in the order Toilets, Showers, Water, Reservations,
         * Hookups, Dump.
         */
        public static ArrayList<FilterItem> parseItems(String query) {
            ArrayList<FilterItem> list = new ArrayList<>();

            // A null or empty query yields all six unselected, the same as a query containing none
            // of the codes.
            if (TextUtils.isEmpty(query)) {
                list.add(new FilterItem("Toilets", false, FilterCategory.Toilets));
                list.add(new FilterItem("Showers", false, FilterCategory.Showers));
                list.add(new FilterItem("Water", false, FilterCategory.Water));
                list.add(new FilterItem("Reservations", false, FilterCategory.Reservations));
                list.add(new FilterItem("Hookups", false, FilterCategory.Hookups));
                list.add(new FilterItem("Dump", false, FilterCategory.Dump));

                return list;
            }

            // Matching is by substring, so code order in the query doesn't matter and other pairs
            // are ignored; a code counts only if it appears exactly as written here, including
            // case.
            list.add(new FilterItem("Toilets", query.contains("toi=TP"), FilterCategory.Toilets));
            list.add(new FilterItem("Showers", query.contains("sho=SW"), FilterCategory.Showers));
            list.add(new FilterItem("Water", query.contains("wat=DW"), FilterCategory.Water));
            list.add(new FilterItem("Reservations", query.contains("res=RS"), FilterCategory.Reservations));
            list.add(new FilterItem("Hookups", query.contains("hoo=HU"), FilterCategory.Hookups));
            list.add(new FilterItem("Dump", query.contains("dum=DP"), FilterCategory.Dump));

            return list;
        }
    }

    /**
     * One category per flag in FilterBuilder and per item from parseItems.
     */
    public enum FilterCategory {
        Water,
        Showers,
        Reservations,
        Dump,
        Hookups,
        Toilets
    }
}
