/*
 * Seeds the user database with sample content through UserDao. Search history is added first, then
 * six named lists, then list memberships keyed by list name. Every campground constant is also
 * added under the group key "-1", which is not one of the names passed to addGroup. The order
 * matters: the same string constants that create the lists are reused as group keys when members
 * are added.
 */
package co.galvanor.apps.kampnik.data;

import co.galvanor.apps.kampnik.data.dao.UserDao;

/**
 * Demo Data
 */

public class DemoData {
    public static final String LIST_BUCKET = "Bucket List";
    public static final String LIST_SUMMER = "Summer 2015";
    public static final String LIST_CALIFORNIA = "California";
    public static final String LIST_OREGON = "Oregon";
    public static final String LIST_WASHINGTON = "Washington";
    public static final String LIST_TEXAS = "Texas";
    /**
     * Campground and town ids share one int id space, so both kinds are passed to
     * addSearchHistory.
     */
    public static final int CAMP_MOWICH = 107921;
    public static final int CAMP_UPPERPINES = 105835;
    public static final int CAMP_HAAGCOVE = 104183;
    public static final int CAMP_HUNTSVILLE = 105523;
    public static final int CAMP_CAGLE = 105464;
    public static final int CAMP_CHISOSBASIN = 105474;
    public static final int CAMP_LOSTCREEK = 113612;
    public static final int TOWN_CRATERLAKE = 221470;
    public static final int TOWN_EUGENE = 208709;
    public static final int TOWN_SEATTLE = 223898;

    public static void install(UserDao userDao) {
        // History holds three campgrounds and three towns. Huntsville, Cagle, Chisos Basin and
        // Lost Creek appear only in lists.
        userDao.addSearchHistory(CAMP_MOWICH);
        userDao.addSearchHistory(CAMP_UPPERPINES);
        userDao.addSearchHistory(CAMP_HAAGCOVE);
        userDao.addSearchHistory(TOWN_EUGENE);
        userDao.addSearchHistory(TOWN_CRATERLAKE);
        userDao.addSearchHistory(TOWN_SEATTLE);

        userDao.addGroup(LIST_BUCKET);
        userDao.addGroup(LIST_SUMMER);
        userDao.addGroup(LIST_CALIFORNIA);
        userDao.addGroup(LIST_OREGON);
        userDao.addGroup(LIST_WASHINGTON);
        userDao.addGroup(LIST_TEXAS);

        // All seven campground constants go under "-1", so every demo campground is in at least
        // one group, even those in no named list.
        userDao.addGroupMember("-1", CAMP_MOWICH);
        userDao.addGroupMember("-1", CAMP_UPPERPINES);
        userDao.addGroupMember("-1", CAMP_HAAGCOVE);
        userDao.addGroupMember("-1", CAMP_HUNTSVILLE);
        userDao.addGroupMember("-1", CAMP_CAGLE);
        userDao.addGroupMember("-1", CAMP_CHISOSBASIN);
        userDao.addGroupMember("-1", CAMP_LOSTCREEK);

        userDao.addGroupMember(LIST_BUCKET, CAMP_MOWICH);
        userDao.addGroupMember(LIST_BUCKET, CAMP_UPPERPINES);

        // Summer gets five members, the largest list. Bucket, Washington and Texas get two each
        // and California one. Oregon is created above but never given members, so it stays empty.
        userDao.addGroupMember(LIST_SUMMER, CAMP_UPPERPINES);
        userDao.addGroupMember(LIST_SUMMER, CAMP_CHISOSBASIN);
        userDao.addGroupMember(LIST_SUMMER, CAMP_LOSTCREEK);
        userDao.addGroupMember(LIST_SUMMER, CAMP_CAGLE);
        userDao.addGroupMember(LIST_SUMMER, CAMP_HAAGCOVE);

        userDao.addGroupMember(LIST_CALIFORNIA, CAMP_UPPERPINES);

        userDao.addGroupMember(LIST_WASHINGTON, CAMP_MOWICH);
        userDao.addGroupMember(LIST_WASHINGTON, CAMP_UPPERPINES);

        userDao.addGroupMember(LIST_TEXAS, CAMP_HUNTSVILLE);
        userDao.addGroupMember(LIST_TEXAS, CAMP_CAGLE);
    }

}
