/*
 * A developer screen that wires each button either to launching an onboarding or account screen or
 * to acting directly on local data, plus a switch bound to a failure flag on the database
 * installer. Navigation buttons finish this activity after starting their target, so Back does not
 * return here. The data buttons keep the screen open and report the outcome with a short Toast.
 */
package co.galvanor.apps.kampnik.ui.debug;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.DatabaseInstaller;
import co.galvanor.apps.kampnik.data.DemoData;
import co.galvanor.apps.kampnik.data.dao.UserDao;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.account.AccountActivity;
import co.galvanor.apps.kampnik.ui.gpinstall.GooglePlayServicesInstallActivity;
import co.galvanor.apps.kampnik.ui.welcome.GetLocationActivity;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;

import java.io.IOException;

public class DebugActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle saved_instance) {
        super.onCreate(saved_instance);
        setContentView(R.layout.debug_activity);
        // Starting the target and then calling finish() drops this screen from the back stack; the
        // navigation handlers below follow the same pattern.
        findViewById(R.id.welcomeButton).setOnClickListener(v -> {
            WelcomeActivity.startActivity(DebugActivity.this);
            finish();
        });
        findViewById(R.id.upgradeButton).setOnClickListener(v -> {
            WelcomeActivity.startActivity(DebugActivity.this);
            finish();
        });
        findViewById(R.id.gpInstallButton).setOnClickListener(v -> {
            GooglePlayServicesInstallActivity.startActivity(DebugActivity.this);
            finish();
        });
        findViewById(R.id.getLocationButton).setOnClickListener(v -> {
            GetLocationActivity.startActivity(DebugActivity.this);
            finish();
        });
        findViewById(R.id.accountButton).setOnClickListener(v -> {
            // The request code and the value 2000 only matter to whoever reads the result;
            // this activity finishes at once and never receives it.
            AccountActivity.startActivityForResult(DebugActivity.this, AccountActivity.REQUEST_ACCOUNT, 2000, R.navigation.account_setup);
            finish();
        });
        findViewById(R.id.resetDbVersionButton).setOnClickListener(v -> {
            // Unlike the install button, this builds its own installer for poi.db with -1 as the
            // version argument instead of taking the configured one from AppContext, and it shows
            // no Toast.
            DatabaseInstaller installer = new DatabaseInstaller(getApplication(), "poi.db", -1);
            installer.writeCurrentDatabaseVersion();
        });
        findViewById(R.id.installButton).setOnClickListener(v -> {
            DatabaseInstaller dbinstaller = AppContext.databaseInstaller(getApplicationContext());
            // An IOException from install() is caught and its stack trace printed, and the user
            // sees a failure Toast instead of a crash; the work runs inside the click handler.
            try {
                dbinstaller.install();
                Toast.makeText(this, "Database install completed", Toast.LENGTH_SHORT).show();
            } catch (IOException exc) {
                exc.printStackTrace();
                Toast.makeText(this, "Database install failed", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.uninstallButton).setOnClickListener(v -> {
            getAppContext().wipe();
            Toast.makeText(this, "Data wiped", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.demoDataButton).setOnClickListener(v -> {
            // The UserDao is fetched from the service locator on each click, so this handler and
            // the next use whatever instance the locator returns at that moment.
            UserDao userRepo = getAppContext().getServiceLocator().getService(UserDao.class);
            DemoData.install(userRepo);
            Toast.makeText(this, "Demo data installed", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.wipeUserButton).setOnClickListener(v -> {
            UserDao userRepo = getAppContext().getServiceLocator().getService(UserDao.class);
            userRepo.deleteUser();
            Toast.makeText(this, "User data deleted.", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.themeButton).setOnClickListener(v -> {
            Intent i = new Intent(DebugActivity.this, ThemeActivity.class);
            // There is no finish() here, so Back from the theme screen returns to this one.
            startActivity(i);
        });
        final SwitchCompat sw = findViewById(R.id.forceDataError);
        sw.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            // This is a static field, so the switch's state applies to DatabaseInstaller for the
            // whole process and stays set after this screen closes.
            DatabaseInstaller.sForceFailure = checked;
        });
    }
}
