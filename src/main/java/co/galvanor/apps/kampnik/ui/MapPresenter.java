/*
 * Presenter for the map screen. On bind it registers on the bus and refreshes favorites. It passes
 * sort order and favorite changes to the campground source by campground id. Bus events drive the
 * view: a favorite update refreshes favorites and may prompt a rating, a single campground is
 * shown and used as a location for a nearby request, and area results are shown as a list.
 */
package co.galvanor.apps.kampnik.ui;

import android.location.Location;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.amenities.PoiCallback;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.widgets.RateAppWidget;

class MapPresenter extends BasePresenter<MapView2> {

    MapPresenter(AppContext appContext, MapView2 view) {
        super(appContext, view);
    }

    @Override
    public void onBindView() {
        super.onBindView();
        getView().refreshFavorites();
    }

    public void onSortChanged(int value) {
        getAppContext().getCampgroundSource().setSortOrder(value);
    }

    public void addFavorite(PoiDetails poiDetails) {
        getAppContext().getCampgroundSource().addFavorite(poiDetails.getId());
    }

    public void removeFavorite(PoiDetails poiDetails) {
        getAppContext().getCampgroundSource().removeFavorite(poiDetails.getId());
    }

    @com.squareup.otto.Subscribe
    public void onFavoriteChanged(PoiCallback.Updated callback) {
        getView().refreshFavorites();
        // The rating prompt is checked only after favorites are refreshed, and only when
        // RateAppWidget.shouldShowRateApp allows it.
        if(RateAppWidget.shouldShowRateApp(getAppContext())) { getView().showRateApp(); }
    }

    @com.squareup.otto.Subscribe
    public void onCampgroundGet(PoiCallback.PoiById callback) {
        // A missing callback or missing campground is ignored, so nothing is shown and no nearby
        // request is made.
        if(callback == null) return;
        PoiDetails poiDetails = callback.poi;
        if(poiDetails == null) return;
        getView().showCampground(poiDetails);
        // The "gps" provider name is only a label; only latitude and longitude are set from the
        // campground.
        Location location = new Location("gps");
        location.setLatitude(poiDetails.getLat());
        location.setLongitude(poiDetails.getLon());
        getAppContext().getCampgroundSource().loadNearbyCampgrounds(location, 10, new int[]{poiDetails.getId()});
    }

    @com.squareup.otto.Subscribe
    public void onCampgroundsGet(PoiCallback.PoisInArea callback) {
        getView().showCampgrounds(callback.pois);
    }

}
