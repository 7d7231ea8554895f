/*
 * Lets a caller lay one campground's details over the map and take them off again.
 */
package co.galvanor.apps.kampnik.ui.screen;

import co.galvanor.apps.kampnik.amenities.PoiDetails;

/**
 * Screen that can show one campground over its map.
 */
public interface MapScreen {
    void showCampground(PoiDetails campground);
    void hideCampground();
}
