/*
 * Shows the current user's name, email and join year, and switches between two containers
 * depending on whether the app context reports the user as anonymous. The layout views and the
 * click handlers are connected by ButterKnife.bind in onCreateView. The view model is created in
 * onViewCreated, and its user LiveData then drives the text fields. The help, rate, feedback and
 * settings handlers each navigate away. Sign-out sets loggingOff so later user updates are
 * ignored, then, after a delay, starts the welcome screen, logs off through the view model and
 * finishes the activity.
 */
package co.galvanor.apps.kampnik.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.Navigators;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ProfileFragment extends BaseFragment {

    public static final String TAG = ProfileFragment.class.getSimpleName();

    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    public ProfileViewModel viewModel;

    public AppCompatTextView name;
    public AppCompatTextView email;
    public AppCompatTextView joined;
    public View accountContainer;
    public View profileContainer;

    /**
     * Set only by onSignOut and never cleared here; while true, the user observer returns early,
     * so the screen is not refreshed as the logoff changes the user data.
     */
    public boolean loggingOff;

    public ProfileFragment() {

    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // Fills the view fields and attaches the click handlers; every later use of name, email,
        // joined and the containers depends on this call.
        ButterKnife.bind(this, view);

        Toolbar toolbar = ViewUtils.setupChildToolbar(this, view, R.menu.standard_menu);
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        return view;
    }

    public void onHelp() {
        Navigators.navigateToUrl(getActivity(), "https://campapp.example/docs/help/index.html");
    }

    public void onRate() {
        Navigators.navigateToAppStoreProfile(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluated on every resume, so the container visibility follows any change to the
        // anonymous state made while another screen was showing.
        updateSignedInState();
    }

    public void onSendFeedback() {
        getNavController().navigate(R.id.action_global_feedbackNavigation);
    }

    public void onSettings() {
        getNavController().navigate(R.id.action_global_settingsNavigation);
    }

    public void onSignOut() {
        // Set before the delayed work is posted, so any user emission during the one-second wait
        // is ignored.
        loggingOff = true;

        // After 1000 ms the welcome activity is started first, then the user is logged off, and
        // finally this activity is finished.
        postRunnable(() -> {
            WelcomeActivity.startActivity(getActivity());
            viewModel.logoff();
            getActivity().finish();
        }, 1000);
    }

    private void updateSignedInState() {
        // A non-anonymous user sees accountContainer and not profileContainer; an anonymous user
        // sees the reverse.
        if (!getAppContext().isUserAnonymous()) {
            accountContainer.setVisibility(View.VISIBLE);
            profileContainer.setVisibility(View.GONE);
        }
        else {
           profileContainer.setVisibility(View.VISIBLE);
        accountContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Scoped to this fragment, so the same instance survives configuration changes; the
        // factory supplies the service locator the constructor needs.
        viewModel = ViewModelProviders.of(
                this, new ProfileViewModel.Factory(getAppContext().getServiceLocator()))
                .get(ProfileViewModel.class);

        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), model -> {

            if (loggingOff)
                return;

            updateSignedInState();
            name.setText(model.getUserName());
            email.setText(model.getUserEmail());

            // The join value is parsed as yyyy-MM-dd HH:mm:ss in UTC, and only its year is shown,
            // as "Joined " followed by the four-digit year.
            try {
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date date   = dateFormat.parse(model.getUserJoined());
                // The format's own calendar already carries the UTC zone, so a timestamp late on
                // the last day of a year keeps that year whatever the device's zone is.
                Calendar cal = dateFormat.getCalendar();
                cal.setTime(date);

                int year   = cal.get(Calendar.YEAR);
                joined.setText(String.format(Locale.US, "Joined %d", year));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }
}
