/*
 * Uploads pending profile changes and queued contact records to the server in one background job,
 * scheduled through WorkManager under the unique name kamp-sync. Both scheduling methods replace
 * any pending request of that name and require a connected network, so the job waits for
 * connectivity instead of failing. doWork skips everything for anonymous users and stops after a
 * failed profile phase. Each local log is cleared only after the server answers 200, so unsent
 * data survives retries and failures. Status 429 from either call maps to retry, which follows the
 * request's exponential backoff.
 */
package co.galvanor.apps.kampnik.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.common.ApiResponse;
import co.galvanor.apps.kampnik.data.dao.KampnikApi;
import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.sync.ChangeLog;
import co.galvanor.apps.kampnik.data.sync.ContactLog;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs a two-phase sync: first the profile change log is uploaded, then any queued contact
 * records. The overall result favours retry over success over failure.
 */
public class SyncWorker extends Worker {
    public static final String TAG = "SyncWorker";

    /**
     * Application object captured at construction; doWork reads it to check for an anonymous user
     * before any network call.
     */
    public AppContext appContext;

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = (AppContext) context.getApplicationContext();
    }

    /**
     * True only when a connectivity service exists and reports an active network that is
     * connected; the schedulers use it only for logging.
     */
    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if( connMgr == null ) {
            return false;
        }
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if( networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Queues a sync one minute from now. REPLACE cancels any unfinished kamp-sync request, so
     * repeated calls push the start back rather than stacking jobs. Retries back off exponentially
     * from five minutes, for example 5, 10, then 20 minutes.
     */
    public static void scheduleSync(@NonNull Context appContext) {
        if( !isNetworkAvailable(appContext) ) {
            Log.w(TAG, "Network not available, sync will wait for connectivity");
        }

        OneTimeWorkRequest syncWorkRequest =
                new OneTimeWorkRequest.Builder(SyncWorker.class)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
                        .setInitialDelay(1, TimeUnit.MINUTES)
                        .build();

        WorkManagerImpl.getInstance(appContext).enqueueUniqueWork(
                "kamp-sync", ExistingWorkPolicy.REPLACE, syncWorkRequest);
    }

    /**
     * Uses the same unique name as scheduleSync, so it replaces a delayed sync with one that
     * starts as soon as the network constraint is met; retries back off from one minute.
     */
    public static void scheduleImmediateSync(@NonNull Context appContext) {
        if( !isNetworkAvailable(appContext) ) {
            Log.w(TAG, "Network not available, sync will wait for connectivity");
        }

        OneTimeWorkRequest syncWorkRequest =
                new OneTimeWorkRequest.Builder(SyncWorker.class)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                        .build();

        WorkManagerImpl.getInstance(appContext).enqueueUniqueWork(
                "kamp-sync", ExistingWorkPolicy.REPLACE, syncWorkRequest);
    }

    @NonNull
    @Override
    public Result doWork() {
        // When appContext.isUserAnonymous() is true, nothing is uploaded and the work is not retried.
        if( appContext.isUserAnonymous() ) {
            return Result.failure();
        }

        Result profileUpdateResult;
        Result feedbackUploadResult;

        try {
            AppContext appContext = (AppContext) getApplicationContext();

            KampnikDao kampnikService = appContext.getServiceLocator().getService(KampnikDao.class);
            final UserDao userData = appContext.getServiceLocator().getService(UserDao.class);
            ChangeLog changeLog = new ChangeLog(appContext);

            // A missing change log is sent as an empty array, so the profile call still runs and
            // the server's profile is stored even when nothing changed locally.
            JSONArray records = changeLog.getChanges();
            if( records == null ) {
                records = new JSONArray();
            }

            KampnikApi.ProfileResponse response = kampnikService.updateProfile(records);
            // The server's profile is written before the change log is cleared. If writing throws,
            // the catch marks failure and the log keeps its changes for the next run.
            if (response.status == 200) {
                userData.writeUserProfile(response.getData());
                changeLog.clear();
                profileUpdateResult = Result.success();
            } else if (response.status == 429) {
                profileUpdateResult = Result.retry();
            } else {
                profileUpdateResult = Result.failure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            profileUpdateResult = Result.failure();
        }

        // Only failure stops here. Success and retry both go on to the contact phase, so queued
        // contacts are still sent while profile changes wait for a retry.
        if( profileUpdateResult instanceof Result.Failure ) {
            return Result.failure();
        }

        try {
            AppContext appContext = (AppContext) getApplicationContext();

            KampnikDao kampnikService = appContext.getServiceLocator().getService(KampnikDao.class);
            ContactLog contactLog = new ContactLog(appContext);

            JSONArray records = contactLog.getRecords();
            // With nothing queued, this phase counts as success; a profile retry on its own
            // still ends as overall retry.
            if (records == null || records.length() == 0) {
                feedbackUploadResult = Result.success();
            } else {
                String referrer = KampnikUtils.getReferrer(appContext);

                // The log object itself is passed along with the referrer. Its records are cleared
                // only after a 200, so a 429 or any other status leaves them queued.
                ApiResponse<Void> response = kampnikService.submitFeedback(contactLog, referrer);
                if (response.status == 200) {
                    contactLog.clear();
                    feedbackUploadResult = Result.success();
                } else if (response.status == 429) {
                    feedbackUploadResult = Result.retry();
                } else {
                    feedbackUploadResult = Result.failure();
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown by clear after a 200, counts as failure for this
            // phase.
            e.printStackTrace();
            feedbackUploadResult = Result.failure();
        }

        // A pending retry of either phase is reported as retry, so it is not dropped. Otherwise one
        // successful phase is enough to report success.
        if(profileUpdateResult instanceof Result.Retry|| feedbackUploadResult instanceof Result.Retry) {
            return Result.retry();
        }

        // For example, a profile 200 with contacts answering 500 returns success, and the contact
        // records stay queued for a later sync.
        if(profileUpdateResult instanceof Result.Success|| feedbackUploadResult instanceof Result.Success) {
            return Result.success();
        }

        return Result.failure();
    }
}
