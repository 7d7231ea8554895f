/*
 * Loads one recreation area by name and keeps a second stream of campgrounds near it.
 * setRecreationAreaName stores the name and calls the base class's updateLiveData. createLiveData
 * and onLiveDataChanged are the base class hooks this class overrides. The area is exposed through
 * the inherited mediatorLiveData, and the nearby list through nearbyLiveData, whose source
 * onLiveDataChanged swaps for each new area. A nested Factory builds the view model from a
 * ServiceLocator.
 */
package co.galvanor.apps.kampnik.ui.recarea;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.RecreationAreaModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class RecreationAreaViewModel extends BaseViewModel<RecreationAreaModel> {

    public final PoiData poiData;
    public String recAreaName;
    public LiveData<List<CampgroundModel>> nearbyQuery;

    public final MediatorLiveData<List<CampgroundModel>> nearbyLiveData = new MediatorLiveData<>();

    public RecreationAreaViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);

        // poiData is fetched once here, and both the area query and the nearby query below go
        // through it.
        poiData = serviceLocator.getService(PoiData.class);
    }

    @Override
    public LiveData<RecreationAreaModel> createLiveData() {

        // An unset or empty name yields null instead of a query, so nothing is looked up until a
        // real name is given.
        if (TextUtils.isEmpty(recAreaName)) {
            return null;
        }

        return poiData.recreationAreaDao().getRecreationAreaByName(recAreaName);
    }

    public LiveData<List<CampgroundModel>> getNearby() {
        return nearbyLiveData;
    }

    public LiveData<RecreationAreaModel> getRecreationArea() {
        return mediatorLiveData;
    }

    public String getRecreationAreaName() {
        return recAreaName;
    }

    public void setRecreationAreaName(String recreationAreaName) {
        // The name must be stored before updateLiveData runs, because createLiveData reads
        // recAreaName.
        recAreaName = recreationAreaName;
        updateLiveData();
    }

    @Override
    public void onLiveDataChanged(RecreationAreaModel recreationArea) {

        // The previous query is removed first, so nearbyLiveData has at most one source and
        // results for an earlier area cannot overwrite those of the current one.
        if (nearbyQuery != null) {
            nearbyLiveData.removeSource(nearbyQuery);
        }

        // With no area, the old source is already detached, so nearbyLiveData keeps its last list
        // and gets no further updates.
        if (recreationArea == null) {
            return;
        }

        nearbyQuery = poiData.poiDao().getPoiFromCenter(new GeoPoint(recreationArea.getLatitude(),
                recreationArea.getLongitude()), new PoiFilter(), 6);
        // Each list the query emits is copied straight into nearbyLiveData.
        nearbyLiveData.addSource(nearbyQuery, nearbyLiveData::setValue);
    }


    public static class Factory extends BaseViewModelFactory {

        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked, so every request gets a RecreationAreaViewModel.
            return (T) new RecreationAreaViewModel(serviceLocator);
        }
    }
}
