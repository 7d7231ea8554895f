/*
 * Holds six amenity flags and converts them to and from a comma-separated token string. toString
 * writes a fixed token for each set flag, in the order water, showers, reservable, dump, hookups,
 * toilets. Parser.parse sets each flag when its token appears anywhere in the string, so the two
 * round-trip. Builder sets flags on one instance and hands out that same instance from build.
 */
package co.galvanor.apps.kampnik.data.common;

import androidx.annotation.NonNull;

public class AmenityFilter {

    public boolean toilets;
    public boolean showers;
    public boolean water;
    public boolean reservable;
    public boolean hookups;
    public boolean dump;

    private void append(StringBuilder sb, String filter) {
        if (sb.length() > 0) sb.append(",");

        sb.append(filter);
    }

    public boolean hasDump() {
        return dump;
    }

    public boolean hasHookups() {
        return hookups;
    }

    public boolean hasShowers() {
        return showers;
    }

    public boolean hasToilets() {
        return toilets;
    }

    public boolean hasWater() {
        return water;
    }

    /**
     * True when any flag is set; a new filter, or one parsed from null or empty text, returns
     * false.
     */
    public boolean isFiltering() {
        return toilets || showers || water || reservable || hookups || dump;
    }

    public boolean isReservable() {
        return reservable;
    }

    @NonNull
    @Override
    public String toString() {
        // With water and dump set the result is wat=DW,dum=DP; with no flag set it is empty. The
        // comma goes in only when something was written before.
        StringBuilder sb = new StringBuilder();
        if (water) {
            if (sb.length() > 0) sb.append(",");
            sb.append("wat=DW");
        }
        if (showers) {
            if (sb.length() > 0) sb.append(",");
            sb.append("sho=SW");
        }
        if (reservable) {
            if (sb.length() > 0) sb.append(",");
            sb.append("res=RS");
        }
        if (dump) {
            if (sb.length() > 0) sb.append(",");
            sb.append("dum=DP");
        }
        if (hookups) {
            if (sb.length() > 0) sb.append(",");
            sb.append("hoo=HU");
        }
        if (toilets) {
            if (sb.length() > 0) sb.append(",");
            sb.append("toi=TP");
        }
        return sb.toString();
    }

    public static class Builder {

        /**
         * build returns this same object, so calling a setter after build also changes the filter
         * already returned.
         */
        public final AmenityFilter filter = new AmenityFilter();

        public static Builder create() {
            return new Builder();
        }

        public AmenityFilter build() {
            return this.filter;
        }

        public Builder hasDump() {
            this.filter.dump = true;
            return this;
        }

        public Builder hasHookups() {
            this.filter.hookups = true;
            return this;
        }

        public Builder hasShowers() {
            this.filter.showers = true;
            return this;
        }

        public Builder hasToilets() {
            this.filter.toilets = true;
            return this;
        }

        public Builder hasWater() {
            this.filter.water = true;
            return this;
        }

        public Builder isReservable() {
            this.filter.reservable = true;
            return this;
        }

    }

    public static class Parser {
        public static AmenityFilter parse(String filterStr) {
            AmenityFilter filter = new AmenityFilter();
            // Null or empty text gives a filter with every flag false.
            if (filterStr == null || filterStr.length() == 0) {
                return filter;
            }

            // Tokens are found by substring, so their order and any extra entries in the text do
            // not matter.
            filter.toilets = filterStr.contains("toi=TP");
            filter.showers = filterStr.contains("sho=SW");
            filter.water = filterStr.contains("wat=DW");
            filter.reservable = filterStr.contains("res=RS");
            filter.hookups = filterStr.contains("hoo=HU");
            filter.dump = filterStr.contains("dum=DP");

            return filter;
        }
    }
}
