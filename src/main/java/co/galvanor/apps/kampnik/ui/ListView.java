/*
 * Callbacks a CampgroundListPresenter drives on its list screen: hint and subtitle text, replacing
 * the shown campgrounds, and switching between plain and sectioned display by mode.
 */
package co.galvanor.apps.kampnik.ui;

import android.location.Location;

import co.galvanor.apps.kampnik.amenities.PoiDetails;

import java.util.ArrayList;

interface ListView extends LoadingView {
    void showSubtitle(String subtitle);
    void showHint(String hint);
    void showCampgrounds(ArrayList<PoiDetails> poiDetails, Location location);
    void setupSectionAdapter();
    void onModeChanged(CampgroundListPresenter.ListMode mode);

}
