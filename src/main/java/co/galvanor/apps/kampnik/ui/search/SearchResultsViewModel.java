/*
 * Loads campgrounds around a chosen center point, limited by an optional filter and a result
 * count, and exposes them as LiveData built on the base class's mediator. setFilter and
 * updateCenter call the base class's updateLiveData, while setMaxResults and setSearchBounds only
 * store their value. maxResults is read only in createLiveData, so a new count takes effect at the
 * next filter or center change. searchBounds is kept for callers and plays no part in the query.
 */
package co.galvanor.apps.kampnik.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class SearchResultsViewModel extends BaseViewModel<List<CampgroundModel>> {

    public static class Factory extends BaseViewModelFactory {
        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so this factory builds a SearchResultsViewModel whatever
            // class is requested.
            return (T) new SearchResultsViewModel(serviceLocator);
        }
    }

    public final PoiData poiData;
    public PoiFilter poiFilter;
    public GeoPoint center;
    /**
     * Default result count passed to the query until setMaxResults changes it.
     */
    public int maxResults = 50;
    public GeoBounds searchBounds;

    private SearchResultsViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
        poiData = serviceLocator.getService(PoiData.class);
    }

    public GeoPoint getCenter() {
        return center;
    }

    public PoiFilter getFilter() {
        return poiFilter;
    }

    public LiveData<List<CampgroundModel>> getPoi() {
        return mediatorLiveData;
    }

    public GeoBounds getSearchBounds() {
        return searchBounds;
    }

    public void setFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
        updateLiveData();
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void setSearchBounds(GeoBounds searchBounds) {
        this.searchBounds = searchBounds;
    }

    /**
     * A null center is ignored and the previous center and results are kept.
     */
    public void updateCenter(GeoPoint center) {
        if (center == null) {
            return;
        }

        this.center = center;
        updateLiveData();
    }

    @Override
    public LiveData<List<CampgroundModel>> createLiveData() {
        // Returns no source until a center is known; the filter alone cannot start a query.
        if (center == null) {
            return null;
        }

        return poiData.poiDao().getPoiFromCenter(center, poiFilter, maxResults);
    }
}
