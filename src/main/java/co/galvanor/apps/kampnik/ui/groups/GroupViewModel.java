/*
 * Supplies the campgrounds of one named group of the current user and passes group edits on to the
 * user DAO. createLiveData finds groupID in the user model and asks the POI DAO for that group's
 * members. getGroup exposes the base class's mediator, and setGroupID and refresh rebuild its
 * source through updateLiveData. The Factory carries the group id into the constructor.
 */
package co.galvanor.apps.kampnik.ui.groups;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseViewModel;
import co.galvanor.apps.kampnik.ui.BaseViewModelFactory;

import java.util.List;

public class GroupViewModel extends BaseViewModel<List<CampgroundModel>> {
    public final PoiData poiData;
    public String groupID;
    /**
     * Read and written only through hasRendered and setHasRendered; as a view model field, it
     * lives as long as the view model does.
     */
    public boolean hasRendered;

    public GroupViewModel(ServiceLocator serviceLocator, String groupID) {
        super(serviceLocator);

        poiData = serviceLocator.getService(PoiData.class);

        this.groupID = groupID;
    }

    @Override
    public LiveData<List<CampgroundModel>> createLiveData() {
        UserModel userModel = getUserModel();
        // With no user model, or no group of that name, this returns null instead of a LiveData.
        if (userModel == null) {
            return null;
        }
        GroupModel group = userModel.getGroups().getGroup(groupID);
        if (group == null) {
            return null;
        }
        // The group's member list is handed to the POI DAO, which returns the matching campground
        // rows.
        return poiData.poiDao().getPoiFromList(group.getMembers());
    }

    public void addGroup(String name) {
        userData.userDao().addGroup(name);
    }

    public void addGroupMember(String name, int poiID) {
        userData.userDao().addGroupMember(name, poiID);
    }

    public LiveData<List<CampgroundModel>> getGroup() {
        return mediatorLiveData;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean hasRendered() {
        return hasRendered;
    }

    public void refresh() {
        updateLiveData();
    }

    public void removeGroup(String name) {
        userData.userDao().removeGroup(name);
    }

    public void removeGroupMember(String name, int poiID) {
        userData.userDao().removeGroupMember(name, poiID);
    }

    public void renameGroup(String name, String newName) {
        userData.userDao().renameGroup(name, newName);
        // Keeps groupID in step with the new name so the next createLiveData finds the renamed
        // group; the live data is not rebuilt here.
        groupID = newName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
        updateLiveData();
    }

    public void setHasRendered(boolean hasRendered) {
        this.hasRendered = hasRendered;
    }

    public static class Factory extends BaseViewModelFactory {
        public final String groupID;

        public Factory(ServiceLocator serviceLocator, String groupID) {
            super(serviceLocator);

            this.groupID = groupID;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a GroupViewModel with the stored service
            // locator and group id.
            return (T) new GroupViewModel(serviceLocator, groupID);
        }
    }
}
