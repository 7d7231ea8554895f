/*
 * Holds the latest install state for the welcome screen; LiveData replays the current value to
 * each new observer, and setValue must be called on the main thread.
 */
package co.galvanor.apps.kampnik.ui.welcome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.AppContext;

public class WelcomeViewModel extends ViewModel {

    public final MutableLiveData<AppContext.InstallState> mutableLiveData = new MutableLiveData<>();

    public LiveData<AppContext.InstallState> getInstallState() {
        return mutableLiveData;
    }

    public void setInstallState(AppContext.InstallState installState) {
        mutableLiveData.setValue(installState);
    }

}
