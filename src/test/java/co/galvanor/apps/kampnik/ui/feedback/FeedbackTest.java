package co.galvanor.apps.kampnik.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.account.AccountActivity;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

/** The feedback hub, reached from the standard menu (the signed-in report: ReportCampgroundTest). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final AppContext app = TestDevice.app();
    private HomeActivity home;

    /**
     * Lets 100 ms of pending work run, since the condition is never true, so navigation and
     * fragment transactions finish before the primary fragment is read.
     */
    private Fragment current() {
        TestDevice.settle(home, () -> false, 100);
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void opensItsPagesSendsTypedCommentsAndAsksAnonymousReportersToSignIn() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        // Each filter below matches one kind of intent the feedback page sends: web pages over
        // https, store links over market, and email as a send with type "plain/text".
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        TestDevice.installApp(app, "com.example.browser", browser);
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addDataScheme("market");
        TestDevice.installApp(app, "com.android.vending", store);
        TestDevice.installApp(app, "com.example.mail", new IntentFilter(Intent.ACTION_SEND, "plain/text"));
        // Play services, the database and the fake apps are all installed before launch, so the
        // home screen starts with them in place.
        home = TestDevice.launch(HomeActivity.class);
        ((Toolbar) current().requireView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_feedback, 0);
        // The preference list is a child fragment of the feedback host, found by its container id.
        FeedbackFragment feedback = (FeedbackFragment) current().getChildFragmentManager()
                .findFragmentById(R.id.feedbackPreferences);

        feedback.findPreference(FeedbackFragment.PREF_FAQ).performClick();
        assertEquals("https://www.trailsite.example/docs/faq/index.html", TestDevice.nextStarted(home).getDataString());
        feedback.findPreference(FeedbackFragment.PREF_RATE).performClick();
        assertEquals("market://details?id=co.galvanor.apps.kampnik", TestDevice.nextStarted(home).getDataString());
        feedback.findPreference(FeedbackFragment.PREF_SUBMIT).performClick();
        // No user profile is stored in this test, so submitting a campground sends the user to
        // AccountActivity.
        assertEquals(AccountActivity.class.getName(), TestDevice.nextStarted(home).getComponent().getClassName());

        feedback.findPreference(FeedbackFragment.PREF_COMMENT).performClick();
        FeedbackCommentFragment comment = (FeedbackCommentFragment) current();
        // The send button follows the text both ways: off when empty, on with text, and off again
        // once cleared.
        assertFalse(comment.sendButton.isEnabled());
        comment.commentsEditText.setText("Great app");
        assertTrue(comment.sendButton.isEnabled());
        comment.commentsEditText.setText("");
        assertFalse(comment.sendButton.isEnabled());
        comment.commentsEditText.setText("Great app");
        comment.sendButton.performClick();
        Intent chooser = TestDevice.nextStarted(home);
        // The chooser carries the real email intent in EXTRA_INTENT, so its action, recipient and
        // body are read from there.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(app.getString(R.string.feedback_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The body begins with the typed comment and then an app info block; only that prefix is
        // fixed.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Comments:\n\nGreat app\n\nApp Info\n"));

        // Handing back RESULT_OK for the chooser intent must pop the comment page and return to
        // FeedbackHostFragment.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(current() instanceof FeedbackHostFragment);
    }
}
