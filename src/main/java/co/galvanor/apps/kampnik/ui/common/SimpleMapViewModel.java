/*
 * Holds the campground shown on the simple map, and observers of getMapItem receive each value
 * passed to updateMapItem, which calls setValue and so must run on the main thread.
 */
package co.galvanor.apps.kampnik.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.data.model.CampgroundModel;

public class SimpleMapViewModel extends ViewModel {
    public MutableLiveData<CampgroundModel> liveData = new MediatorLiveData<>();

    public LiveData<CampgroundModel> getMapItem() {
        return liveData;
    }

    public void updateMapItem(CampgroundModel campgroundModel) {
        liveData.setValue(campgroundModel);
    }
}
