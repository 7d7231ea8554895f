/*
 * Walks from home through the settings menu item and the about preference to AboutFragment. It
 * then checks the version and build date texts, and that each credit snippet starts a view intent
 * for its own site. The browser is installed for both http and https because the site list mixes
 * the two.
 */
package co.galvanor.apps.kampnik.ui.about;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.BuildConfig;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.settings.SettingsFragment;

/** The About screen, reached from settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private final AppContext app = TestDevice.app();
    private HomeActivity home;

    /**
     * Waits out the 100 timeout with a condition that never holds, so transitions started by the
     * previous click finish before the primary fragment is read.
     */
    private Fragment current() {
        TestDevice.settle(home, () -> false, 100);
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void showsTheVersionAndSnippetsOpenTheirSites() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("http");
        browser.addDataScheme("https");
        TestDevice.installApp(app, "com.example.browser", browser);
        home = TestDevice.launch(HomeActivity.class);
        ((Toolbar) current().requireView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_settings, 0);
        ((SettingsFragment) current().getChildFragmentManager().findFragmentById(R.id.settingsPreferences))
                .findPreference(SettingsFragment.PREF_ABOUT).performClick();
        // The about preference click must have finished navigating by now, or this cast fails on
        // the settings fragment.
        AboutFragment about = (AboutFragment) current();

        assertEquals("Version: 2.1.141 (141-36)", about.buildVersion.getText().toString());
        // The expected date comes from BuildConfig, so this check holds for any build.
        assertEquals("Date: " + BuildConfig.BUILD_DATE, about.buildDate.getText().toString());
        // snippets and sites are matched by index: the snippet at i must start an intent whose
        // data is sites[i].
        View[] snippets = {about.galvanorSnippet, about.uscaSnippet, about.creditsSnippet, about.npsSnippet, about.ridbSnippet};
        String[] sites = {"http://www.appmaker.example", "http://www.uscampgrounds.info",
                "https://appsite.example/docs/credits/index.html", "https://www.nps.gov", "https://www.recreation.gov"};
        for (int i = 0; i < snippets.length; i++) {
            snippets[i].performClick();
            assertEquals(sites[i], TestDevice.nextStarted(home).getDataString());
        }
    }
}
