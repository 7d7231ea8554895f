/*
 * Caches the POI filter settings and the display-unit choice in fields and mirrors each change to
 * the app's default SharedPreferences, reading all four values back in load. The constructor loads
 * at once, so getters return stored values straight away; setters update the field first and then
 * write with apply.
 */
package co.galvanor.apps.kampnik.amenities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Helper to save and load shared preferences related to POI filtering and display units.
 *
 */
public class FilterPreferences {

    private String amenityFilter;
    private String categoryFilter;
    private boolean includeUnknown;
    private int displayUnits;
    private Context context;

    public FilterPreferences(Context context) {
        this.context = context;
        load();
    }

    public void load() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Units are stored as a string and parsed here; a missing key yields 0, and a non-numeric
        // stored string makes parseInt throw NumberFormatException.
        displayUnits = Integer.parseInt(
                prefs.getString("co.galvanor.apps.kampnik.pref.display_units", Integer.toString(0)) );
        amenityFilter = prefs.getString("co.galvanor.apps.kampnik.pref.filter_amenities", null);
        categoryFilter = prefs.getString("co.galvanor.apps.kampnik.pref.filter_categories", null);
        // Defaults are no amenity or category filter with unknown entries included; clearFilters
        // restores the same values.
        includeUnknown = prefs.getBoolean("co.galvanor.apps.kampnik.pref.filter_includes_unknown", true);
    }

    public int getDisplayUnits() {
        return displayUnits;
    }

    public void setDisplayUnits(int displayUnits) {
        this.displayUnits = displayUnits;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later load in this process sees the new value.
        prefs.edit()
                .putString("co.galvanor.apps.kampnik.pref.display_units", Integer.toString(displayUnits))
                .apply();
    }

    public String getAmenityFilter() {
        return amenityFilter;
    }

    public String getCategoryFilter() {
        return categoryFilter;
    }

    public void saveFilters(boolean includeUnknown, String amenities, String categories) {
        this.amenityFilter = amenities;
        this.categoryFilter = categories;
        this.includeUnknown = includeUnknown;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs
            .edit()
            .putString("co.galvanor.apps.kampnik.pref.filter_amenities", amenityFilter)
            .putString("co.galvanor.apps.kampnik.pref.filter_categories", categoryFilter)
            .putBoolean("co.galvanor.apps.kampnik.pref.filter_includes_unknown", includeUnknown)
            .apply();
    }

    public boolean isIncludeUnknown() {
        return includeUnknown;
    }

    public void clearFilters() {
        this.amenityFilter = null;
        this.categoryFilter = null;
        this.includeUnknown = true;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs
                .edit()
                .remove("co.galvanor.apps.kampnik.pref.filter_amenities")
                .remove("co.galvanor.apps.kampnik.pref.filter_categories")
                .remove("co.galvanor.apps.kampnik.pref.filter_includes_unknown")
                .apply();
    }

    public boolean hasFilters() {
        // Only the two text filters count; includeUnknown set to false on its own leaves this
        // false, and an empty string counts as no filter.
        return !TextUtils.isEmpty(amenityFilter) || !TextUtils.isEmpty(categoryFilter);
    }

    public void reset() {
        // clear removes every key in the default preferences file, not just the four used here,
        // including the database version key kept there by PoiDatabaseManager.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs
                .edit()
                .clear()
                .apply();
        // Re-reading after clear sets each field back to its default, since apply has already
        // updated the in-memory values.
        load();
    }
}
