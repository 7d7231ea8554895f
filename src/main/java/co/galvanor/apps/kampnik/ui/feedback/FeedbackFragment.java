/*
 * Builds the feedback menu from an XML preference resource and gives each of four entries a click
 * action. The entries open a help page, go to the comment screen, go to the campground submission
 * screen, or open the app's store listing. Submitting needs an account, so anonymous users are
 * first sent to the account screen with a context code. onActivityResult reads that code back and
 * continues to the intended screen once sign-in returns RESULT_OK. Both routes into submission
 * pass a point id of -1.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.Preference;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BasePreferenceFragment;
import co.galvanor.apps.kampnik.ui.account.AccountActivity;
import co.galvanor.apps.kampnik.ui.common.Navigators;

public class FeedbackFragment extends BasePreferenceFragment {

    /**
     * These keys must match those in the preference resource, since findPreference returns null
     * for a key it does not find.
     */
    public static final String PREF_FAQ = "pref_feedback_faq";
    public static final String PREF_COMMENT = "pref_feedback_comment";
    public static final String PREF_SUBMIT = "pref_feedback_submit";
    public static final String PREF_RATE = "pref_feedback_rate";

    /**
     * Sent with the account request and echoed back in the result extra to tell which flow to
     * resume.
     */
    public static final int CONTEXT_CODE_COMMENT = 5000;
    public static final int CONTEXT_CODE_SUBMIT = 5001;

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        setPreferencesFromResource(R.xml.feedback_preferences, rootKey);

        Preference preference = findPreference(PREF_FAQ);
        preference.setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(),
                "https://www.trailsite.example/docs/faq/index.html"));

        preference = findPreference(PREF_COMMENT);
        // The comment entry opens directly, with no account check.
        preference.setOnPreferenceClickListener(Navigators.createNavigationListener(getActivity(),
                R.id.action_feedbackFragment_to_feedbackCommentFragment));

        preference = findPreference(PREF_SUBMIT);
        preference.setOnPreferenceClickListener((Preference pref) -> {
            // CONTEXT_CODE_SUBMIT makes onActivityResult resume this submission after the account
            // screen returns.
            if (getAppContext().isUserAnonymous()) {
                AccountActivity.startActivityForResult(this, AccountActivity.REQUEST_ACCOUNT, CONTEXT_CODE_SUBMIT);
            } else {
                // The same -1 point id is used here and after sign-in, so both routes open the
                // destination with identical arguments.
                final FeedbackCampgroundFragmentArgs args = new FeedbackCampgroundFragmentArgs.Builder().setPoiId(-1).build();
                final NavController navCtrl = Navigation.findNavController(getActivity(), R.id.navHostFragment);
                navCtrl.navigate(R.id.action_feedbackFragment_to_feedback_poi, args.toBundle());
            }
            // Returning true marks the click as handled.
            return true;
        });

        preference = findPreference(PREF_RATE);
        preference.setOnPreferenceClickListener((Preference pref) -> {
            Navigators.navigateToAppStoreProfile(getActivity());
            return true;
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // REQUEST_ACCOUNT matches the account screen launch above; a canceled result keeps the user
        // on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == AccountActivity.REQUEST_ACCOUNT) {
            // Defaults to -1 when the extra is absent; that matches neither context code, so no
            // navigation happens.
            final int contextCode = data.getIntExtra(AccountActivity.EXTRA_CONTEXT_CODE, -1);
            if (contextCode == CONTEXT_CODE_COMMENT) {
                Navigation.findNavController(getActivity(), R.id.navHostFragment)
                        .navigate(R.id.action_feedbackFragment_to_feedbackCommentFragment);
            } else if (contextCode == CONTEXT_CODE_SUBMIT) {
                final FeedbackCampgroundFragmentArgs args = new FeedbackCampgroundFragmentArgs.Builder().setPoiId(-1).build();
                final NavController navCtrl = Navigation.findNavController(getActivity(), R.id.navHostFragment);
                navCtrl.navigate(R.id.action_feedbackFragment_to_feedback_poi, args.toBundle());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, including returns from the account screen.
        getAppContext().logScreenView(this.getClass());
    }
}
