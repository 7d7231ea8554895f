/*
 * Keeps the home map's state for the screen: the visible bounds, the active point-of-interest
 * filter and the last search result. Setting bounds calls the base class's updateLiveData, and
 * createLiveData builds the campground query from the current bounds and filter; observers read
 * results through getPoi.
 */
package co.galvanor.apps.kampnik.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;
import co.galvanor.apps.kampnik.ui.search.SearchFragmentResult;

import java.util.List;

public class HomeViewModel extends BaseViewModel<List<CampgroundModel>> {
    public final PoiData poiData;

    public GeoBounds bounds;

    public PoiFilter poiFilter = PoiFilter.createEmptyFilter();

    public SearchFragmentResult searchFragmentResult;

    @Override
    public LiveData<List<CampgroundModel>> createLiveData() {
        // Before any bounds are set there is nothing to query, so null is returned instead of a
        // LiveData.
        if (bounds == null) {
            return null;
        }

        return poiData.poiDao().getPoiFromBounds(bounds, poiFilter);
    }

    public LiveData<List<CampgroundModel>> getPoi() {
        return mediatorLiveData;
    }

    public void setPoiBounds(GeoBounds bounds) {
         this.bounds = bounds;
         updateLiveData();
    }

    public PoiFilter getPoiFilter() {
        return poiFilter;
    }

    public void setPoiFilter(PoiFilter poiFilter) {
        // Only stores the filter and starts no update, unlike setPoiBounds; the new filter takes
        // effect the next time createLiveData runs.
        this.poiFilter = poiFilter;
    }

    @Nullable
    public SearchFragmentResult getSearchFragmentResult() {
        return searchFragmentResult;
    }

    public void setSearchFragmentResult(@Nullable SearchFragmentResult searchFragmentResult) {
        this.searchFragmentResult = searchFragmentResult;
    }

    private HomeViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);

        poiData = serviceLocator.getService(PoiData.class);
    }

    public static class Factory extends BaseViewModelFactory {
        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a HomeViewModel through an unchecked cast.
            return (T) new HomeViewModel(serviceLocator);
        }
    }
}
