/*
 * Fetches the UserDao from the app's service locator once at construction, throws
 * IllegalArgumentException if none is registered, and then exposes that same instance.
 */
package co.galvanor.apps.kampnik.data;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.data.dao.UserDao;

public class UserData {

    public static final String TAG = "UserData";

    public final UserDao userDao;

    public UserData(final AppContext appContext) {
        userDao = appContext.getServiceLocator().getService(UserDao.class);
        if (userDao == null) throw new IllegalArgumentException("UserLocalDao not found");
    }

    public UserDao userDao() {
        return userDao;
    }
}
