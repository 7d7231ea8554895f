/*
 * Shows the filter panel on the amenities screen and titles it with a summary of the active
 * filters. Clearing hides the panel and refreshes the results.
 */
package co.galvanor.apps.kampnik.ui.action;

import android.text.TextUtils;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.ui.screen.AmenitiesScreen;

public class AmenitiesCommand extends TextCommand {

    public AmenitiesCommand(AppContext context, AmenitiesScreen screen) {
        super(context, screen);
    }

    @Override
    public void execute() {
        super.execute();

        context.getDatabase().getAmenityFilter();

        String categories = context.getDatabase().getCategoryFilter();
        StringBuilder buffer = new StringBuilder();
        buffer.append("Amenities");
        // The title starts with "Amenities", and ",Categories" is appended when a category filter
        // is stored, giving e.g. "Amenities,Categories".
        if (!TextUtils.isEmpty(categories)) {
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append("Categories");
        }

        screen.showFilterPanel();
        showMessage(buffer.toString());
    }

    @Override
    public void clear() {
        super.clear();
        screen.hideFilterPanel();
        screen.refreshResults();
    }
}
