/*
 * Map-screen callbacks MapPresenter drives: show a campground list, show one campground, prompt
 * for a rating, refresh favorites.
 */
package co.galvanor.apps.kampnik.ui;

import java.util.ArrayList;

import co.galvanor.apps.kampnik.amenities.PoiDetails;

interface MapView2 extends LoadingView {
    void showCampgrounds(ArrayList<PoiDetails> poiDetails);
    void showCampground(PoiDetails poiDetails);
    void showRateApp();
    void refreshFavorites();
}
