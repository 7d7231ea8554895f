/*
 * Application subclass that builds the app-wide objects once in onCreate and hands them out
 * through getters and a ServiceLocator. It also runs two background jobs on the POI database:
 * getInstallState drives a DatabaseInstallerTask and reports through LiveData, while
 * startDeployment runs a DeployTask that posts Otto bus events. The campground source starts as a
 * no-op callback and is switched to an AsyncPoiController once the database is known to be
 * installed and current, either at start or after a deploy verifies. Every analytics helper ends
 * in logEvent.
 */
package co.galvanor.apps.kampnik;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import co.galvanor.apps.kampnik.amenities.AsyncPoiController;
import co.galvanor.apps.kampnik.amenities.FilterPreferences;
import co.galvanor.apps.kampnik.amenities.NoOpPoiCallback;
import co.galvanor.apps.kampnik.amenities.PoiCallback;
import co.galvanor.apps.kampnik.amenities.PoiDatabaseManager;
import co.galvanor.apps.kampnik.common.AppExecutors;
import co.galvanor.apps.kampnik.common.ServiceLocator;
import co.galvanor.apps.kampnik.data.DatabaseInstaller;
import co.galvanor.apps.kampnik.data.DatabaseInstallerTask;
import co.galvanor.apps.kampnik.data.KampnikData;
import co.galvanor.apps.kampnik.data.LocationData;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.Session;
import co.galvanor.apps.kampnik.data.UserData;
import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.dao.UserLocalDao;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppContext extends Application {

    private final static String TAG = AppContext.class.getSimpleName();

    Navigator navigator;

    com.squareup.otto.Bus bus;

    FilterPreferences database;

    /**
     * Starts as a NoOpPoiCallback; useRemoteSource replaces it at most once, so anyone who kept
     * the earlier reference from getCampgroundSource still holds the no-op.
     */
    PoiCallback campgroundSource;

    LocationTracker locationTracker;


    /**
     * Non-null only while a deploy runs: startDeployment checks it to avoid a second task, and
     * onPostExecute sets it back to null.
     */
    DeployTask deployTask;

    FirebaseAnalytics analytics;

    ServiceLocator serviceLocator;

    Session session;

    UserDao userDao;

    /**
     * Starts with no value, so the first getInstallState call sees null rather than Installing and
     * starts an install; each new install then swaps in its own LiveData here.
     */
    MutableLiveData<InstallState> installState = new MutableLiveData<>();

    public enum InstallState {
        Installing, Installed, Failed
    }

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = FirebaseAnalytics.getInstance(this);

        // The services of the current screens, registered under the class they are asked for by.
        serviceLocator = new ServiceLocator();
        serviceLocator.registerService(AppExecutors.class, new AppExecutors());
        serviceLocator.registerService(PoiData.class, PoiData.createDatabaseInstance(this));
        // Created before the Session and KampnikDao lines because KampnikDao is built from this
        // DAO and the session; the same instance stays in userDao for isUserAnonymous.
        userDao = new UserLocalDao(this, null);
        serviceLocator.registerService(UserDao.class, userDao);
        session = new Session(this);
        serviceLocator.registerService(KampnikDao.class, new KampnikDao(userDao, session, getString(R.string.api_key)));
        serviceLocator.registerService(KampnikData.class, new KampnikData(this));
        serviceLocator.registerService(UserData.class, new UserData(this));
        serviceLocator.registerService(LocationData.class, new LocationData(this));

        navigator = new Navigator();
        bus = new com.squareup.otto.Bus();
        database = new FilterPreferences(getApplicationContext());
        campgroundSource = new NoOpPoiCallback();
        locationTracker = new LocationTracker(this);

        // Both checks must pass: an installed database that still needs an upgrade keeps the no-op
        // source until a deploy succeeds.
        if (PoiDatabaseManager.isInstalled(this) && !PoiDatabaseManager.needsUpgrade(this)) {
            // Database installed, make it available to use.
            useRemoteSource();
        }

    }


    public Navigator getNavigator() {
        return navigator;
    }

    public com.squareup.otto.Bus getBus() {
        return bus;
    }

    public PoiCallback getCampgroundSource() {
        return campgroundSource;
    }

    public FilterPreferences getDatabase() {
        return database;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }

    /**
     * Screen tracking: logs the screen's class name.
     */
    public void logScreenView(Class<?> screen) {
        final Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen.getSimpleName());
        logEvent("view_screen", bundle);
    }

    public ServiceLocator getServiceLocator() {
        return serviceLocator;
    }

    public Session getSession() {
        return session;
    }

    /**
     * True when the campground database is installed and current.
     */
    public boolean isDatabaseInstalled() {
        // Builds a fresh DatabaseInstaller on each call, keyed by PoiData's database name and
        // version.
        return databaseInstaller(this).isDatabaseInstalled();
    }

    /**
     * True when the user has no account.
     */
    public boolean isUserAnonymous() {
        return userDao.getUserSync().isAnonymous();
    }

    /**
     * Starts installing the database unless an install is running, and reports Installing, then
     * Installed or Failed, on a LiveData of that install's own.
     */
    public LiveData<InstallState> getInstallState() {
        // Any value other than Installing starts a new run: null on the first call, but also
        // Installed or Failed, so a call after a finished install installs again. While
        // Installing, the same LiveData is returned and no task starts.
        if (installState.getValue() != InstallState.Installing) {
            MutableLiveData<InstallState> install = new MutableLiveData<>(InstallState.Installing);
            installState = install;
            // The callbacks write to the local install rather than the field, so a result from one
            // run cannot reach the LiveData of a later run.
            new DatabaseInstallerTask(databaseInstaller(this), new DatabaseInstallerTask.Callbacks() {
                @Override
                public void onInstalled() {
                    install.setValue(InstallState.Installed);
                }

                @Override
                public void onError() {
                    install.setValue(InstallState.Failed);
                }
            }).execute();
        }
        return installState;
    }

    public static DatabaseInstaller databaseInstaller(Context context) {
        return new DatabaseInstaller(context, PoiData.DATABASE_NAME, PoiData.DATABASE_VERSION);
    }

    /**
     * Deletes the installed database and all preferences, so the next start installs again.
     */
    public void wipe() {
        databaseInstaller(this).delete();
        // apply clears the in-memory preferences at once and writes the change to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
    }

    public void startDeployment() {
        // A deploy is already running: post DeployStartedEvent again so current subscribers learn
        // of it, and start no second task.
        if (deployTask!=null) {
            getBus().post(new DeployStartedEvent());
            return;
        }

        deployTask = new DeployTask();
        // The true argument reaches doInBackground as args, which it does not read.
        deployTask.execute(true);
    }

    public void useRemoteSource() {
        // Only a no-op is replaced, so calls at start and after each deploy keep one
        // AsyncPoiController.
        if (campgroundSource instanceof NoOpPoiCallback) {
            campgroundSource = new AsyncPoiController(getApplicationContext(), this);
        }
    }

    /**
     * Data-free marker events for the deploy flow on the Otto bus; their package-private
     * constructors keep creation inside this package.
     */
    public static class DeployStartedEvent  {
        DeployStartedEvent() {

        }
    }

    public static class DeployedEvent  {
        DeployedEvent() {

        }
    }

    public static class DeployFailedEvent  {
        DeployFailedEvent() {

        }
    }

    /**
     * Gets the implicit public constructor, unlike the three event classes above.
     */
    public static class DeployIdleEvent  {

    }

    /**
     * Inner, so it reaches the bus and deployTask through AppContext.this; that outer object is
     * the Application, which lives as long as the process, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeployTask extends AsyncTask<Boolean, Void, Boolean> {

        private final String tag = DeployTask.class.getSimpleName();

        @Override
        protected void onPreExecute() {
            Log.v(tag, "onPreExecute");
            super.onPreExecute();
            // Posted on the main thread before doInBackground starts, so subscribers always see
            // Started before Deployed or DeployFailed from this task.
            getBus().post(new DeployStartedEvent());
        }

        protected Boolean doInBackground(Boolean... args) {
            Log.v(tag, "doInBackground");
            try {

                Log.i(tag, "Deploying");
                // Any exception from deploy, the sleep or isValid falls to the catch below and
                // yields false, which onPostExecute turns into DeployFailedEvent.
                final PoiDatabaseManager manager = new PoiDatabaseManager(getApplicationContext(), AppContext.this);
                manager.deploy();
                Log.i(tag, "Deployed");

                // Short pause before verifying the deployed database
                Thread.sleep(1000);

                Log.i(tag, "Verifying");
                if (manager.isValid()) {
                    Log.i(tag, "Verified");
                    return true;
                } else {
                    Log.i(tag, "Verify failed");
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        protected void onPostExecute(Boolean result) {
            Log.v(tag, "onPostExecute " + result);
            super.onPostExecute(result);

            // Cleared before the events go out, so a subscriber reacting to the result can call
            // startDeployment and get a new task.
            AppContext.this.deployTask = null;

            if (result) {
                // The source is switched before DeployedEvent is posted, so subscribers that then
                // call getCampgroundSource receive the AsyncPoiController.
                AppContext.this.useRemoteSource();
                AppContext.this.getBus().post(new DeployedEvent());
            } else {
                AppContext.this.getBus().post(new DeployFailedEvent());
            }
        }
    }

    /**
     * listName goes under the source key, the same key logItemView and logShare use for an item
     * id.
     */
    public void logItemListView(final String listName, final String category) {
        final Bundle bundle = new Bundle();
        bundle.putString("source", listName);
        bundle.putString("item_category", category);
        logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public void logItemView(final String id, final String category) {
        final Bundle bundle = new Bundle();
        bundle.putString("source", id);
        bundle.putString("item_category", category);
        logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    public void logShare(final String id, final String category) {
        final Bundle bundle = new Bundle();
        bundle.putString("item_category", category);
        bundle.putString("source", id);
        logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    /**
     * type is passed straight through as the analytics event name, unlike the helpers above that
     * use fixed names.
     */
    public void logActionEvent(final String type, final String label, final String action) {
        final Bundle bundle = new Bundle();
        bundle.putString("source", label);
        bundle.putString("action", action);
        logEvent(type, bundle);
    }

    /**
     * Sole call into FirebaseAnalytics; analytics is set at the start of onCreate, before any
     * screen can log.
     */
    public void logEvent(final String eventType, final Bundle bundle) {
        analytics.logEvent(eventType, bundle);
    }
}
