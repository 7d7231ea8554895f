/*
 * Drives the account screens, sign-up and sign-in with an emailed code, against a local
 * KampnikServer. It checks both the errors shown along the way and the result handed back to the
 * screen that asked for the account. Each test starts home with the data installed, taps an entry
 * point that starts AccountActivity, and launches that activity from the captured intent. Once the
 * activity finishes, finish hands its result back to home. The helpers settle the main looper
 * around every click and poll for texts, because validation messages and navigation appear only
 * after queued work has run.
 */
package co.galvanor.apps.kampnik.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.data.dao.KampnikDao;
import co.galvanor.apps.kampnik.ui.feedback.FeedbackFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import kampnik.backend.KampnikServer;

/** The account screens against the back end's stand-in, and their result to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final AppContext app = TestDevice.app();
    /**
     * Started in setUp and stopped in tearDown; the verification codes typed by the tests are read
     * from it through code.
     */
    private KampnikServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        server = TestDevice.startServer(app);
        home = TestDevice.launch(HomeActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int destination(AccountActivity account) {
        return account.getNavController().getCurrentDestination().getId();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Settling before and after the click lets earlier queued work finish and lets the click's
        // own effects appear before the caller checks the screen.
        TestDevice.settle(activity, () -> false, 50);
        activity.findViewById(id).performClick();
        TestDevice.settle(activity, () -> false, 50);
    }

    private boolean shows(Activity activity, int string) {
        // Polls up to 3000 for the resource string among all texts under the window, so an error
        // that appears late still counts; false means it never appeared.
        return TestDevice.settle(activity,
                () -> TestDevice.texts(activity.getWindow().getDecorView()).contains(app.getString(string)), 3000);
    }

    private static void verify(AccountActivity account, String code) {
        int[] digits = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5, R.id.digit6};
        for (int i = 0; i < digits.length; i++) {
            // Each field gets one character, the one at index i, so the code must have at least
            // six characters or substring throws.
            type(account, digits[i], code.substring(i, i + 1));
        }
        click(account, R.id.verify);
    }

    /** Waits for the started AccountActivity to finish and hands its result back to home. */
    private void finish(Intent started, AccountActivity account) {
        assertTrue(TestDevice.settle(account, account::isFinishing, 3000));
        // Robolectric does not pass the finished activity's result to home on its own, so the
        // result code and intent are delivered here as an activity result.
        shadowOf(home).receiveResult(started, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        TestDevice.settle(home, () -> false, 200);
    }

    private Fragment current() {
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void signUpFromTheProfileThenTheProfileShowsTheAccount() {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.profileFragment);
        TestDevice.settle(home, () -> false, 200);
        assertTrue(TestDevice.texts(current().getView()).contains(app.getString(R.string.label_create_account)));

        current().getView().findViewById(R.id.register).performClick();
        Intent started = TestDevice.nextStarted(home);
        AccountActivity account = TestDevice.launch(AccountActivity.class, started);

        // Registering this address beforehand makes the second attempt below hit the
        // already-exists error.
        app.getServiceLocator().getService(KampnikDao.class).registerUser("taken@example.org", "Bob");
        type(account, R.id.name, "Ada");
        // An address without a domain suffix is expected to be rejected with the invalid-address
        // message.
        type(account, R.id.email, "ada@example");
        click(account, R.id.register);
        assertTrue(shows(account, R.string.invalid_email_address));
        type(account, R.id.email, "taken@example.org");
        click(account, R.id.register);
        assertTrue(shows(account, R.string.email_already_exists));

        type(account, R.id.email, "ada@example.org");
        click(account, R.id.register);
        assertTrue(TestDevice.settle(account, () -> destination(account) == R.id.accountVerifyFragment, 3000));
        // The code is read from the server because that is the only way the test can know what to
        // type.
        verify(account, server.code("ada@example.org"));
        finish(started, account);
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());

        assertFalse(app.isUserAnonymous());
        List<String> texts = TestDevice.texts(current().getView());
        assertTrue(texts.contains("ada@example.org"));
        // The create-account label must be gone once the user is signed in.
        assertFalse(texts.contains(app.getString(R.string.label_create_account)));
    }

    @Test
    public void signInFromFeedbackThenTheSubmissionOpensAndCancelIsNotSuccess() {
        app.getServiceLocator().getService(KampnikDao.class).registerUser("ada@example.org", "Ada");
        home.getNavController().navigate(R.id.action_global_feedbackNavigation);
        TestDevice.settle(home, () -> false, 200);
        FeedbackFragment feedback = (FeedbackFragment) current().getChildFragmentManager().getFragments().get(0);

        // The user is still anonymous here, so submitting feedback starts AccountActivity instead
        // of the submission.
        feedback.findPreference(FeedbackFragment.PREF_SUBMIT).performClick();
        Intent started = TestDevice.nextStarted(home);
        AccountActivity account = TestDevice.launch(AccountActivity.class, started);
        click(account, R.id.cancel);
        finish(started, account);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(account).getResultCode());
        // A cancelled result leaves home on the feedback screen.
        assertEquals(R.id.feedbackFragment, home.getNavController().getCurrentDestination().getId());

        feedback.findPreference(FeedbackFragment.PREF_SUBMIT).performClick();
        started = TestDevice.nextStarted(home);
        AccountActivity signIn = TestDevice.launch(AccountActivity.class, started);
        // The first login click comes before any email is typed; only the second, after the email
        // is set, is expected to report the unknown address.
        click(signIn, R.id.login);
        type(signIn, R.id.email, "nobody@example.org");
        click(signIn, R.id.login);
        assertTrue(shows(signIn, R.string.email_not_found));
        type(signIn, R.id.email, "ada@example.org");
        click(signIn, R.id.login);
        assertTrue(TestDevice.settle(signIn, () -> destination(signIn) == R.id.accountVerifyFragment, 3000));

        String code = server.code("ada@example.org");
        // Picks a code that is sure to differ from the real one, so the invalid-code message
        // appears whatever the server issued.
        verify(signIn, code.equals("000000") ? "111111" : "000000");
        assertTrue(shows(signIn, R.string.verification_code_is_invalid));
        verify(signIn, code);
        finish(started, signIn);
        assertFalse(app.isUserAnonymous());
        // After a successful sign-in, home goes on to feedbackCampgroundFragment instead of
        // staying on the feedback screen.
        assertEquals(R.id.feedbackCampgroundFragment, home.getNavController().getCurrentDestination().getId());
    }
}
