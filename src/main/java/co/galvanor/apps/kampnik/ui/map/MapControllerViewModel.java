/*
 * Keeps map-screen state across view recreation: the selected campground, the current filter and a
 * single-event holder for device location finds. MapControllerFragment writes these as the user
 * acts and reads them back in onViewCreated.
 */
package co.galvanor.apps.kampnik.ui.map;

import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.common.SingleLiveEvent;

public class MapControllerViewModel extends ViewModel {

    public CampgroundModel selectedCampgroundModel;

    public PoiFilter poiFilter;
    /**
     * The event is active from requestFindDeviceLocation until it is reset; while active,
     * setFindDeviceLocation delivers the location to the fragment's observer.
     */
    public SingleLiveEvent<DeviceLocation> findDeviceLocation;

    public MapControllerViewModel() {
        // Starts with an empty filter, so the fragment's first restore applies no filtering.
        poiFilter = PoiFilter.createEmptyFilter();
        findDeviceLocation = new SingleLiveEvent<>();
    }

    public CampgroundModel getSelectedCampgroundModel() {
        return selectedCampgroundModel;
    }

    public void setSelectedCampgroundModel(CampgroundModel model) {
        selectedCampgroundModel = model;
    }

    public PoiFilter getPoiFilter() { return poiFilter; }

    public void setPoiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
    }

    public boolean isFindDeviceLocationActive() {
        return findDeviceLocation.isActive();
    }

    public void requestFindDeviceLocation() {
        findDeviceLocation.call();
    }

    public void resetFindDeviceLocation() {
        findDeviceLocation.reset();
    }

    public void setFindDeviceLocation(DeviceLocation deviceLocation) {
        findDeviceLocation.setValue(deviceLocation);
    }

    public SingleLiveEvent<DeviceLocation> getFindDeviceLocation() {
        return findDeviceLocation;
    }
}
