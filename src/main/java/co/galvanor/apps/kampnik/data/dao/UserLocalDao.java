/*
 * Keeps the app user's state in the default SharedPreferences: identity fields, display units,
 * named groups of integer ids and two most-recent-first id histories, with groups and histories
 * stored as JSON strings. Each group, history, unit and profile change builds its new value from
 * the in-memory user, writes it to preferences, then calls readUser. readUser re-parses every key
 * into a fresh anonymous or account model and pushes that model to the LiveData. The in-memory
 * user is therefore a snapshot of preferences plus the device location held in a field. For users
 * that are not anonymous, group and member changes are also added to a ChangeLog and a sync is
 * scheduled.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.data.model.GroupsModel;
import co.galvanor.apps.kampnik.data.model.ProfileModel;
import co.galvanor.apps.kampnik.data.model.SearchHistoryModel;
import co.galvanor.apps.kampnik.data.model.UserAccountModel;
import co.galvanor.apps.kampnik.data.model.UserAnonymousModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.data.sync.ChangeLog;
import co.galvanor.apps.kampnik.services.SyncWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLocalDao implements UserDao {
	/**
	 * Key of a favorites list stored as {"favorites":[ids]}; readUser merges any ids found there
	 * into the "-1" group and then removes the key, so the merge happens once.
	 */
	public static final String PREF_FAVORITES = "co.galvanor.apps.kampnik.pref.favorites";

	/**
	 * Receives a new model on every readUser call; getUser hands this object to observers.
	 */
	public final MutableLiveData<UserModel> userLiveData = new MutableLiveData<>();
	public final Context context;
	public final SharedPreferences sharedPreferences;
	/**
	 * Snapshot replaced on each readUser; the mutators copy its lists rather than changing them in
	 * place.
	 */
	public UserModel user;
	@Nullable
	public final UserDaoListener userDaoListener;
	@Nullable
	public DeviceLocation deviceLocation;

	/**
	 * Reads the user at once, so getUserSync returns a model immediately after construction.
	 */
	public UserLocalDao(@NonNull Context context, @Nullable UserDaoListener userDaoListener) {
		this.context = context;
		this.userDaoListener = userDaoListener;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		readUser();
	}

	/**
	 * Returns the ids from PREF_FAVORITES, or an empty list when the key is missing or empty; on
	 * malformed JSON it returns the ids read before the error.
	 */
	private ArrayList<Integer> parseFavorites() {
		ArrayList<Integer> favorites = new ArrayList<>();

		if (sharedPreferences.contains(PREF_FAVORITES)) {
			String favoritesJson = sharedPreferences.getString(PREF_FAVORITES, null);
			if (!TextUtils.isEmpty(favoritesJson)) {
				try {
					JSONObject favoritesObj = new JSONObject(favoritesJson);
					JSONArray favoritesArr = favoritesObj.getJSONArray("favorites");
					for (int i = 0; i < favoritesArr.length(); i++) {
						favorites.add(favoritesArr.getInt(i));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return favorites;
	}

	/**
	 * Groups are stored as one JSON object mapping each group name to an array of ids, e.g.
	 * {"-1":[4],"Trip":[2,7]}. On a parse error, groups completed before the failure are kept.
	 */
	private GroupsModel parseGroups() {
		List<GroupModel> groups = new ArrayList<>();
		boolean containsDefaultGroup = false;
		String groupsJson = sharedPreferences.getString(GROUPS_KEY, null);
		if (!TextUtils.isEmpty(groupsJson)) {
			try {
				JSONObject groupsObj = new JSONObject(groupsJson);
				if (groupsObj.length() > 0) {
					JSONArray groupsNames = groupsObj.names();
					for (int i = 0; i < groupsNames.length(); i++) {
						String name = groupsNames.getString(i);
						JSONArray membersArr = groupsObj.getJSONArray(name);
						ArrayList<Integer> members = new ArrayList<>();
						for (int u = 0; u < membersArr.length(); u++) {
							members.add(membersArr.getInt(u));
						}
						// "-1" names the default group that every user has.
						if ("-1".equals(name)) {
							containsDefaultGroup = true;
						}
						groups.add(new GroupModel(name, members));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Add default group
		if(!containsDefaultGroup) {
			// This guarantees every GroupsModel returned here contains a "-1" group, which
			// readUser's favorites merge relies on when it calls getGroup("-1").
			groups.add(new GroupModel("-1", new ArrayList<>()));
		}

		return new GroupsModel(groups);
	}

	/**
	 * Expects {"history":[ids]} under HISTORY_KEY; a missing key gives an empty history, and
	 * malformed JSON keeps the entries parsed before the error.
	 */
	private SearchHistoryModel parseSearchHistory() {
		ArrayList<Integer> entries = new ArrayList<>();
		String entriesJson = sharedPreferences.getString(HISTORY_KEY, null);
		if (!TextUtils.isEmpty(entriesJson)) {
			try {
				JSONObject entriesObj = new JSONObject(entriesJson);
				JSONArray entriesArr = entriesObj.getJSONArray("history");
				for (int i = 0; i < entriesArr.length(); i++) {
					entries.add(entriesArr.getInt(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return new SearchHistoryModel(entries);
	}

	/**
	 * Same format and error handling as parseSearchHistory, read from LOCATION_HISTORY_KEY.
	 */
	private SearchHistoryModel parseSearchLocationHistory() {
		ArrayList<Integer> entries = new ArrayList<>();
		String entriesJson = sharedPreferences.getString(LOCATION_HISTORY_KEY, null);
		if (!TextUtils.isEmpty(entriesJson)) {
			try {
				JSONObject entriesObj = new JSONObject(entriesJson);
				JSONArray entriesArr = entriesObj.getJSONArray("history");
				for (int i = 0; i < entriesArr.length(); i++) {
					entries.add(entriesArr.getInt(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return new SearchHistoryModel(entries);
	}

	/**
	 * Rebuilds the whole user from preferences with defaults for absent keys, then publishes it;
	 * every mutator ends here so the LiveData and getUserSync reflect the write.
	 */
	private void readUser() {
		String id = sharedPreferences.getString(USER_ID_KEY, "-1");
		String name = sharedPreferences.getString(NAME_KEY, "Anonymous");
		String email = sharedPreferences.getString(EMAIL_KEY, "");
		String joined = sharedPreferences.getString(JOINED_KEY, "");
		String displayUnitsStr = sharedPreferences.getString(DISPLAY_UNITS_KEY, Integer.toString(DISPLAY_UNITS_IMPERIAL));
		// Units are stored as a string; an empty value falls back to imperial, and any other value
		// must parse as a decimal integer.
		int displayUnits = TextUtils.isEmpty(displayUnitsStr) ? DISPLAY_UNITS_IMPERIAL : Integer.parseInt(displayUnitsStr);

		GroupsModel groups = parseGroups();
		SearchHistoryModel history = parseSearchHistory();
		SearchHistoryModel locationHistory = parseSearchLocationHistory();

		// Check if an update is required
		ArrayList<Integer> favorites = parseFavorites();
		if (favorites.size() > 0) {
			// The merged ids are written back through saveGroups before the old key is removed, so
			// a failure between the two steps leaves the favorites to be merged again on the next
			// read.
			groups.getGroup("-1").getMembers().addAll(favorites);
			saveGroups(groups);
			sharedPreferences.edit().remove(PREF_FAVORITES).apply();
		}

		// An empty or "-1" id gives an anonymous user; any other id, such as the "-2" written by
		// writeUserProfile, gives an account user with the stored name, email and joined values.
		if (TextUtils.isEmpty(id) || id.equals("-1")) {
			this.user = new UserAnonymousModel("-1", displayUnits, groups, history, locationHistory, deviceLocation);
		} else {
			this.user = new UserAccountModel(id, name, email, joined, displayUnits, groups, history, locationHistory, deviceLocation);
		}
		// LiveData.setValue may only be called on the main thread, so other threads use postValue,
		// which delivers the value later on the main thread.
		if (KampnikUtils.isMainThread()) {
			userLiveData.setValue(this.user);
		} else {
			userLiveData.postValue(this.user);
		}
	}

	/**
	 * Writes the groups in list order without the "-1"-first sort that the public group methods
	 * apply.
	 */
	private void saveGroups(@NonNull GroupsModel groups) {
		JSONObject groupsObj = new JSONObject();
		for (GroupModel group : groups.getGroups()) {
			try {
				groupsObj.put(group.getName(), new JSONArray(group.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();
	}

	private void saveSearchHistory(@NonNull SearchHistoryModel history) {
		JSONObject historyObj = new JSONObject();
		try {
			historyObj.put("history", new JSONArray(history.getHistory()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sharedPreferences.edit().putString(HISTORY_KEY, historyObj.toString()).apply();
	}

	private void saveSearchLocationHistory(@NonNull SearchHistoryModel history) {
		JSONObject historyObj = new JSONObject();
		try {
			historyObj.put("history", new JSONArray(history.getHistory()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sharedPreferences.edit().putString(LOCATION_HISTORY_KEY, historyObj.toString()).apply();
	}

	/**
	 * Does nothing if the group is missing or already has the id. Otherwise the group is replaced
	 * by a copy with the id appended, e.g. Trip [2] becomes Trip [2,7]. The list is sorted,
	 * written and re-read.
	 */
	public void addGroupMember(@NonNull String name, int id) {
		if (!user.getGroups().exists(name)) {
			return;
		}

		if (user.getGroups().getGroup(name).hasMember(id)) {
			return;
		}

		List<GroupModel> update = new ArrayList<>(user.getGroups().getGroups());
		// indexOf finds the position of the object getGroup returned; exists was checked above, so
		// a group is found.
		int index = update.indexOf(user.getGroups().getGroup(name));
		GroupModel group = update.get(index);
		List<Integer> members = new ArrayList<>(group.getMembers());
		members.add(id);
		update.remove(index);
		update.add(new GroupModel(name, members));

		Map<String, GroupModel> groupMap = new HashMap<>();
		List<GroupModel> groupList = new ArrayList<>();
		for (GroupModel g : update) {
			groupMap.put(g.getName(), g);
			groupList.add(g);
		}
		// Orders the default "-1" group first and the rest by String.compareTo, so the JSON object
		// is filled in that order, e.g. "-1", "Beach", "Trip".
		Collections.sort(groupList, (o1, o2) -> {
			if (Objects.equals(o1.getName(), "-1")) {
				return -1;
			} else if (Objects.equals(o2.getName(), "-1")) {
				return 1;
			}
			return o1.getName().compareTo(o2.getName());
		});

		JSONObject groupsObj = new JSONObject();
		for (GroupModel o : groupList) {
			try {
				groupsObj.put(o.getName(), new JSONArray(o.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// SharedPreferences.apply updates the in-memory values immediately and writes to disk
		// later, so the readUser call below already sees this change.
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();

		readUser();
		// The check uses the freshly read user; anonymous users' changes stay local only.
		if (!user.isAnonymous()) {
			ChangeLog log = new ChangeLog(context);
			log.add(ChangeLog.ChangeCategory.ListMember, ChangeLog.ChangeAction.Add, name, Integer.toString(id));
			SyncWorker.scheduleSync(context);
		}
	}

	/**
	 * Does nothing if the group is missing or lacks the id; otherwise the group is replaced by a
	 * copy without that id.
	 */
	public void removeGroupMember(@NonNull String name, int id) {
		if (!user.getGroups().exists(name)) {
			return;
		}

		if (!user.getGroups().getGroup(name).hasMember(id)) {
			return;
		}

		List<GroupModel> update = new ArrayList<>(user.getGroups().getGroups());
		int index = update.indexOf(user.getGroups().getGroup(name));
		GroupModel group = update.get(index);
		List<Integer> members = new ArrayList<>(group.getMembers());
		// The id is removed by its position, since List<Integer>.remove(int) treats its argument
		// as an index rather than as a value.
		int memberIndex = members.indexOf(id);
		members.remove(memberIndex);
		update.remove(index);
		update.add(new GroupModel(name, members));

		Map<String, GroupModel> groupMap = new HashMap<>();
		List<GroupModel> groupList = new ArrayList<>();
		for (GroupModel g : update) {
			groupMap.put(g.getName(), g);
			groupList.add(g);
		}
		Collections.sort(groupList, (o1, o2) -> {
			if (Objects.equals(o1.getName(), "-1")) {
				return -1;
			} else if (Objects.equals(o2.getName(), "-1")) {
				return 1;
			}
			return o1.getName().compareTo(o2.getName());
		});

		JSONObject groupsObj = new JSONObject();
		for (GroupModel o : groupList) {
			try {
				groupsObj.put(o.getName(), new JSONArray(o.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();

		readUser();
		if (!user.isAnonymous()) {
			ChangeLog log = new ChangeLog(context);
			log.add(ChangeLog.ChangeCategory.ListMember, ChangeLog.ChangeAction.Remove, name, Integer.toString(id));
			SyncWorker.scheduleSync(context);
		}
	}

	/**
	 * Appends an empty group unless the name already exists, then sorts, writes and re-reads like
	 * the member methods.
	 */
	public void addGroup(@NonNull String name) {
		if (user.getGroups().exists(name)) {
			return;
		}

		List<GroupModel> update = new ArrayList<>(user.getGroups().getGroups());
		update.add(new GroupModel(name, new ArrayList<>()));

		Map<String, GroupModel> groupMap = new HashMap<>();
		List<GroupModel> groupList = new ArrayList<>();
		for (GroupModel g : update) {
			groupMap.put(g.getName(), g);
			groupList.add(g);
		}
		Collections.sort(groupList, (o1, o2) -> {
			if (Objects.equals(o1.getName(), "-1")) {
				return -1;
			} else if (Objects.equals(o2.getName(), "-1")) {
				return 1;
			}
			return o1.getName().compareTo(o2.getName());
		});

		JSONObject groupsObj = new JSONObject();
		for (GroupModel o : groupList) {
			try {
				groupsObj.put(o.getName(), new JSONArray(o.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();

		readUser();
		if (!user.isAnonymous()) {
			ChangeLog log = new ChangeLog(context);
			// A whole-group entry carries no parent name and uses the group name as its value.
			log.add(ChangeLog.ChangeCategory.List, ChangeLog.ChangeAction.Add, null, name);
			SyncWorker.scheduleSync(context);
		}
	}

	/**
	 * Replaces the group named from with one named to holding the same member list. If "-1" is
	 * renamed, the next read adds a new empty "-1" group.
	 */
	public void renameGroup(@NonNull String from, @NonNull String to) {
		if (!user.getGroups().exists(from)) {
			return;
		}

		List<GroupModel> update = new ArrayList<>(user.getGroups().getGroups());
		GroupModel group = user.getGroups().getGroup(from);
		int index = update.indexOf(group);
		update.remove(index);
		update.add(new GroupModel(to, group.getMembers()));

		Map<String, GroupModel> groupMap = new HashMap<>();
		List<GroupModel> groupList = new ArrayList<>();
		for (GroupModel g : update) {
			groupMap.put(g.getName(), g);
			groupList.add(g);
		}
		Collections.sort(groupList, (o1, o2) -> {
			if (Objects.equals(o1.getName(), "-1")) {
				return -1;
			} else if (Objects.equals(o2.getName(), "-1")) {
				return 1;
			}
			return o1.getName().compareTo(o2.getName());
		});

		JSONObject groupsObj = new JSONObject();
		for (GroupModel o : groupList) {
			try {
				groupsObj.put(o.getName(), new JSONArray(o.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();

		readUser();
		if (!user.isAnonymous()) {
			ChangeLog log = new ChangeLog(context);
			// The Update entry records both the old and the new name.
			log.add(ChangeLog.ChangeCategory.List, ChangeLog.ChangeAction.Update, from, to);
			SyncWorker.scheduleSync(context);
		}
	}

	/**
	 * Drops the named group; removing "-1" also leads parseGroups to recreate it empty on the next
	 * read.
	 */
	public void removeGroup(@NonNull String name) {
		if (!user.getGroups().exists(name)) {
			return;
		}

		List<GroupModel> update = new ArrayList<>(user.getGroups().getGroups());
		update.remove(update.indexOf(user.getGroups().getGroup(name)));

		Map<String, GroupModel> groupMap = new HashMap<>();
		List<GroupModel> groupList = new ArrayList<>();
		for (GroupModel g : update) {
			groupMap.put(g.getName(), g);
			groupList.add(g);
		}
		Collections.sort(groupList, (o1, o2) -> {
			if (Objects.equals(o1.getName(), "-1")) {
				return -1;
			} else if (Objects.equals(o2.getName(), "-1")) {
				return 1;
			}
			return o1.getName().compareTo(o2.getName());
		});

		JSONObject groupsObj = new JSONObject();
		for (GroupModel o : groupList) {
			try {
				groupsObj.put(o.getName(), new JSONArray(o.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();

		readUser();
		if (!user.isAnonymous()) {
			ChangeLog log = new ChangeLog(context);
			log.add(ChangeLog.ChangeCategory.List, ChangeLog.ChangeAction.Remove, null, name);
			SyncWorker.scheduleSync(context);
		}
	}

	/**
	 * Moves the id to the front, removing an earlier occurrence by position, e.g. history [5,3,8]
	 * plus 3 becomes [3,5,8]. The history has no size limit here.
	 */
	public void addSearchHistory(int id) {
		List<Integer> update = new ArrayList<>(user.getSearchHistory().getHistory());
		int index = update.indexOf(id);
		if (index != -1) {
			update.remove(index);
		}

		if (update.size() == 0) {
			update.add(id);
		} else {
			update.add(0, id);
		}

		JSONObject historyObj = new JSONObject();
		try {
			historyObj.put("history", new JSONArray(update));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sharedPreferences.edit().putString(HISTORY_KEY, historyObj.toString()).apply();

		readUser();
	}

	/**
	 * Same move-to-front rule as addSearchHistory, applied to the location history.
	 */
	public void addSearchLocationHistory(int id) {
		List<Integer> update = new ArrayList<>(user.getSearchLocationHistory().getHistory());
		if (update.indexOf(id) != -1) {
			update.remove(update.indexOf(id));
		}

		if (update.size() == 0) {
			update.add(id);
		} else {
			update.add(0, id);
		}

		JSONObject historyObj = new JSONObject();
		try {
			historyObj.put("history", new JSONArray(update));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sharedPreferences.edit().putString(LOCATION_HISTORY_KEY, historyObj.toString()).apply();

		readUser();
	}

	/**
	 * Writes {"history":[]} instead of removing the key; readUser parses either as an empty
	 * history.
	 */
	public void clearSearchHistory() {
		List<Integer> update = new ArrayList<>();
		JSONObject historyObj = new JSONObject();
		try {
			historyObj.put("history", new JSONArray(update));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sharedPreferences.edit().putString(HISTORY_KEY, historyObj.toString()).apply();

		readUser();
	}

	public void clearSearchLocationHistory() {
		List<Integer> update = new ArrayList<>();
		JSONObject historyObj = new JSONObject();
		try {
			historyObj.put("history", new JSONArray(update));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sharedPreferences.edit().putString(LOCATION_HISTORY_KEY, historyObj.toString()).apply();

		readUser();
	}

	/**
	 * The value is stored as given, without checking it against the two unit constants.
	 */
	public void setDisplayUnits(int units) {
		sharedPreferences.edit().putString(DISPLAY_UNITS_KEY, Integer.toString(units)).apply();
		readUser();
	}

	/**
	 * Writes nothing to preferences; the re-read only attaches the new location to a fresh user
	 * model.
	 */
	public void setDeviceLocation(@Nullable DeviceLocation deviceLocation) {
		this.deviceLocation = deviceLocation;
		readUser();
	}

	/**
	 * clear removes every key in the default preferences, not only the user keys. The re-read then
	 * yields an anonymous "-1" user with imperial units, an empty default group and empty
	 * histories, while the device location field is kept.
	 */
	public void userLoggedOff() {
		// Remove all information from settings
		sharedPreferences.edit().clear().apply();

		readUser();
	}

	/**
	 * The listener is called after the reset and re-read, so the LiveData already holds the
	 * anonymous user when onUserDeleted runs.
	 */
	public void deleteUser() {
		// Remove all user information from settings
		sharedPreferences.edit().clear().apply();

		readUser();

		if (this.userDaoListener != null) {
			this.userDaoListener.onUserDeleted();
		}
	}

	public void writeUserProfile(ProfileModel profile) {
		// Any id other than "-1" makes readUser build an account user, so "-2" marks the stored
		// user as signed in.
		sharedPreferences.edit()
				.putString(USER_ID_KEY, "-2")
				.putString(NAME_KEY, profile.getName())
				.putString(EMAIL_KEY, profile.getEmail())
				.putString(JOINED_KEY, profile.getJoined())
				.apply();

		// The profile's groups replace the stored groups entirely, sorted with "-1" first; if the
		// profile has no "-1" group, readUser adds an empty one.
		List<GroupModel> update = profile.getGroups();
		Map<String, GroupModel> groupMap = new HashMap<>();
		List<GroupModel> groupList = new ArrayList<>();
		for (GroupModel g : update) {
			groupMap.put(g.getName(), g);
			groupList.add(g);
		}
		Collections.sort(groupList, (o1, o2) -> {
			if (Objects.equals(o1.getName(), "-1")) {
				return -1;
			} else if (Objects.equals(o2.getName(), "-1")) {
				return 1;
			}
			return o1.getName().compareTo(o2.getName());
		});

		JSONObject groupsObj = new JSONObject();
		for (GroupModel o : groupList) {
			try {
				groupsObj.put(o.getName(), new JSONArray(o.getMembers()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		sharedPreferences.edit().putString(GROUPS_KEY, groupsObj.toString()).apply();

		readUser();
	}

	/**
	 * Records every current group and each of its members as Add entries, skipping the default
	 * group only while it is empty. Nothing is written to preferences, and the user is not
	 * re-read.
	 */
	public void writeChangeLog() {
		ChangeLog log = new ChangeLog(context);
		for (GroupModel g : user.getGroups().getGroups()) {
			if ("-1".equals(g.getName()) && g.getMembers().size() == 0) {
				continue;
			}
			log.add(ChangeLog.ChangeCategory.List, ChangeLog.ChangeAction.Add, null, g.getName());
			for (int id : g.getMembers()) {
				log.add(ChangeLog.ChangeCategory.ListMember, ChangeLog.ChangeAction.Add, g.getName(), Integer.toString(id));
			}
		}
	}

	/**
	 * Observers receive every model published by readUser.
	 */
	public LiveData<UserModel> getUser() {
		return userLiveData;
	}

	/**
	 * Returns the latest snapshot directly; it is never null after construction.
	 */
	public UserModel getUserSync() {
		return this.user;
	}
}
