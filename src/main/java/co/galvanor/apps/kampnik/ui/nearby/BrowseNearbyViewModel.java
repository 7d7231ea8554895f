/*
 * Holds the map center and filter for the nearby-browse screen. It rebuilds the campground query
 * whenever either value changes. Setting a center or filter calls updateLiveData, which asks
 * createLiveData for a new source. The results reach observers through the base class's mediator,
 * so getPoi returns the same LiveData across query changes.
 */
package co.galvanor.apps.kampnik.ui.nearby;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class BrowseNearbyViewModel extends BaseViewModel<List<CampgroundModel>> {

    public static class Factory extends BaseViewModelFactory {
        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores the requested class and always builds a BrowseNearbyViewModel with the
            // factory's service locator.
            return (T) new BrowseNearbyViewModel(serviceLocator);
        }
    }

    public final PoiData poiData;
    public GeoPoint center;
    public PoiFilter poiFilter;

    public BrowseNearbyViewModel(ServiceLocator locator) {
        super(locator);

        poiData = locator.getService(PoiData.class);
    }

    @Override
    public LiveData<List<CampgroundModel>> createLiveData() {
        // No query exists until a center is known, so observers receive nothing before the first
        // updateCenter.
        if (center == null) return null;

        // The current filter may be null and is passed through as is, along with a limit argument
        // of 200.
        return poiData.poiDao().getPoiFromCenter(center, poiFilter, 200);
    }

    public LiveData<List<CampgroundModel>> getPoi() {
        return mediatorLiveData;
    }

    public void updateCenter(GeoPoint center) {
        // A null center is ignored, keeping the last known center and query.
        if (center == null) return;
        this.center = center;
        updateLiveData();
    }

    public GeoPoint getCenter() {
        return center;
    }

    public void setFilter(PoiFilter filter) {
        // A null filter is accepted and still triggers a rebuild; the fragment treats a null
        // getFilter as a view model that has not been set up yet.
        this.poiFilter = filter;
        updateLiveData();
    }

    public PoiFilter getFilter() {
        return poiFilter;
    }
}
