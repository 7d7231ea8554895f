/*
 * Gives the profile screen the user LiveData inherited from BaseUserViewModel and a logoff action
 * backed by KampnikDao. The DAO is taken from the service locator once, at construction. The
 * nested Factory lets ViewModelProviders build the model with its locator argument.
 */
package co.galvanor.apps.kampnik.ui.profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseUserViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

public class ProfileViewModel extends BaseUserViewModel {

    public KampnikDao kampnikDao;

    public ProfileViewModel(ServiceLocator kampnikServiceLocator) {
        super(kampnikServiceLocator);

        // Looked up once here, so later calls to logoff reuse the same DAO.
        kampnikDao = kampnikServiceLocator.getService(KampnikDao.class);
    }

    public LiveData<UserModel> getUserLiveData() {
        // userLiveData is declared in the base class.
        return userLiveData;
    }

    public void logoff() {
        kampnikDao.logoffUser();
    }

    public static class Factory extends BaseViewModelFactory {

        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        /**
         * Ignores modelClass and always builds a ProfileViewModel, so it is meant to be asked only
         * for ProfileViewModel.class, as ProfileFragment does.
         */
        @Override @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return ((T)new ProfileViewModel(serviceLocator));
        }
    }
}
