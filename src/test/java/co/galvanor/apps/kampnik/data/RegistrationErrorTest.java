/*
 * Runs KampnikData's registration calls against a local KampnikServer, started before each test
 * and stopped after it, and checks the RegistrationError each failing answer leaves in the result.
 * The server's switches (flagged names, too many requests, minimum build) and the DAO's serverUrl
 * decide which answer comes back.
 */
package co.galvanor.apps.kampnik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.common.ResourceStatus;
import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.data.model.RegistrationModel.RegistrationError;
import co.galvanor.apps.kampnik.data.model.RegistrationModel;
import kampnik.backend.KampnikServer;

/** The registration rules: each answer of the back end maps to the RegistrationError the screens show. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationErrorTest {

    private final AppContext app = TestDevice.app();
    /**
     * data's calls go through this same shared KampnikDao, so a serverUrl set on dao redirects
     * them too.
     */
    private final KampnikData data = app.getServiceLocator().getService(KampnikData.class);
    private final KampnikDao dao = app.getServiceLocator().getService(KampnikDao.class);
    private KampnikServer server;

    @Before
    public void setUp() throws Exception {
        server = TestDevice.startServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RegistrationError error(LiveData<Resource<RegistrationModel>> result) {
        // Waits up to 4000 ms for the status to leave LOADING. The result carries a
        // RegistrationModel even on ERROR, and the error is read from it.
        assertTrue(TestDevice.settle(null, () -> result.getValue().resourceStatus != ResourceStatus.LOADING, 4000));
        assertEquals(ResourceStatus.ERROR, result.getValue().resourceStatus);
        return result.getValue().data.getRegistrationError();
    }

    private RegistrationError verify(String email) {
        // KampnikData.verifyUser takes only the code, so the email under test goes into the
        // session first.
        app.getSession().setEmail(email);
        return error(data.verifyUser("123456"));
    }

    /** 2000, 2003 and 2004 are shown by AccountTest through the screens. */
    @Test
    public void serviceCodesMapToTheirErrors() {
        dao.registerUser("ada@example.org", "Ada");
        // Ada is registered and verified directly through the DAO, with the code the server
        // issued, so the later calls meet an existing, verified account.
        dao.verifyUser("ada@example.org", server.code("ada@example.org"));
        server.flaggedNames.add("badword");

        assertEquals(RegistrationError.NameFlagged, error(data.registerUser("bob@example.org", "Badword Bob")));
        assertEquals(RegistrationError.NotFound, verify("ada@example.org"));
        assertEquals(RegistrationError.EmailInvalid, verify("ada@example"));
    }

    @Test
    public void statusesMapToTheirErrors() {
        server.tooManyRequests = true;
        assertEquals(RegistrationError.TooManyRequests, error(data.registerUser("ada@example.org", "Ada")));
        // The switch is cleared again so the next calls are not refused for the same reason.
        server.tooManyRequests = false;
        server.minimumBuild = 142;
        assertEquals(RegistrationError.AppVersionNotSupported, error(data.requestRegistrationCode("ada@example.org")));

        // The .invalid domain never resolves, so no connection is made.
        dao.serverUrl = "http://kampnik.invalid";
        assertEquals(RegistrationError.ServiceUnavailable, error(data.requestRegistrationCode("ada@example.org")));
        dao.serverUrl = server.url() + "/moved";
        assertEquals(RegistrationError.Error, error(data.registerUser("ada@example.org", "Ada")));
    }
}
