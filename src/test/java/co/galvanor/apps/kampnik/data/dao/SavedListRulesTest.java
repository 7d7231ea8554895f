/*
 * Exercises UserLocalDao, whose lists live in the default shared preferences. Lists are read back
 * through getUserSync, and a fresh UserLocalDao on the same application acts as a restart. The
 * last test adds WorkManager and a signed-in profile to check that changes go to the ChangeLog and
 * that a single kamp-sync job is queued.
 */
package co.galvanor.apps.kampnik.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import androidx.work.WorkManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.data.model.GroupsModel;
import co.galvanor.apps.kampnik.data.model.ProfileModel;
import co.galvanor.apps.kampnik.data.sync.ChangeLog;

/** The saved-list rules of UserLocalDao, kept in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class SavedListRulesTest {

    private final AppContext app = TestDevice.app();

    private static List<String> names(UserDao dao) {
        List<String> names = new ArrayList<>();
        for (GroupModel group : dao.getUserSync().getGroups().getGroups()) {
            names.add(group.getName());
        }
        return names;
    }

    @Test
    public void theDefaultListIsAlwaysThereAndTakesTheOldFavorites() {
        UserDao dao = new UserLocalDao(app, null);
        // The default list, named "-1", is present on a fresh DAO, and removing it leaves it in
        // place.
        assertEquals(Collections.singletonList("-1"), names(dao));
        dao.removeGroup("-1");
        assertEquals(Collections.singletonList("-1"), names(dao));

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(UserLocalDao.PREF_FAVORITES, "{\"favorites\":[104183,104190]}").commit();
        dao = new UserLocalDao(app, null);
        assertEquals(Arrays.asList(104183, 104190), dao.getUserSync().getGroups().getFavorites().getMembers());
        // The old key is removed once its ids move into the favorites list, so a later start has
        // nothing left to import.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains(UserLocalDao.PREF_FAVORITES));
    }

    @Test
    public void namesAreUniqueRenameKeepsMembersAnEmptiedListStaysAndAllSurviveARestart() {
        UserDao dao = app.getServiceLocator().getService(UserDao.class);
        // A repeated name and a repeated member are both ignored, not duplicated.
        dao.addGroup("Lakes");
        dao.addGroup("Lakes");
        dao.addGroupMember("Lakes", 104183);
        dao.addGroupMember("Lakes", 104183);
        dao.addGroupMember("Lakes", 104190);
        assertEquals(Arrays.asList("-1", "Lakes"), names(dao));
        assertEquals(Arrays.asList(104183, 104190), dao.getUserSync().getGroups().getGroup("Lakes").getMembers());

        // Renaming keeps the members, and Beach stays after it is emptied. Names come back sorted,
        // not in creation order: Beach lists before Rivers, and "-1" sorts ahead of letters.
        dao.renameGroup("Lakes", "Rivers");
        dao.addGroup("Beach");
        dao.addGroupMember("Beach", 130015);
        dao.removeGroupMember("Beach", 130015);
        assertEquals(Arrays.asList("-1", "Beach", "Rivers"), names(dao));

        // A new DAO on the same preferences reads back both lists, and the old name Lakes is gone.
        GroupsModel restarted = new UserLocalDao(app, null).getUserSync().getGroups();
        assertEquals(Arrays.asList(104183, 104190), restarted.getGroup("Rivers").getMembers());
        assertEquals(Collections.emptyList(), restarted.getGroup("Beach").getMembers());
        assertNull(restarted.getGroup("Lakes"));
    }

    @Test
    public void changesAreLoggedAndSyncedOnlyForASignedInUser() throws Exception {
        // Started first, because the checks below and the DAO's syncing both go through
        // WorkManager.getInstance.
        TestDevice.startWorkManager(app);
        UserDao dao = app.getServiceLocator().getService(UserDao.class);
        dao.addGroup("Lakes");
        dao.addGroupMember("Lakes", 104183);
        // While the user is anonymous, changes leave no change log (getChanges is null) and queue
        // no kamp-sync work.
        assertNull(new ChangeLog(app).getChanges());
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("kamp-sync").get().isEmpty());

        ProfileModel profile = new ProfileModel();
        profile.setName("Ada");
        profile.setGroups(new ArrayList<>(Collections.singletonList(
                new GroupModel("Lakes", new ArrayList<>(Collections.singletonList(104183))))));
        // Writing a profile with a name signs the user in. The write itself is not logged, as the
        // first record below shows.
        dao.writeUserProfile(profile);
        assertFalse(dao.getUserSync().isAnonymous());
        dao.addGroupMember("Lakes", 104190);
        dao.removeGroupMember("Lakes", 104183);
        dao.addGroup("Beach");
        dao.renameGroup("Beach", "Coast");
        dao.removeGroup("Coast");

        JSONArray changes = new ChangeLog(app).getChanges();
        List<String> records = new ArrayList<>();
        for (int i = 0; i < changes.length(); i++) {
            JSONObject record = changes.getJSONObject(i);
            // optString gives an empty string for a record without a parent, which is why the List
            // Add and List Remove lines have a double space.
            records.add(record.getString("category") + " " + record.getString("action") + " "
                    + record.optString("parent") + " " + record.getString("value"));
        }
        assertEquals(Arrays.asList("ListMember Add Lakes 104190", "ListMember Remove Lakes 104183",
                "List Add  Beach", "List Update Beach Coast", "List Remove  Coast"), records);
        // Five logged changes still leave only one kamp-sync entry.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("kamp-sync").get().size());
    }
}
