/*
 * Holds seven land-category flags and converts them to and from a comma-separated string of tokens
 * such as nat=y. toString writes one token per set flag in a fixed order. Parser.parse sets a flag
 * whenever its token appears anywhere in the string, so a string written by toString parses back
 * to the same flags. Builder turns flags on in a single instance that build returns.
 */
package co.galvanor.apps.kampnik.data.common;

import androidx.annotation.NonNull;

public class CategoryFilter {

    /**
     * All flags start false, meaning no category restriction; isFiltering turns true once any of
     * them is set.
     */
    public boolean national = false;
    public boolean forest = false;
    public boolean state = false;
    public boolean local = false;
    public boolean federal = false;
    public boolean authority = false;
    public boolean military = false;

    private void append(StringBuilder sb, String filter) {
        if (sb.length() > 0) sb.append(",");

        sb.append(filter);
    }

    public boolean isAuthority() {
        return authority;
    }

    public boolean isFederal() {
        return federal;
    }

    public boolean isFiltering() {
        return national || forest || state || local || federal || authority || military;
    }

    public boolean isForest() {
        return forest;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isMilitary() {
        return military;
    }

    public boolean isNational() {
        return national;
    }

    public boolean isState() {
        return state;
    }

    @NonNull
    @Override
    public String toString() {
        // With national and state set the result is nat=y,sta=y. With nothing set it is an empty
        // string, which Parser.parse reads back as no flags.
        StringBuilder sb = new StringBuilder();
        if (national) {
            if (sb.length() > 0) sb.append(",");
            sb.append("nat=y");
        }
        if (forest) {
            if (sb.length() > 0) sb.append(",");
            sb.append("for=y");
        }
        if (state) {
            if (sb.length() > 0) sb.append(",");
            sb.append("sta=y");
        }
        if (local) {
            if (sb.length() > 0) sb.append(",");
            sb.append("loc=y");
        }
        if (federal) {
            if (sb.length() > 0) sb.append(",");
            sb.append("fed=y");
        }
        if (authority) {
            if (sb.length() > 0) sb.append(",");
            sb.append("aut=y");
        }
        if (military) {
            if (sb.length() > 0) sb.append(",");
            sb.append("mil=y");
        }
        return sb.toString();
    }

    public static class Builder {

        /**
         * build hands out this instance itself, so setters called later still change the returned
         * filter.
         */
        public final CategoryFilter filter = new CategoryFilter();

        public static Builder create() {
            return new Builder();
        }

        public CategoryFilter build() {
            return this.filter;
        }

        public Builder isAuthority() {
            this.filter.authority = true;
            return this;
        }

        public Builder isFederal() {
            this.filter.federal = true;
            return this;
        }

        public Builder isForest() {
            this.filter.forest = true;
            return this;
        }

        public Builder isLocal() {
            this.filter.local = true;
            return this;
        }

        public Builder isMilitary() {
            this.filter.military = true;
            return this;
        }

        public Builder isNational() {
            this.filter.national = true;
            return this;
        }

        public Builder isState() {
            this.filter.state = true;
            return this;
        }

    }

    public static class Parser {
        public static CategoryFilter parse(String filterStr) {
            CategoryFilter filter = new CategoryFilter();
            // Null or empty text yields all flags false.
            if (filterStr == null || filterStr.length() == 0) {
                return filter;
            }

            // Substring matching makes token order irrelevant, and a token embedded in a longer
            // entry still counts: xnat=yx sets national.
            filter.national = filterStr.contains("nat=y");
            filter.forest = filterStr.contains("for=y");
            filter.state = filterStr.contains("sta=y");
            filter.local = filterStr.contains("loc=y");
            filter.federal = filterStr.contains("fed=y");
            filter.authority = filterStr.contains("aut=y");
            filter.military = filterStr.contains("mil=y");


            return filter;
        }
    }
}
