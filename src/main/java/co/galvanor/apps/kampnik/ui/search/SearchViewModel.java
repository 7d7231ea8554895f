/*
 * Backs the search screen with two streams: a list of search results, built by createLiveData into
 * the base class's mediator, and a single campground chosen by id through resolvePoi. search()
 * stores a new term and asks the base class to rebuild the list. With no term, types -1 and 1 show
 * the user's saved search or location history instead of running a query. The history methods
 * write to and clear the user's stored history through the base class's userData.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.LocationData;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class SearchViewModel extends BaseViewModel<List<SearchResultModel>> {
    public static final String TAG = "SearchViewModel";

    public static class Factory extends BaseViewModelFactory {
        /**
         * Values passed unchanged to each SearchViewModel that this factory creates.
         */
        public String searchTerm;
        public int searchType;

        public Factory(ServiceLocator serviceLocator, String searchTerm, int searchType) {
            super(serviceLocator);
            this.searchTerm = searchTerm;
            this.searchType = searchType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so a SearchViewModel is returned for any requested class.
            return (T) new SearchViewModel(serviceLocator, searchTerm, searchType);
        }
    }

    public final LocationData locationData;
    public final PoiData poiData;
    public String searchTerm;
    public int searchType;
    /**
     * Emits the first campground of whichever source resolvePoi attached last.
     */
    public MediatorLiveData<CampgroundModel> poiModelMediatorLiveData;
    public LiveData<List<CampgroundModel>> activePoiLiveData;

    public SearchViewModel(ServiceLocator serviceLocator, String searchTerm, int searchType) {
        super(serviceLocator);

        poiModelMediatorLiveData = new MediatorLiveData<>();

        locationData = serviceLocator.getService(LocationData.class);
        // Missing services fail at construction time rather than at the first query.
        if (locationData == null) {
            throw new IllegalArgumentException("Location data not found");
        }

        poiData = serviceLocator.getService(PoiData.class);
        if (poiData == null) {
            throw new IllegalArgumentException("Poi data not found");
        }

        this.searchTerm = searchTerm;
        this.searchType = searchType;
    }

    public void addSearchHistory(SearchResultModel searchModel) {
        userData.userDao().addSearchHistory(searchModel.getId());
    }

    public void addSearchLocationHistory(SearchResultModel searchModel) {
        userData.userDao().addSearchLocationHistory(searchModel.getId());
    }

    public void clearSearchHistory() {
        userData.userDao().clearSearchHistory();
    }

    public void clearSearchLocationHistory() {
        userData.userDao().clearSearchLocationHistory();
    }

    @Override
    public LiveData<List<SearchResultModel>> createLiveData() {
        UserModel user = getUserModel();
        // Returns no source while the user model is not yet known.
        if (user == null) {
            return null;
        }

        // Type -1 searches with no type argument, and type 1 passes type 1 to the search; both
        // fall back to a history list when the term is empty.
        if (searchType == -1) {
            if (TextUtils.isEmpty(searchTerm)) {
                return poiData.searchDao().getSearchResultsFromList(user.getSearchHistory().getHistory());
            } else {
                return poiData.searchDao().search(searchTerm);
            }

        } else if (searchType == 1) {
            if (TextUtils.isEmpty(searchTerm)) {
                return poiData.searchDao().getSearchResultsFromList(user.getSearchLocationHistory().getHistory());
            } else {
                return poiData.searchDao().search(searchTerm, 1);
            }

        } else {
            // Any other type is always passed to the query, even when searchTerm is null.
            return poiData.searchDao().search(searchTerm, searchType);
        }
    }

    public LiveData<CampgroundModel> getPoi() {
        return poiModelMediatorLiveData;
    }

    public LiveData<List<SearchResultModel>> getSearch() {
        return mediatorLiveData;
    }

    public String getSearchQuery() {
        return searchTerm;
    }

    public int getSearchType() {
        return searchType;
    }

    public void resolvePoi(int id) {
        // The query is created before the old source is detached, and it becomes the new source
        // below.
        LiveData<List<CampgroundModel>> poiLiveData = poiData.poiDao().getPoi(id);

        if (activePoiLiveData != null) {
            // Detaching the previous source means results for an earlier id can no longer
            // overwrite the campground for the latest id.
            poiModelMediatorLiveData.removeSource(activePoiLiveData);
            activePoiLiveData = null;
        }

        activePoiLiveData = poiLiveData;
        poiModelMediatorLiveData.addSource(activePoiLiveData, poiList -> {
            // A null or empty result is ignored, so the mediator keeps its last campground.
            if (poiList == null || poiList.size() == 0) {
                return;
            }

            int index = 0;
            poiModelMediatorLiveData.setValue(poiList.get(index));
        });
    }

    public void search(String search) {
        if (TextUtils.isEmpty(search)) {
            searchTerm = null;
        } else {
            // An asterisk is added to the term before the query runs, e.g. "pine" becomes "pine*";
            // empty input clears the term so history is shown for types -1 and 1.
            searchTerm = String.format("%s*", search);
        }

        updateLiveData();
    }
}
