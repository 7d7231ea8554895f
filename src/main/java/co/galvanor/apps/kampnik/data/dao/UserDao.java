/*
 * Declares the contract for the app user's stored state. It covers observable and direct access to
 * the current user, named groups of integer ids, two search histories, display units, profile and
 * device location, and logging off or deleting the user.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.ProfileModel;
import co.galvanor.apps.kampnik.data.model.UserModel;

public interface UserDao {
	/**
	 * Preference keys under which the user's fields are stored; the values under the groups and
	 * both history keys hold JSON text.
	 */
	String USER_ID_KEY = "co.galvanor.apps.kampnik.pref.user_id";
	String NAME_KEY = "co.galvanor.apps.kampnik.pref.name";
	String EMAIL_KEY = "co.galvanor.apps.kampnik.pref.email";
	String JOINED_KEY = "co.galvanor.apps.kampnik.pref.joined";
	String DISPLAY_UNITS_KEY = "co.galvanor.apps.kampnik.pref.display_units";
	String GROUPS_KEY = "co.galvanor.apps.kampnik.pref.groups";
	String HISTORY_KEY = "co.galvanor.apps.kampnik.pref.history";
	String LOCATION_HISTORY_KEY = "co.galvanor.apps.kampnik.pref.location_history";

	/**
	 * Values accepted by setDisplayUnits, stored as decimal strings under DISPLAY_UNITS_KEY.
	 */
	int DISPLAY_UNITS_IMPERIAL = 0;
	int DISPLAY_UNITS_METRIC = 1;
	
	/**
	 * Callbacks for the owner of the DAO; UserLocalDao calls onUserDeleted after deleteUser has
	 * reset the stored user.
	 */
	interface UserDaoListener {
		void onUserDeleted();
		void onError(Exception exception);
	}
	
	LiveData<UserModel> getUser();
	UserModel getUserSync();

	void addGroupMember(@NonNull String name, int id);
	void removeGroupMember(@NonNull String name, int id);
	void addGroup(@NonNull String name);
	void renameGroup(@NonNull String oldName, @NonNull String newName);
	void removeGroup(@NonNull String name);
	void addSearchHistory(int id);
	void addSearchLocationHistory(int id);
	void clearSearchHistory();
	void clearSearchLocationHistory();
	void setDisplayUnits(int units);
	void writeUserProfile(ProfileModel profile);
	void writeChangeLog();
	void setDeviceLocation(DeviceLocation location);

	void userLoggedOff();
	void deleteUser();
}
