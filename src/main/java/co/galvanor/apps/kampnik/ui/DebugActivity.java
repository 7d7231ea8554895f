/*
 * Builds a developer screen in which each button triggers one action. Some buttons install,
 * uninstall, refresh or reset the POI data. Others open a given screen through the navigator, show
 * the rate dialog or force a crash. Two switches write the static flags
 * PoiDatabaseManager.forceCorrupt and RateAppWidget.forcePrompt, so the change applies to every
 * reader of those fields in the process. Two @Subscribe handlers receive the data-installed and
 * install-failed events, show a toast and, on success, load the data.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.AsyncPoiController;
import co.galvanor.apps.kampnik.amenities.PoiDatabaseManager;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.widgets.RateAppWidget;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;

public class DebugActivity extends BaseActivity{

    private static final String TAG = DebugActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug);

        // Data is loaded on entry only when the database is already installed. Otherwise loading
        // waits for the DataInstalledEvent handler below.
        if(PoiDatabaseManager.isInstalled(this)){
            getAppContext().loadData();
        }

        findViewById(R.id.debug_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install outcome is not handled here. It is handled by onDataInstalled and
                // onDataInstallFailed.
                getAppContext().installData();
            }
        });

        findViewById(R.id.debug_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-memory POI cache is emptied first, then the database is removed using the
                // application context rather than the activity.
                getAppContext().getPoiCache().clear();
                PoiDatabaseManager.uninstall(DebugActivity.this.getApplicationContext());
            }
        });

        // The controller is cast to AsyncPoiController, so this button needs getPoiController to
        // return that type. Any other implementation throws ClassCastException.
        findViewById(R.id.debug_install_test_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AsyncPoiController) getAppContext().getPoiController()).refreshAll();
            }
        });

        // Closes the async controller and empties the POI cache. It uses the same cast as the
        // button above.
        findViewById(R.id.debug_restore_defaults).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AsyncPoiController)getAppContext().getPoiController()).close();
                getAppContext().getPoiCache().clear();
            }
        });

        findViewById(R.id.debug_welcome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean passed to showWelcome is the only difference between the "welcome"
                // button and the "upgrade" button below. Here it is false; there it is true.
                getAppContext().getNavigator().showWelcome(DebugActivity.this, false);
            }
        });

        findViewById(R.id.debug_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showWelcome(DebugActivity.this, true);
            }
        });

        findViewById(R.id.debug_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showMain(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a PoiDetails with only its id set to 105523. Every other field keeps its
                // default value.
                PoiDetails campground = new PoiDetails();
                campground.setId(105523);
                getAppContext().getNavigator().showDetail(DebugActivity.this, campground);
            }
        });

        findViewById(R.id.debug_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showSearch(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showFavorites(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_groups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showGroups(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group with the literal name "Texas".
                getAppContext().getNavigator().showGroup(DebugActivity.this, "Texas");
            }
        });

        findViewById(R.id.debug_group_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoiDetails campground = new PoiDetails();
                campground.setId(105523);
                // Passes the same id-only PoiDetails used by the detail button.
                getAppContext().getNavigator().showGroupPicker(DebugActivity.this, campground);
            }
        });

        findViewById(R.id.debug_feedback_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showFeedback(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_feedback_campground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The campground argument is null, which opens campground feedback with no
                // campground attached.
                getAppContext().getNavigator().showCampgroundFeedback(DebugActivity.this, null);
            }
        });

        findViewById(R.id.debug_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showSettings(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showAbout(DebugActivity.this);
            }
        });

        findViewById(R.id.debug_testapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DebugActivity.this, TestActivity.class));
            }
        });

        findViewById(R.id.debug_rateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rate prompt through RateAppHelper with this activity's fragment
                // manager, separate from RateAppWidget.shouldShow.
                RateAppHelper.show(getAppContext(), getSupportFragmentManager());
            }
        });

        findViewById(R.id.debug_crash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises a crash through Crashlytics on purpose.
                Crashlytics.getInstance().crash();
            }
        });

        final SwitchCompat forceDbFailSwitch = (SwitchCompat)findViewById(R.id.debug_force_db_fail);
        // The switch starts from the current static value, so it shows a flag set earlier in the
        // same process.
        forceDbFailSwitch.setChecked(PoiDatabaseManager.forceCorrupt);
        forceDbFailSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch itself rather than the isChecked argument. Both hold the same
                // state inside this callback.
                PoiDatabaseManager.forceCorrupt = forceDbFailSwitch.isChecked();
            }
        });

        final SwitchCompat forceRatePromptSwitch = (SwitchCompat)findViewById(R.id.debug_force_rate_prompt);
        // The prompt flag follows the same pattern: the switch is read from the static field, then
        // written back on change.
        forceRatePromptSwitch.setChecked(RateAppWidget.forcePrompt);
        forceRatePromptSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RateAppWidget.forcePrompt = forceRatePromptSwitch.isChecked();
            }
        });
    }

    @Subscribe
    public void onDataInstalled(AppContext.DataInstalledEvent event){

        Log.v(TAG, "onDataInstalled");

        // The data is reloaded after the install, which matches the check in onCreate.
        getAppContext().loadData();

        Toast.makeText(this, "Data installed", Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onDataInstallFailed(AppContext.DataInstallFailedEvent event){

        Log.v(TAG, "onDataInstallFailed");

        Toast.makeText(this, "Data install failed", Toast.LENGTH_SHORT).show();
    }
}
