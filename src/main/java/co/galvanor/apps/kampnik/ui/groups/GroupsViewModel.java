/*
 * Exposes the user's groups as live data and passes group edits on to the user DAO. The list comes
 * from the user live data inherited from the base class, and each new user value replaces it.
 * Edits made through the DAO therefore reach observers only if they make the user data emit again.
 * Factory builds the model with the service locator.
 */
package co.galvanor.apps.kampnik.ui.groups;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.ui.BaseUserViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class GroupsViewModel extends BaseUserViewModel {

    /**
     * A mediator, so that the list follows the user source without handing that source to the
     * view.
     */
    public final MediatorLiveData<List<GroupModel>> groupsLiveData = new MediatorLiveData<>();

    public GroupsViewModel(ServiceLocator serviceLocator) {
        super(serviceLocator);

        // Runs on each user emission, but only while groupsLiveData has an active observer.
        groupsLiveData.addSource(userLiveData, userModel -> groupsLiveData.setValue(userModel.getGroups().getGroups()));
    }

    public void addGroup(String group) {
        userData.userDao().addGroup(group);
    }

    public void addGroupMember(String group, int recyclerId) {
        userData.userDao().addGroupMember(group, recyclerId);
    }

    /**
     * Returned as read-only LiveData so the view cannot set values on it.
     */
    public LiveData<List<GroupModel>> getGroups() {
        return groupsLiveData;
    }

    public void removeGroup(String group) {
        userData.userDao().removeGroup(group);
    }

    public void removeGroupMember(String group, int recyclerId) {
        userData.userDao().removeGroupMember(group, recyclerId);
    }

    /**
     * Groups are addressed by name, so after a rename the other methods must use the new name.
     */
    public void renameGroup(String oldGroup, String newGroup) {
        userData.userDao().renameGroup(oldGroup, newGroup);
    }

    public static class Factory extends BaseViewModelFactory {

        public Factory(ServiceLocator serviceLocator) {
            super(serviceLocator);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new GroupsViewModel(serviceLocator);
        }
    }

}
