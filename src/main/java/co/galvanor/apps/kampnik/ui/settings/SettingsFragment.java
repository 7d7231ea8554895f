/*
 * Builds the settings screen from an XML preference resource and wires up each entry. Some entries
 * open in-app destinations or web pages, one opens the app store listing, and the display-units
 * entry writes the chosen unit through SettingsViewModel. onCreatePreferences runs first and fills
 * the preference fields. onViewCreated then creates the view model and observes the user,
 * refreshing the identity and units summaries on each change. The units listener reads
 * settingsViewModel, so it depends on onViewCreated having run before the user edits that entry.
 */
package co.galvanor.apps.kampnik.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.Preference;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BasePreferenceFragment;
import co.galvanor.apps.kampnik.ui.common.Navigators;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

import co.galvanor.apps.kampnik.BuildConfig;

public class SettingsFragment extends BasePreferenceFragment {
    /**
     * These keys look up entries in R.xml.settings_preferences. Where a lookup is wrapped in
     * requireNonNull, a key missing from the XML throws NullPointerException when the screen is
     * created.
     */
    public static final String PREF_IDENTITY = "PREF_IDENTITY";
    public static final String PREF_VERSION = "PREF_VERSION";
    public static final String PREF_WEBSITE = "PREF_WEBSITE";
    public static final String PREF_PRIVACY_POLICY = "PREF_PRIVACY_POLICY";
    public static final String PREF_EULA = "PREF_EULA";
    public static final String PREF_OPEN_SOURCE = "PREF_OPEN_SOURCE";
    public static final String PREF_RATE = "PREF_RATE";
    public static final String PREF_FEEDBACK = "PREF_FEEDBACK";
    public static final String PREF_ABOUT = "PREF_ABOUT";
    public static final String PREF_DISPLAY_UNITS = "co.galvanor.apps.kampnik.pref.display_units";
    public static final String PREF_HELP = "PREF_HELP";
    public static final String PREF_FAQ = "PREF_FAQ";

    /**
     * These are kept as fields so the user observer can update their summaries. The preference
     * library calls onCreatePreferences from onCreate, so both are assigned before onViewCreated
     * registers that observer.
     */
    public Preference identityPreference;
    public Preference displayUnitsPreference;

    /**
     * Stays null until onViewCreated, yet the display-units change listener dereferences it.
     */
    public SettingsViewModel settingsViewModel;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the view is logged again each time the user returns to this
        // screen.
        getAppContext().logScreenView(SettingsFragment.class);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must come first, because findPreference only finds entries after this resource is
        // inflated.
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);

        identityPreference = findPreference(PREF_IDENTITY);

        // The summary reads like "2.1.141 (141) - <date>", with the date taken from BUILD_DATE in the
        // default locale's date format.
        Objects.requireNonNull(this.<Preference>findPreference(PREF_VERSION))
            .setSummary(String.format(Locale.US, "%s (%s) - %s", "2.1.141", 141, DateFormat.getDateInstance().format(BuildConfig.BUILD_DATE)));

        // Returning true marks the click as handled, so the preference's default click handling is
        // skipped.
        Objects.requireNonNull(this.<Preference>findPreference(PREF_RATE))
            .setOnPreferenceClickListener((preference -> {
                Navigators.navigateToAppStoreProfile(getActivity());
                return true;
            }));

        displayUnitsPreference = findPreference(PREF_DISPLAY_UNITS);
        Objects.requireNonNull(displayUnitsPreference)
            .setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                // The new value's string form is parsed, so "1" becomes 1; a non-numeric value
                // would throw NumberFormatException. Returning true accepts the change, so the
                // preference also keeps the new value.
                int displayUnits = Integer.parseInt(newValue.toString());
                settingsViewModel.setDisplayUnit(displayUnits);
                return true;
            });

        // About and Feedback receive the same action ids that SettingsHostFragmentDirections
        // wraps. The entries after them get listeners built from the context and a fixed web
        // address.
        Objects.requireNonNull(this.<Preference>findPreference(PREF_ABOUT))
            .setOnPreferenceClickListener(Navigators.createNavigationListener(getActivity(), R.id.action_settingsFragment_to_aboutFragment));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_FEEDBACK))
            .setOnPreferenceClickListener(Navigators.createNavigationListener(getActivity(), R.id.action_settingsFragment_to_feedbackNavigation));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_PRIVACY_POLICY))
            .setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(), "https://campsite-guide.example/policies/privacy/index.html"));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_EULA))
            .setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(), "https://campsite-guide.example/policies/eula/index.html"));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_OPEN_SOURCE))
            .setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(), "https://campsite-guide.example/docs/credits/index.html"));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_WEBSITE))
            .setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(), "https://www.campsite-guide.example"));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_HELP))
            .setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(), "https://campsite-guide.example/docs/help/index.html"));

        Objects.requireNonNull(this.<Preference>findPreference(PREF_FAQ))
            .setOnPreferenceClickListener(Navigators.createUrlOnPreferenceClickListener(getContext(), "https://www.campsite-guide.example/docs/faq/index.html"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A factory is needed because SettingsViewModel has no no-argument constructor.
        // ViewModelProviders scopes the instance to this fragment, so it survives configuration
        // changes.
        SettingsViewModel.Factory factory = new SettingsViewModel.Factory(getAppContext().getServiceLocator());
        settingsViewModel = ViewModelProviders.of(this, factory)
                .get(SettingsViewModel.class);

        settingsViewModel.getUser()
            .observe(getViewLifecycleOwner(), user -> {
                // A null user leaves both summaries as they were.
                if (user == null) {
                    return;
                }

                identityPreference.setSummary(user.getUserName());

                // 0 is the imperial display unit
                if (user.getDisplayUnits() == 0) {
                    displayUnitsPreference.setSummary(getString(R.string.display_unit_imperial));
                } else {
                    displayUnitsPreference.setSummary(getString(R.string.display_unit_metric));
                }
            });
    }
}
