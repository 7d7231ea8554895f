/*
 * Combines a category filter, an amenity filter and a flag for including entries with unknown
 * amenities, and stores them in an Android Bundle as two strings and a boolean. saveFilter writes
 * each filter's toString form, and readFilter rebuilds the filters with the matching Parser. A
 * save followed by a read therefore restores the same flags.
 */
package co.galvanor.apps.kampnik.data.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class PoiFilter {

    public static final String EXTRA_INCLUDE_UNKOWN_FILTER = "co.galvanor.apps.kampnik.extras.include_unknown_filter";
    public static final String EXTRA_AMENITY_FILTER = "co.galvanor.apps.kampnik.extras.amenity_filter";
    public static final String EXTRA_CATEGORY_FILTER = "co.galvanor.apps.kampnik.extras.category_filter";



    public CategoryFilter categoryFilter;
    public AmenityFilter amenityFilter;
    public boolean amenityFilterIncludeUnknown;

    /**
     * Leaves both filters null; set them before isFiltering or saveFilter, which call methods on
     * them.
     */
    public PoiFilter() {
    }

    public PoiFilter(CategoryFilter categoryFilter, AmenityFilter amenityFilter, boolean amenityFilterIncludeUnknown) {
        this.amenityFilter = amenityFilter;
        this.amenityFilterIncludeUnknown = amenityFilterIncludeUnknown;
        this.categoryFilter = categoryFilter;
    }

    public static PoiFilter createEmptyFilter(){
        // Empty filters with unknown amenities included, the same result readFilter gives for a
        // Bundle holding none of the three keys.
        return new PoiFilter(new CategoryFilter(), new AmenityFilter(), true);
    }

    public static PoiFilter readFilter(Bundle bundle) {
        boolean includeUnknown = bundle.getBoolean(EXTRA_INCLUDE_UNKOWN_FILTER, true);
        String amenityFilter = bundle.getString(EXTRA_AMENITY_FILTER, "");
        String categoryFilter = bundle.getString(EXTRA_CATEGORY_FILTER, "");

        return new PoiFilter(CategoryFilter.Parser.parse(categoryFilter), AmenityFilter.Parser.parse(amenityFilter), includeUnknown);
    }

    public static void saveFilter(Bundle bundle, PoiFilter filter) {
        bundle.putString(EXTRA_AMENITY_FILTER, filter.amenityFilter.toString());
        bundle.putBoolean(EXTRA_INCLUDE_UNKOWN_FILTER, filter.amenityFilterIncludeUnknown);
        bundle.putString(EXTRA_CATEGORY_FILTER, filter.categoryFilter.toString());
    }

    public AmenityFilter getAmenityFilter() {
        return amenityFilter;
    }

    public boolean getAmenityFilterIncludeUnknown() {
        return amenityFilterIncludeUnknown;
    }

    public CategoryFilter getCategoryFilter() {
        return categoryFilter;
    }

    /**
     * True when either filter has any flag set; the include-unknown flag does not count.
     */
    public boolean isFiltering() {
        return categoryFilter.isFiltering() || amenityFilter.isFiltering();
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("[PoiFilter: [%s] [%s] [%s]]", categoryFilter, amenityFilter, amenityFilterIncludeUnknown);
    }

}
