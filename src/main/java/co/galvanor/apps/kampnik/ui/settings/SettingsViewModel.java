/*
 * Exposes the current user as LiveData and writes user changes through the user DAO. Both the
 * LiveData and the DAO come from BaseUserViewModel, built with a service locator. The nested
 * Factory lets ViewModelProviders supply that locator, because the class has no no-argument
 * constructor.
 */
package co.galvanor.apps.kampnik.ui.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseUserViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

public class SettingsViewModel extends BaseUserViewModel {
    public SettingsViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    public LiveData<UserModel> getUser() {
        return userLiveData;
    }

    public void deleteUser() {
        userData.userDao().deleteUser();
    }

    public void setDisplayUnit(int displayUnit) {
        userData.userDao().setDisplayUnits(displayUnit);
    }

    public static class Factory extends BaseViewModelFactory {

        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked. The unchecked cast assumes callers ask only for
            // SettingsViewModel, as SettingsFragment does.
            return (T) new SettingsViewModel(serviceLocator);
        }
    }
}
