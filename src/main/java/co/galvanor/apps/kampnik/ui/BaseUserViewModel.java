/*
 * Mirrors the stored user from userDao into userLiveData and caches the latest value in userModel.
 * As a MediatorLiveData source, the user stream is followed only while userLiveData has active
 * observers.
 */
package co.galvanor.apps.kampnik.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.UserData;
import co.galvanor.apps.kampnik.data.model.UserModel;

public abstract class BaseUserViewModel extends ViewModel {

    public static final String TAG = "BaseUserViewModel";

    public final UserData userData;
    public UserModel userModel;

    public final MediatorLiveData<UserModel> userLiveData = new MediatorLiveData<>();

    public BaseUserViewModel(final ServiceLocator serviceLocator) {
        this.userData = serviceLocator.getService(UserData.class);
        this.userLiveData.addSource(this.userData.userDao().getUser(), this::onUserModelChanged);
    }

    @Nullable
    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * The cache is set before observers are notified, so getUserModel returns the new value inside
     * their callbacks.
     */
    public void onUserModelChanged(UserModel userModel) {
        setUserModel(userModel);
        this.userLiveData.setValue(userModel);
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
