/*
 * UserModel for a user without account details: display units, groups, the two search histories
 * and device location are stored and returned as in UserAccountModel, while the identity getters
 * return constants. isAnonymous() always returns true.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.data.location.DeviceLocation;

public class UserAnonymousModel implements UserModel {
    public final int displayUnits;
    public final GroupsModel groups;
    public final SearchHistoryModel searchHistory, searchLocationHistory;
    public final DeviceLocation deviceLocation;

    /**
     * None of the arguments is checked; a null groups or searchHistory makes toString() throw
     * NullPointerException.
     */
    public UserAnonymousModel(String userId, int displayUnits, GroupsModel groups, SearchHistoryModel searchHistory, SearchHistoryModel searchLocationHistory, DeviceLocation deviceLocation) {
        this.displayUnits = displayUnits;
        this.groups = groups;
        this.searchHistory = searchHistory;
        this.searchLocationHistory = searchLocationHistory;
        this.deviceLocation = deviceLocation;
    }

    @Override
    public DeviceLocation getDeviceLocation() {
        return deviceLocation;
    }

    @Override
    public int getDisplayUnits() {
        return this.displayUnits;
    }

    @Override
    public GroupsModel getGroups() {
        return this.groups;
    }

    @Override
    public SearchHistoryModel getSearchHistory() {
        return this.searchHistory;
    }

    @Override
    public SearchHistoryModel getSearchLocationHistory() {
        return this.searchLocationHistory;
    }

    /**
     * Email and joined are empty strings rather than null, so callers can use them without null
     * checks.
     */
    @Override
    public String getUserEmail() {
        return "";
    }

    @Override
    public String getUserId() {
        // Returns the constant "-1" whatever userId the constructor received, so every anonymous
        // user reports the same id.
        return "-1";
    }

    @Override
    public String getUserJoined() {
        return "";
    }

    @Override
    public String getUserName() {
        // The name is the fixed text Anonymous.
        return "Anonymous";
    }

    @Override
    public boolean isAnonymous() {
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the same format as UserAccountModel, e.g. [User: G 1, S 0], so only isAnonymous()
        // tells the two classes apart here.
        return String.format("[User: G %s, S %s]", groups.getGroups().size(), searchHistory.getHistory().size());
    }
}
