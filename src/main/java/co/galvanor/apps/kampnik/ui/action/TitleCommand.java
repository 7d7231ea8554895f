/*
 * Titles the amenities screen from a PoiEntry, using the street from its details when they exist
 * and the point's name otherwise.
 */
package co.galvanor.apps.kampnik.ui.action;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.amenities.Poi;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.amenities.PoiEntry;
import co.galvanor.apps.kampnik.ui.screen.AmenitiesScreen;

public class TitleCommand extends TextCommand {

    private PoiEntry presenter;

    public TitleCommand(AppContext context, AmenitiesScreen screen, PoiEntry presenter) {
        super(context, screen);
        this.presenter = presenter;
    }

    @Override
    public void execute() {
        Poi poi = presenter.getPoi();
        PoiDetails details = presenter.getDetails();
        // An id of -1 counts as having no details. For example, details with id -1 show
        // poi.getName() rather than the street.
        if (details != null && details.getId() != -1) {
            showMessage(details.getStreet());

        } else {
            showMessage(poi.getName());
        }
    }
}
