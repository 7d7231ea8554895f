/*
 * Builds the settings screen from an XML resource and attaches actions to its entries by key. Most
 * entries hand off to the app Navigator with the host activity. The display-units entry writes the
 * chosen value into FilterPreferences and rewrites its own summary. The version entry shows the
 * version name and code and counts taps; once enough taps are counted, the next tap calls
 * refreshAll on the POI controller when it is an AsyncPoiController.
 */
package co.galvanor.apps.kampnik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.AsyncPoiController;
import co.galvanor.apps.kampnik.amenities.FilterPreferences;
import co.galvanor.apps.kampnik.util.CampUtils;

import java.util.Locale;

public class SettingsFragment extends PreferenceFragment {
    /**
     * Counts taps on the version entry. It lives only as long as this fragment instance, so a
     * recreated fragment starts again from 0.
     */
    private int tapCount = 0;

    private BaseActivity getHostActivity() {
        // The cast assumes a BaseActivity host, the type the Navigator calls below receive.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences_settings);

        PreferenceScreen preferenceScreen = getPreferenceScreen();

        final AppContext appContext = (AppContext) getActivity().getApplication();
        // Held final so the change listener below can write display units into it.
        final FilterPreferences preferences = appContext.getDatabase();

        // findPreference returns null for a key missing from preferences_settings, which would
        // throw here, so every key used below must exist in that XML.
        preferenceScreen.findPreference("PREF_ABOUT").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().showAbout(getHostActivity());
                // Returning true reports the click as handled.
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_FEEDBACK").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().sendFeedback(getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_RATE").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // This Navigator call receives the host as a plain Activity.
                appContext.getNavigator().rateApp((Activity) getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_HELP").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().showHelp(getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_WEBSITE").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().openWebsite(getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_SUGGEST_CAMPGROUND").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Passes null as the second argument because this screen has no campground in
                // context.
                appContext.getNavigator().suggestCampground(getHostActivity(), null);
                return true;
            }
        });


        preferenceScreen.findPreference("PREF_OPEN_SOURCE").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().showOpenSourceLicenses(getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_PRIVACY_POLICY").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().showPrivacyPolicy(getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_EULA").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().showEula(getHostActivity());
                return true;
            }
        });

        preferenceScreen.findPreference("PREF_GOOGLE").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appContext.getNavigator().showGoogleLegal(getHostActivity());
                return true;
            }
        });

        Preference displayPreference = preferenceScreen.findPreference("co.galvanor.apps.kampnik.pref.display_units");
        // The summary is set from the stored value at load time, and the listener keeps it in step
        // on every change.
        updateDisplayUnitSummary(displayPreference, preferences.getDisplayUnits());
        displayPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The new value arrives as an Object and is parsed through toString; a non-numeric
                // value would throw NumberFormatException.
                int displayUnits = Integer.parseInt(newValue.toString());
                preferences.setDisplayUnits(displayUnits);
                updateDisplayUnitSummary(preference, displayUnits);
                // Returning true lets the preference keep the new value as well.
                return true;
            }
        });

        Preference versionPreference = preferenceScreen.findPreference("PREF_VERSION");
        // Locale.US keeps the format independent of the device locale; the summary reads as the
        // version name followed by the version code in parentheses.
        versionPreference.setSummary(String.format(Locale.US, "%s (%s)", CampUtils.getVersionName(getActivity()), CampUtils.getVersionCode(getActivity())));
        versionPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The check runs before the increment, so taps one to seven raise tapCount to 7
                // and the eighth tap calls refreshAll and resets the count to 0. When the
                // controller is not an AsyncPoiController, the count keeps growing.
                if (tapCount >= 7 && getHostActivity().getAppContext().getPoiController() instanceof AsyncPoiController) {
                    ((AsyncPoiController) getHostActivity().getAppContext().getPoiController()).refreshAll();
                    tapCount = 0;
                    Toast.makeText(appContext, "Demo data installed.", Toast.LENGTH_SHORT).show();
                } else {
                    tapCount++;
                }

                return true;
            }
        });
    }

    private void updateDisplayUnitSummary(Preference preference, int displayUnits) {
        // 0 selects the imperial label, and every other value, including 1, selects metric.
        if (displayUnits == 0) {
            preference.setSummary(getString(R.string.display_unit_imperial));
        } else {
            preference.setSummary(getString(R.string.display_unit_metric));
        }
    }
}
