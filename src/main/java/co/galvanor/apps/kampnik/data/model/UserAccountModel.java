/*
 * Immutable UserModel for a user with account details: id, name, email, join string, display
 * units, groups, two search histories and device location are set once in the constructor and
 * returned unchanged by the getters. Groups, histories and location are kept by reference, so
 * their contents can change even though these fields cannot be reassigned. isAnonymous() always
 * returns false.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.data.location.DeviceLocation;

public class UserAccountModel implements UserModel {
    /**
     * joined is kept as text and never parsed here.
     */
    public final String userId, name, email, joined;
    public final int displayUnits;
    public final GroupsModel groups;
    /**
     * searchLocationHistory is a second, separate SearchHistoryModel; toString() reports only
     * searchHistory's size.
     */
    public final SearchHistoryModel searchHistory, searchLocationHistory;
    public final DeviceLocation deviceLocation;

    /**
     * No argument is checked; a null groups or searchHistory is accepted here but makes toString()
     * throw NullPointerException.
     */
    public UserAccountModel(String userId, String name, String email, String joined, int displayUnits, GroupsModel groups, SearchHistoryModel searchHistory, SearchHistoryModel searchLocationHistory, DeviceLocation deviceLocation) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.joined = joined;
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

    @Override
    public String getUserEmail() {
        return this.email;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public String getUserJoined() {
        return this.joined;
    }

    @Override
    public String getUserName() {
        return this.name;
    }

    @Override
    public boolean isAnonymous() {
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // Reports group count and search-history count, e.g. [User: G 2, S 5] for two groups and
        // five ids; name, email and location history are left out.
        return String.format("[User: G %s, S %s]", groups.getGroups().size(), searchHistory.getHistory().size());
    }
}
