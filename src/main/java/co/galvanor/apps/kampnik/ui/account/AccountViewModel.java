/*
 * Runs account registration requests by exposing one MediatorLiveData that mirrors whichever
 * data-layer LiveData was started last. register, requestRegistrationCode and
 * verifyRegistrationCode each ask KampnikData for a new LiveData and swap it in as the only
 * source, so results from an earlier request stop reaching observers. The given name and email are
 * kept for later reads; reset and invalidateSession push null or a new success value straight to
 * the mediator.
 */
package co.galvanor.apps.kampnik.ui.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.KampnikData;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.model.RegistrationModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

public class AccountViewModel extends ViewModel {

    public final MediatorLiveData<Resource<RegistrationModel>> mediatorLiveData;
    public final KampnikData kampnikData;
    /**
     * Current source of the mediator; it keeps its reference after reset detaches it.
     */
    public LiveData<Resource<RegistrationModel>> activeLiveData;
    public String email;
    public String name;

    public AccountViewModel(ServiceLocator serviceLocator) {
        kampnikData = serviceLocator.getService(KampnikData.class);
        mediatorLiveData = new MediatorLiveData<>();
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void register(String name, String email) {
        this.name = name;
        this.email = email;
        updateLiveData(kampnikData.registerUser(email, name));
    }

    public LiveData<Resource<RegistrationModel>> getRegistration() {
        return mediatorLiveData;
    }

    public void requestRegistrationCode(String email) {
        this.email = email;
        updateLiveData(kampnikData.requestRegistrationCode(email));
    }

    public void verifyRegistrationCode(String code) {
        updateLiveData(kampnikData.verifyUser(code));
    }

    public void reset() {
        updateLiveData(null);
        // Observers receive null once the source is detached, and the verify screen ignores it.
        mediatorLiveData.setValue(null);
    }

    public void invalidateSession() {
        this.email = null;
        this.name = null;
        // Emits a success with a new RegistrationModel after clearing the stored name and email.
        mediatorLiveData.setValue(Resource.success(new RegistrationModel()));
    }

    public void synchronizeProfile() {
        kampnikData.synchronizeProfile();
    }

    private void updateLiveData(LiveData<Resource<RegistrationModel>> newLiveData) {
        // Detaching first means only one request feeds the mediator at a time.
        if (activeLiveData != null)
            mediatorLiveData.removeSource(activeLiveData);

        // Null only detaches; activeLiveData keeps the old reference, so a later call removes it
        // again without effect.
        if(newLiveData == null) {
            return;
        }

        activeLiveData = newLiveData;
        mediatorLiveData.addSource(activeLiveData, mediatorLiveData::setValue);
    }

    public static class Factory extends BaseViewModelFactory {

        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked; an AccountViewModel is returned for any class requested.
            return (T) new AccountViewModel(serviceLocator);
        }
    }
}
