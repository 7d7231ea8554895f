/*
 * Holds one selected search result in LiveData, so observers of this view model see the latest
 * choice. A nested Factory builds the view model from a ServiceLocator.
 */
package co.galvanor.apps.kampnik.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.ui.BaseUserViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

public class SearchContextViewModel extends BaseUserViewModel {

    /**
     * getSearchResult hands this out typed as LiveData, which has no public setter, so callers
     * change it through setSearchResult.
     */
    public MutableLiveData<SearchResultModel> mutableLiveData = new MediatorLiveData<>();

    public SearchContextViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    public LiveData<SearchResultModel> getSearchResult() {
        return mutableLiveData;
    }

    public void setSearchResult(SearchResultModel searchResultModel) {
        // setValue must be called on the main thread, and it notifies active observers right away.
        mutableLiveData.setValue(searchResultModel);
    }

    public static class Factory extends BaseViewModelFactory {

        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked, so every request gets a SearchContextViewModel.
            return (T) new SearchContextViewModel(serviceLocator);
        }
    }
}
