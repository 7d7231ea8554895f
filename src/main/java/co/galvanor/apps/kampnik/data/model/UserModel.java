/*
 * Contract shared by account and anonymous users: id, name, email and join string, display units,
 * groups, two search histories and device location, with isAnonymous() telling the implementations
 * apart.
 */
package co.galvanor.apps.kampnik.data.model;

import co.galvanor.apps.kampnik.data.location.DeviceLocation;

public interface UserModel {
    public DeviceLocation getDeviceLocation();

    public int getDisplayUnits();

    public GroupsModel getGroups();

    public SearchHistoryModel getSearchHistory();

    public SearchHistoryModel getSearchLocationHistory();

    public String getUserEmail();

    public String getUserId();

    public String getUserJoined();

    public String getUserName();

    public boolean isAnonymous();
}
