/*
 * Map-screen command for the one campground given at construction: execute shows it, clear hides
 * it, and reload shows the same campground again.
 */
package co.galvanor.apps.kampnik.ui.action;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.screen.MapScreen;

public class CampgroundCommand extends ContextCommand {

    private PoiDetails campground;

    public CampgroundCommand(AppContext context, MapScreen screen, PoiDetails campground) {
        super(context, screen);
        this.campground = campground;
    }

    /**
     * Overrides the parent's hide-campground behaviour instead of calling it.
     */
    @Override
    public void execute() {
        screen.showCampground(campground);
    }

    @Override
    public void clear() {
        screen.hideCampground();
    }

    @Override
    public void reload() {
        execute();
    }
}
