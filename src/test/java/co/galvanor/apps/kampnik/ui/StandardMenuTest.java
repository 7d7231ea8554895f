/*
 * Drives the toolbar menu of the fragment currently shown in home and checks where each item
 * leads. Settings and feedback replace the shown fragment, while help starts a custom-tab intent
 * for the help page. Each step reads the toolbar again through current, because each navigation
 * puts a different fragment, with its own toolbar, on screen.
 */
package co.galvanor.apps.kampnik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.TestDevice;
import co.galvanor.apps.kampnik.ui.feedback.FeedbackHostFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.settings.SettingsHostFragment;

/** The standard menu of the screens (BaseFragment.onOptionsItemSelected). */
@RunWith(RobolectricTestRunner.class)
public class StandardMenuTest {

    private final AppContext app = TestDevice.app();

    /** The screen shown once the clicks and transitions of this turn are done. */
    private static Fragment current(HomeActivity home) {
        // The condition never holds, so this just lets pending work run for the 100 timeout before
        // the primary fragment is read.
        TestDevice.settle(home, () -> false, 100);
        return home.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Menu menu(HomeActivity home) {
        return ((Toolbar) current(home).requireView().findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void menuOpensSettingsFeedbackAndHelp() throws Exception {
        TestDevice.installPlayServices(app);
        TestDevice.installDatabase(app);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        // An app that handles https links must be installed, or the help item has nothing to
        // start.
        TestDevice.installApp(app, "com.example.browser", browser);
        HomeActivity home = TestDevice.launch(HomeActivity.class);

        // performIdentifierAction returns true only when the item was handled, so a missing or
        // unhandled item fails here.
        assertTrue(menu(home).performIdentifierAction(R.id.action_settings, 0));
        assertTrue(current(home) instanceof SettingsHostFragment);
        // Going back returns to home, so the next menu lookup finds home's toolbar again.
        home.onBackPressed();
        assertTrue(menu(home).performIdentifierAction(R.id.action_feedback, 0));
        assertTrue(current(home) instanceof FeedbackHostFragment);
        home.onBackPressed();

        assertTrue(menu(home).performIdentifierAction(R.id.action_help, 0));
        Intent tab = TestDevice.nextStarted(home);
        assertEquals("https://app.example/docs/help/index.html", tab.getDataString());
        // The session extra shows that the intent was built by CustomTabsIntent and is not a plain
        // view intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }
}
