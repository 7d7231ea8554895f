/*
 * Turns a campground id into three observable results: the campground row from the POI DAO, the
 * campgrounds nearest it, and its weather station record. Its overrides of the base class's
 * createLiveData and onLiveDataChanged supply the campground query and react to each new result.
 * On every change the nearby and weather queries are rebuilt from that campground's coordinates
 * and station name, then piped into two MediatorLiveData objects that stay the same for the view
 * model's whole life. Observers therefore subscribe once to getNearby and getWeatherStation and
 * keep receiving results as the queries behind them are swapped.
 */
package co.galvanor.apps.kampnik.ui.campground;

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
import co.galvanor.apps.kampnik.data.model.WeatherModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

/**
 * Loads one campground by id, and once it is known, the campgrounds around it and its weather
 * station.
 */
public class CampgroundViewModel extends BaseViewModel<List<CampgroundModel>> {

    /**
     * Looked up from the service locator once in the constructor; every query in this class goes
     * through its poiDao or weatherDao.
     */
    public final PoiData poiData;
    public final int poiId;

    /**
     * The query currently attached to its mediator, kept so the next change can detach it; null
     * until a non-empty campground list arrives.
     */
    public LiveData<List<CampgroundModel>> nearbyQuery;
    public LiveData<WeatherModel> weatherQuery;

    /**
     * These mediators are the stable objects handed to observers; sources are added and removed
     * behind them, and each keeps its last value when its source is removed.
     */
    public final MediatorLiveData<List<CampgroundModel>> nearbyLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<WeatherModel> weatherLiveData = new MediatorLiveData<>();

    public CampgroundViewModel(ServiceLocator serviceLocator, int poiId) {
        super(serviceLocator);

        this.poiId = poiId;
        poiData = serviceLocator.getService(PoiData.class);
    }

    @Override
    public LiveData<List<CampgroundModel>> createLiveData() {
        // The id query yields a list; only its first entry is used in onLiveDataChanged.
        return poiData.poiDao().getPoi(poiId);
    }

    public LiveData<List<CampgroundModel>> getPoi() {
        // mediatorLiveData comes from the base class.
        return mediatorLiveData;
    }

    public LiveData<List<CampgroundModel>> getNearby() {
        return nearbyLiveData;
    }

    public LiveData<WeatherModel> getWeatherStation() {
        return weatherLiveData;
    }

    @Override
    public void onLiveDataChanged(List<CampgroundModel> campgrounds) {

        // The previous queries are detached first so an earlier campground never overwrites the
        // current results.
        if (nearbyQuery != null) {
            nearbyLiveData.removeSource(nearbyQuery);
        }
        if (weatherQuery != null) {
            weatherLiveData.removeSource(weatherQuery);
        }

        // A null or empty result leaves both mediators with no source, so they keep whatever they
        // last emitted.
        if (campgrounds == null || campgrounds.size() == 0) {
            return;
        }

        // The campground itself is the nearest result; the fragment drops it from the list.
        CampgroundModel campground = campgrounds.get(0);
        nearbyQuery = poiData.poiDao().getPoiFromCenter(new GeoPoint(campground.getLatitude(),
                campground.getLongitude()), new PoiFilter(), 7);
        // Each nearby emission is passed through to observers unchanged.
        nearbyLiveData.addSource(nearbyQuery, nearbyLiveData::setValue);

        // A campground with no station name gets no weather query, so weatherLiveData gets no new
        // source this time.
        if (!TextUtils.isEmpty(campground.getWeatherStation())) {
            weatherQuery = poiData.weatherDao().get(campground.getWeatherStation());
            weatherLiveData.addSource(weatherQuery, weatherLiveData::setValue);
        }
    }

    /**
     * Passes the service locator and campground id to the view model, since ViewModelProvider can
     * only build it through a factory.
     */
    public static class Factory extends BaseViewModelFactory {

        public final int poiId;

        public Factory(ServiceLocator serviceLocator, int poiId) {
            super(serviceLocator);

            this.poiId = poiId;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked, so this factory must only be asked for
            // CampgroundViewModel.
            return (T) new CampgroundViewModel(serviceLocator, poiId);
        }
    }
}
