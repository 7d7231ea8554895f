/*
 * Runs the sync worker through WorkManager against a local KampnikServer and checks what reaches
 * the server and what stays in the local logs. Each test starts from the state setUp builds:
 * WorkManager started, an active network with internet and validated capabilities, a running
 * server and one pending contact record. The sync helper enqueues the unique work and polls its
 * WorkInfo until a condition given by the test holds, then returns the state. The tests then read
 * the profile and feedback the server received, and the ChangeLog and ContactLog, to see whether
 * the logs were cleared or kept.
 */
package co.galvanor.apps.kampnik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.function.Predicate;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.data.sync.ChangeLog;
import co.galvanor.apps.kampnik.data.sync.ContactLog;
import kampnik.backend.KampnikServer;

/** SyncWorker, run by WorkManager, uploads a signed-in user's list changes and reports. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final AppContext app = TestDevice.app();
    private final ConnectivityManager connectivity =
            (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Created fresh in setUp and stopped in tearDown, so each test gets its own server.
     */
    private KampnikServer server;

    @Before
    public void setUp() throws Exception {
        TestDevice.startWorkManager(app);
        // A network that reaches the internet: WorkManager's CONNECTED asks for a validated one.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities go on whichever network is currently active; the last test clears the
        // active network to make the work wait.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        server = TestDevice.startServer(app);
        // Every test later looks for this one record: either uploaded as the feedback entry titled
        // Camp Z, or still present as a single record when the sync did not complete.
        new ContactLog(app).add(ContactLog.ContactType.Campground, ContactLog.ContactAction.Add, "Camp Z", "{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the work under the unique name the worker schedules with; checked exceptions from the
     * future are rethrown as AssertionError so the method can be called inside the settle lambda.
     */
    private List<WorkInfo> work() {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("kamp-sync").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Schedules the sync now and waits until WorkManager has run it into the given state. */
    private WorkInfo.State sync(Predicate<WorkInfo> done) {
        SyncWorker.scheduleImmediateSync(app);
        // get(0) expects an entry under the unique name; if the condition is not met within the
        // 5000 timeout, the assertion fails instead of the test hanging.
        assertTrue(TestDevice.settle(null, () -> done.test(work().get(0)), 5000));
        return work().get(0).getState();
    }

    private void signInAndEditAList() {
        TestDevice.signIn(app, server, "Ada", "ada@example.org");
        // Adding a group and then a member produces the two ChangeLog entries that the retry test
        // counts.
        app.getServiceLocator().getService(UserDao.class).addGroup("Lakes");
        app.getServiceLocator().getService(UserDao.class).addGroupMember("Lakes", 12);
    }

    @Test
    public void changesAndReportsAreUploadedAndTheLogsCleared() throws Exception {
        signInAndEditAList();
        assertEquals(WorkInfo.State.SUCCEEDED, sync(w -> w.getState().isFinished()));
        assertEquals("[12]", server.profile("ada@example.org").getJSONObject("groups").getJSONArray("Lakes").toString());
        assertEquals("Camp Z", server.feedback.get(0).getJSONArray("records").getJSONObject(0).getString("title"));
        // A null from getChanges and getRecords is how an emptied log shows, so both uploads
        // counted as done only if both logs were cleared.
        assertNull(new ChangeLog(app).getChanges());
        assertNull(new ContactLog(app).getRecords());
    }

    @Test
    public void tooManyRequestsRetriesAndKeepsTheLogs() {
        signInAndEditAList();
        server.tooManyRequests = true;
        // A run attempt count above zero together with ENQUEUED means the worker ran, got the
        // too-many-requests answer and was queued again for a retry rather than failing.
        sync(w -> w.getRunAttemptCount() > 0 && w.getState() == WorkInfo.State.ENQUEUED);
        assertEquals(2, new ChangeLog(app).getChanges().length());
        assertEquals(1, new ContactLog(app).getRecords().length());
    }

    @Test
    public void anAnonymousUserIsNotSyncedAndWithoutNetworkTheSyncWaits() throws Exception {
        // No one is signed in here, so the worker ends as FAILED without sending the contact
        // record.
        assertEquals(WorkInfo.State.FAILED, sync(w -> w.getState().isFinished()));
        assertTrue(server.feedback.isEmpty());
        assertEquals(1, new ContactLog(app).getRecords().length());

        // Pruning drops the finished work, so get(0) below sees only the newly enqueued request.
        WorkManager.getInstance(app).pruneWork().getResult().get();
        // With no active network the CONNECTED constraint cannot be met, so both the regular and
        // the immediate request stay ENQUEUED.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SyncWorker.scheduleSync(app);
        assertEquals(WorkInfo.State.ENQUEUED, work().get(0).getState());
        SyncWorker.scheduleImmediateSync(app);
        assertEquals(WorkInfo.State.ENQUEUED, work().get(0).getState());
    }
}
