/*
 * Hosts the welcome screen and forwards the app-wide install state into the activity-scoped
 * WelcomeViewModel, where WelcomeFragment reads it.
 */
package co.galvanor.apps.kampnik.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    public WelcomeViewModel viewModel;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        viewModel = ViewModelProviders.of(this).get(WelcomeViewModel.class);

        onStartInstall();
    }

    public void onStartInstall() {
        // Also called from WelcomeFragment's Try again button; each call registers a new observer
        // tied to this activity's lifecycle.
        getAppContext().getInstallState().observe(this, installState -> viewModel.setInstallState(installState));
    }
}
