/*
 * Base view model that republishes a subclass-built LiveData through one MediatorLiveData and
 * rebuilds that source whenever the stored user changes. Each user emission stores the user, emits
 * null to clear the old value, then calls createLiveData again so the new source can depend on the
 * new user.
 */
package co.galvanor.apps.kampnik.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.UserData;
import co.galvanor.apps.kampnik.data.model.UserModel;

public abstract class BaseViewModel<T> extends ViewModel {
    public static final String TAG = "BaseViewModel";

    public final MediatorLiveData<T> mediatorLiveData = new MediatorLiveData<>();
    public UserModel userModel;

    public final UserData userData;
    public LiveData<T> typeLiveData;

    public BaseViewModel(ServiceLocator serviceLocator) {

        userData = serviceLocator.getService(UserData.class);
        mediatorLiveData.addSource(userData.userDao().getUser(), userModel -> {
            setUserModel(userModel);
            // Observers see a null value between users, so they must handle null.
            mediatorLiveData.setValue(null);
            updateLiveData();
        });
    }

    public abstract LiveData<T> createLiveData();

    public @Nullable UserModel getUserModel() {
        return userModel;
    }
    public void onLiveDataChanged(T t) {}

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public void updateLiveData() {

        if(typeLiveData != null) {
            // The previous source is removed first because MediatorLiveData rejects a LiveData
            // that is added again with a different observer.
            mediatorLiveData.removeSource(typeLiveData);
        }

        typeLiveData = createLiveData();

        if(typeLiveData == null) {
            // A null result leaves the mediator with no data source until the next user change.
            return;
        }

        mediatorLiveData.addSource(typeLiveData, t -> {
            mediatorLiveData.setValue(t);
            onLiveDataChanged(t);
        });
    }
}
