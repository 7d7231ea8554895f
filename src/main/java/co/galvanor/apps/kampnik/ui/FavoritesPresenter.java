/*
 * List presenter for the Favorites mode. reload asks the campground source for nearby results at
 * the fallback location. The answer arrives on the bus as PoiCallback.NearbyPois, which is pushed
 * to the view before loading is hidden.
 */
package co.galvanor.apps.kampnik.ui;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.amenities.PoiCallback;

public class FavoritesPresenter extends CampgroundListPresenter {

    public FavoritesPresenter(AppContext appContext, ListView view) {
        super(appContext, view, ListMode.Favorites);
    }

    @Override
    public void reload() {
        getAppContext().getCampgroundSource()
                .showNearby(getAppContext().getLocationTracker().getFallbackLocation());
    }

    @com.squareup.otto.Subscribe
    public void onFavoritesGet(PoiCallback.NearbyPois callback) {
        // Campgrounds are shown before hideLoading, so the bar stays until the list is filled.
        getView().showCampgrounds(callback.pois, callback.location);
        getView().hideLoading();
    }
}
