/*
 * Edits the campground filter. On creation it loads the include-unknown flag, amenity filter and
 * category filter from the database into the FilterWidget. Each widget change writes all three
 * back through setFilter and calls MainActivity.onFilterChanged. The reset button clears both the
 * widget and the database, then calls MainActivity.onFilterReset.
 */
package co.galvanor.apps.kampnik.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.widgets.FilterWidget;

public class FilterBottomSheet extends android.support.design.widget.d
        implements FilterWidget.OnFilterChangedListener {

    public static final String TAG = FilterBottomSheet.class.getSimpleName();

    private MainActivity activity;
    private FilterWidget filterWidget;

    private AppContext appContext;

    public static void show(android.support.v4.app.m fragmentManager) {
        Bundle bundle = new Bundle();
        FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
        filterBottomSheet.g(bundle);
        filterBottomSheet.a(fragmentManager, FilterBottomSheet.TAG);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        a(0, R.style.AppTheme_BottomSheetDialog);

        // The cast throws ClassCastException unless m() returns a MainActivity, so the sheet works
        // only under that activity.
        activity = (MainActivity) m();
        appContext = (AppContext) m().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false);
        filterWidget = (FilterWidget)view.findViewById(R.id.amenity_filter);
        // The widget is filled from the database before the listener is attached, so this initial
        // load cannot trigger onFilterChanged and write the same values back.
        filterWidget.setIncludesUnknown(appContext.getDatabase().includesUnknown());
        filterWidget.setAmenityFilter(appContext.getDatabase().getAmenityFilter());
        filterWidget.setCategoryFilter(appContext.getDatabase().getCategoryFilter());
        filterWidget.setOnFilterChanged(this);

        view.findViewById(R.id.filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });

        return view;
    }

    /**
     * Reads back from the database rather than the widget, so the verbose log shows what was
     * actually stored.
     */
    private void logFilter() {
        Log.v(TAG, "Include Unknowns: " + appContext.getDatabase().includesUnknown());
        Log.v(TAG, "Amenities: " + appContext.getDatabase().getAmenityFilter());
        Log.v(TAG, "Categories: " + appContext.getDatabase().getCategoryFilter());
    }

    //region Filter

    private void resetFilter() {
        // The widget is reset to include unknowns with empty filters, matching the database reset
        // below.
        filterWidget.setIncludesUnknown(true);
        filterWidget.setAmenityFilter("");
        filterWidget.setCategoryFilter("");

        appContext.getDatabase().resetFilter();

        logFilter();
        activity.onFilterReset();
    }

    //endregion

    @Override
    public void onFilterChanged() {
        // All three parts are written in one call, so the stored filter never mixes old and new
        // values.
        appContext.getDatabase()
                .setFilter(filterWidget.includesUnknown(),
                        filterWidget.buildAmenityFilter(),
                        filterWidget.buildCategoryFilter());

        logFilter();
        activity.onFilterChanged();
    }
}
