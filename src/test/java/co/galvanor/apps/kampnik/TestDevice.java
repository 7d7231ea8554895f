/*
 * Helpers that put the Robolectric device into the state the app expects and then drive its
 * activities. The setup methods change the shared application and its shadowed package manager,
 * location manager and WorkManager, so tests call them before launching the activity or using the
 * DAO that reads that state. launch and settle move the main looper's clock in 50 ms steps while
 * also sleeping in real time, so both UI messages and background threads make progress.
 */
package co.galvanor.apps.kampnik;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.data.dao.UserDao;

import kampnik.backend.KampnikServer;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric: sets up the device (Play services, location) and
 * drives activities the way Android does.
 */
public final class TestDevice {

    private TestDevice() {
    }

    public static AppContext app() {
        return (AppContext) RuntimeEnvironment.getApplication();
    }

    /**
     * Installs the Play services app and the Play Store signed with the certificate that
     * play-services-basement 17.0.0 checks, so GoogleApiAvailability reports SUCCESS.
     */
    public static void installPlayServices(Context context) throws Exception {
        install(context, "com.google.android.gms", "com.android.vending");
    }

    /** Installs only the Play Store: Play services are then missing, with a way to get them. */
    public static void installPlayStore(Context context) throws Exception {
        install(context, "com.android.vending");
    }

    private static void install(Context context, String... packageNames) throws Exception {
        // Each reflective lookup throws if the Play services library on the classpath lacks these
        // exact names, so install fails before any package is added.
        Field certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
        certificates.setAccessible(true);
        Object certificate = ((Object[]) certificates.get(null))[0];
        Method getBytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
        getBytes.setAccessible(true);
        Signature signature = new Signature((byte[]) getBytes.invoke(certificate));
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.versionCode = 20000000;
            info.signatures = new Signature[] {signature};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.enabled = true;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
    }

    /** Grants the location permissions and gives the device a GPS and network fix. */
    public static void setLocation(Application app, double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled and get the same fix, so code that asks either one sees the
        // same position.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            // The accuracy is 10 m, and the time and elapsed-realtime stamps are taken now, so the
            // fix is current when the app reads it.
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
        }
    }

    /** Installs an app with one activity that handles, as a default choice, what the filter matches. */
    public static void installApp(Context context, String packageName, IntentFilter filter) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        // The category is added to the caller's own filter object. Implicit intents passed to
        // startActivity always carry DEFAULT, so without it the filter would not match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Starts WorkManager as its initializer does when Android starts the app (Robolectric does not
     * create the app's content providers); a new instance, with its own database, each time.
     */
    public static void startWorkManager(Context context) {
        Configuration configuration = new Configuration.Builder().build();
        // The shared tracker set is cleared so the new instance does not take over trackers built
        // for an earlier one.
        Trackers.setInstance(null);
        // WorkManager.getInstance returns the delegate set here, so this must run before the app
        // or a test asks for WorkManager.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Installs the campground database as the welcome screen does. */
    public static void installDatabase(Context context) throws Exception {
        AppContext.databaseInstaller(context).install();
    }

    /**
     * Starts an activity as Android does: one that finishes in onCreate is not started or resumed.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // create runs only onCreate; an activity that calls finish there is left created, and
        // start and resume are skipped for it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
        // The condition never holds, so this always waits the full 300 ms: seven 50 ms rounds.
        // That lets work posted from onCreate and onResume run.
        settle(controller.get(), () -> false, 300);
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Runs the main looper and lets background work (database, network threads) go on until the
     * condition holds or the time (in milliseconds of the main looper's clock) is up.
     */
    public static boolean settle(Activity activity, BooleanSupplier done, int millis) {
        // waited counts 0, 50 and so on up to millis inclusive, so a millis of 300 gives seven
        // rounds and a millis of 0 still gives one.
        for (int waited = 0; waited <= millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives threads outside the main looper, which the looper clock
                // does not drive, time to finish and post back.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Starts the back end's stand-in on a free loopback port and points the app's KampnikDao at it. */
    public static KampnikServer startServer(AppContext app) throws IOException {
        // With port 0 the system picks a free port; url() then reports the port actually bound.
        KampnikServer server = new KampnikServer(0);
        // serverUrl is a field of the shared KampnikDao, so every later call through the service
        // locator goes to this server until it is changed.
        app.getServiceLocator().getService(KampnikDao.class).serverUrl = server.url();
        return server;
    }

    /** Signs a new user up as the account screens do: register, verify the code, store the profile. */
    public static void signIn(AppContext app, KampnikServer server, String name, String email) {
        KampnikDao dao = app.getServiceLocator().getService(KampnikDao.class);
        dao.registerUser(email, name);
        app.getSession().setEmail(email);
        // The username stored is the data that verifyUser returns for the code the server issued
        // to this email.
        app.getSession().setUsername(dao.verifyUser(email, server.code(email)).getData());
        // The profile is fetched last, after the session holds the email and username, and is
        // written into the local UserDao.
        app.getServiceLocator().getService(UserDao.class).writeUserProfile(dao.getProfile().getData());
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent from the activity's queue as it returns it, so a second
        // call returns the following start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the visible TextViews (and buttons) under a view, depth first. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
