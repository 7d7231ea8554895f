/*
 * Loads a national park by name and, for each park it receives, a list of nearby national
 * campgrounds. setParkName stores the name and asks the base class to refresh; createLiveData
 * supplies the park query for the current name, and onLiveDataChanged rebuilds the nearby query
 * from the park it is given. The nearby list reaches observers through nearbyLiveData, which
 * forwards whichever query is current.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.AmenityFilter;
import co.galvanor.apps.kampnik.data.common.CategoryFilter;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.NationalParkModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class ParkViewModel extends BaseViewModel<NationalParkModel> {
    private final MediatorLiveData<List<CampgroundModel>> nearbyLiveData = new MediatorLiveData<>();
    private final PoiData poiData;
    /**
     * Null until setParkName is called, and createLiveData has no query to give before then.
     */
    private String parkName;
    /**
     * Remembered so the next park change can detach it from nearbyLiveData.
     */
    private LiveData<List<CampgroundModel>> nearbyQuery;

    /**
     * Private, so instances come only from Factory.
     */
    private ParkViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
        poiData = serviceLocator.getService(PoiData.class);
    }

    @Override
    public LiveData<NationalParkModel> createLiveData() {
        // A null or empty name gives no query at all instead of a lookup.
        if (TextUtils.isEmpty(parkName)) {
            return null;
        }
        return poiData.nationalParkDao().getParkByName(parkName);
    }

    @Override
    public void onLiveDataChanged(NationalParkModel park) {
        // Detaching the old query first stops an earlier park's results from still reaching
        // nearbyLiveData alongside the new ones.
        if (nearbyQuery != null) {
            nearbyLiveData.removeSource(nearbyQuery);
        }
        // For a null park nothing new is attached, so nearbyLiveData keeps its last list.
        if (park == null) {
            return;
        }
        GeoPoint geoPoint = new GeoPoint(park.getLatitude(), park.getLongitude());
        CategoryFilter categoryFilter = new CategoryFilter.Builder().isNational().build();
        PoiFilter poiFilter = new PoiFilter(categoryFilter, new AmenityFilter(), true);
        nearbyQuery = poiData
                .poiDao()
                .getPoiFromCenter(geoPoint, poiFilter, 5);
        nearbyLiveData.addSource(nearbyQuery, nearbyLiveData::setValue);
    }

    public LiveData<NationalParkModel> getPark() {
        // Returns the base class's mediator, which carries the park loaded for the current name.
        return mediatorLiveData;
    }

    public LiveData<List<CampgroundModel>> getNearby() {
        return nearbyLiveData;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String name) {
        parkName = name;
        updateLiveData();
    }

    public static class Factory extends BaseViewModelFactory {
        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        /**
         * Ignores modelClass and always builds a ParkViewModel, so it must be asked only for that
         * class.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // noinspection unchecked
            return (T) new ParkViewModel(serviceLocator);
        }
    }
}
