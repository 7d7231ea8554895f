/*
 * Base for screens built around the navigation host at R.id.navHostFragment. It checks Google Play
 * services on every resume, delivers results to the screen revealed by a back navigation, and
 * posts delayed work to the main thread. Subclasses opt out of the check through
 * isGooglePlayServicesRequired and react to availability in onGooglePlayServicesAvailable. That
 * hook is reached from onResume or from a result with request code 1000 and RESULT_OK.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.FragmentResultListener;
import co.galvanor.apps.kampnik.ui.gpinstall.GooglePlayServicesInstallActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int GOOGLE_SERVICE_REQUEST_CODE = 1000;

    public Handler handler;

    public AppContext getAppContext() {
        return (AppContext) getApplication();
    }

    public NavController getNavController() {
        return Navigation.findNavController(this, R.id.navHostFragment);
    }

    /**
     * Registers a one-shot back-stack listener on the host's child fragment manager before
     * popping, so the change caused by the pop is seen. The fragment at index 0 of that manager
     * gets the data if it implements FragmentResultListener. The listener then removes itself, so
     * later back-stack changes do not deliver the same data again.
     */
    public void navigateBackWithResult(FragmentResultData fragmentResultData) {

        final FragmentManager fragmentManager = Objects.requireNonNull(
                getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getChildFragmentManager();

        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment fragment = fragmentManager.getFragments().get(0);

                if( fragment instanceof FragmentResultListener ) {
                    FragmentResultListener listener = (FragmentResultListener) fragment;
                    listener.onNavigationResult(fragmentResultData);
                }

                fragmentManager.removeOnBackStackChangedListener(this);
            }
        });
        getNavController().popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( requestCode == GOOGLE_SERVICE_REQUEST_CODE && resultCode == RESULT_OK ) {
            onGooglePlayServicesAvailable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screens that opt out also skip the screen-view logging below.
        if( !isGooglePlayServicesRequired() ) {
            return;
        }
        getAppContext().logScreenView(getClass());
        // 0 is ConnectionResult.SUCCESS; any other status opens the install screen and finishes
        // this activity.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            onGooglePlayServicesAvailable();
        } else {
            startActivity(new Intent(this, GooglePlayServicesInstallActivity.class));
            finish();
        }
    }

    /**
     * The handler is created lazily on the main looper and reused; delay is in milliseconds.
     */
    public void postRunnable(Runnable runnable, int delay) {
        if( handler == null ) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delay);
    }

    public boolean isGooglePlayServicesRequired() {
        return true;
    }

    public void onGooglePlayServicesAvailable() {
    }
}
