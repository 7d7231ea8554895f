/*
 * Supplies MapListFragment with campgrounds from the PoiData DAO. createLiveData picks one of two
 * queries: by explicit id list, or by distance from a center using a filter and a result limit.
 * Most setters change one input and call updateLiveData from BaseViewModel to rebuild the query.
 * setMaxResults is the exception and only stores its value.
 */
package co.galvanor.apps.kampnik.ui.map;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.LocationData;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class MapListViewModel extends BaseViewModel<List<CampgroundModel>> {

    public final PoiData poiData;

    public PoiFilter poiFilter = PoiFilter.createEmptyFilter();
    public int[] inListIds;
    public GeoPoint center;
    public int maxResults = 100;

    /**
     * Private, so instances come from Factory. The center starts at the default location.
     */
    private MapListViewModel(@NonNull ServiceLocator locator) {
        super(locator);

        center = new GeoPoint(LocationData.DEFAULT_LOCATION.getLatitude(),
                LocationData.DEFAULT_LOCATION.getLongitude());

        poiData = locator.getService(PoiData.class);
    }

    @Override
    public LiveData<List<CampgroundModel>> createLiveData() {

        // Once ids are set, the id query is used instead of the center, filter and limit.
        // updateInListIds ignores null, so that path cannot switch back to the center query.
        if(inListIds != null) {

            // The DAO takes boxed Integers, so the int array is copied into a list.
            List<Integer> ids = new ArrayList<>();
            for(int poiId : inListIds) {
                ids.add(poiId);
            }

            return poiData.poiDao().getPoiFromList(ids);
        }

        return poiData.poiDao().getPoiFromCenter(center, poiFilter, maxResults);
    }

    public LiveData<List<CampgroundModel>> getPoi() {
        return mediatorLiveData;
    }

    public void setFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
        updateLiveData();
    }

    /**
     * Does not rebuild the query; the value is used the next time another setter does.
     */
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void updateCenter(GeoPoint center) {

        // A null center is ignored, and the previous center stays.
        if(center == null) {
            return;
        }

        this.center = center;
        updateLiveData();
    }

    public void updateInListIds(int[] ids) {

        if(ids == null) {
            return;
        }

        this.inListIds = ids;
        updateLiveData();
    }

    /**
     * The factory class for creating the view model
     */
    public static class Factory extends BaseViewModelFactory {

        /**
         * Passes the service locator to the view model that create builds.
         */
        public Factory(@NonNull ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T)new MapListViewModel(serviceLocator);
        }
    }
}
