/*
 * Base for fragments in the navigation host that adds location access, speech input, a shared
 * options menu and result delivery after back navigation. A location request passes a permission
 * check and then starts a child GetLocationFragment. Its updates arrive in onLocationUpdate and go
 * to overridable hooks, and the child is removed once a success or error arrives. Speech results
 * come back through onActivityResult and reach onSpeechRecognitionComplete. Subclasses override
 * the empty hooks; only the error hook has a default, a toast.
 */
package co.galvanor.apps.kampnik.ui;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.FragmentResultListener;
import co.galvanor.apps.kampnik.ui.common.GetLocationFragment;
import co.galvanor.apps.kampnik.ui.common.Navigators;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

import java.util.List;
import java.util.Objects;

public abstract class BaseFragment extends Fragment implements FragmentResultListener, GetLocationFragment.GetLocationCallbacks {

    /**
     * Request codes for speech recognition and the location permission; onActivityResult and
     * onRequestPermissionsResult match on them.
     */
    public static final int RECOGNIZE_REQUEST_CODE = 1000;
    public static final int LOCATION_REQUEST_CODE = 1001;

    public Handler handler;

    private void createGetLocationFragment() {
        GetLocationFragment.startLocationFragment(getChildFragmentManager());
    }

    private void removeGetLocationFragment() {
        GetLocationFragment.removeLocationFragment(getChildFragmentManager());
    }

    public void onSpeechRecognitionComplete(String data) {
    }

    public void onFragmentResult(FragmentResultData fragmentResultData) {
    }

    public void onDeviceLocationDenied() {
    }

    public void onDeviceLocationLoading() {
    }

    public void onDeviceLocationAcquired(DeviceLocation deviceLocation) {
    }

    public void onDeviceLocationError() {
        Toast.makeText(getContext(), "Unable to acquire location.", Toast.LENGTH_LONG).show();
    }

    /**
     * Starts a location lookup only when permission is already held and never prompts; without
     * permission nothing happens and no hook is called.
     */
    public void onGetDeviceLocationSilent() {
        if( !isLocationPermitted() ) {
            return;
        }
        createGetLocationFragment();
    }

    /**
     * Prompts for fine location when needed. The answer arrives in onRequestPermissionsResult,
     * which starts the lookup or calls onDeviceLocationDenied.
     */
    public void onGetDeviceLocation() {
        if(isLocationPermitted()) {
            createGetLocationFragment();
        } else {
            requestLocationPermission();
        }
    }

    public void onRecognizeClick() {
        Navigators.navigateToSpeechRecognizer(this, RECOGNIZE_REQUEST_CODE);
    }

    public AppContext getAppContext() {
        if( getActivity() == null ) {
            return null;
        }
        return (AppContext) getActivity().getApplication();
    }

    public NavController getNavController() {
        FragmentActivity fragmentActivity = getActivity();
        if( fragmentActivity == null ) {
            return null;
        }
        return Navigation.findNavController(fragmentActivity, R.id.navHostFragment);
    }

    public void requestLocationPermission() {
        requestPermissions(new String[]{ ACCESS_FINE_LOCATION }, LOCATION_REQUEST_CODE);
    }

    /**
     * Hands the data to the activity, which pops the back stack and delivers it to the fragment
     * shown next; does nothing while detached.
     */
    public void setNavigationResult(FragmentResultData fragmentResultData) {
        BaseActivity baseActivity = (HomeActivity) getActivity();
        if( baseActivity != null ) {
            baseActivity.navigateBackWithResult(fragmentResultData);
        }
    }

    /**
     * Requires an attached activity; requireNonNull throws a NullPointerException otherwise.
     */
    public boolean isLocationPermitted() {
        return ContextCompat.checkSelfPermission(
                Objects.requireNonNull(getActivity()),
                ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored here.
        if( requestCode == LOCATION_REQUEST_CODE ) {
            if( wasLocationPermissionGranted(grantResults) ) {
                createGetLocationFragment();
            } else {
                onDeviceLocationDenied();
            }
        }
    }

    /**
     * An empty result array counts as denied, and every entry must be granted; for example
     * [GRANTED, DENIED] gives false.
     */
    public boolean wasLocationPermissionGranted(@NonNull int[] grantResults) {
        if( grantResults.length == 0 ) {
            return false;
        }
        for(int grantResult : grantResults) {
            if( grantResult != PackageManager.PERMISSION_GRANTED ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lazily creates one main-looper handler per fragment and reuses it; delay is in milliseconds.
     */
    public void postRunnable(Runnable runnable, int delay) {
        if( handler == null ) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        FragmentActivity activity = getActivity();
        // Only successful results that carry data, received while attached, are considered.
        if (resultCode == Activity.RESULT_OK && data != null && activity != null) {
            if( requestCode == RECOGNIZE_REQUEST_CODE ) {
                List<String> transcript = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (transcript != null && transcript.size() != 0) {
                    // Only the first transcript is used, for example "find campsites" out of
                    // several alternatives; an empty first entry is dropped without calling the
                    // hook.
                    String speech = transcript.get(0);
                    if( TextUtils.isEmpty(speech) ) {
                        return;
                    }
                    onSpeechRecognitionComplete(speech);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for the four handled items so the event stops here, and false otherwise so
        // other handlers can take it.
        if (R.id.action_settings == item.getItemId()) {
            getNavController().navigate(R.id.action_global_settingsNavigation);
        } else if( R.id.action_feedback == item.getItemId() ) {
            getNavController().navigate(R.id.action_global_feedbackNavigation);
        } else if( R.id.action_help == item.getItemId() ) {
            Navigators.navigateToUrl(getActivity(), "https://app.example/docs/help/index.html");
        } else if( R.id.action_recognize == item.getItemId() ) {
            onRecognizeClick();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onNavigationResult(FragmentResultData fragmentResultData) {
        // A null result is dropped, so onFragmentResult is not called with null from here.
        if( fragmentResultData != null ) {
            onFragmentResult(fragmentResultData);
        }
    }

    @Override
    public void onLocationUpdate(Resource<DeviceLocation> resource) {
        // Success and error end the lookup by removing the child fragment; loading leaves it
        // running.
        switch (resource.resourceStatus) {
            case SUCCESS:
                onDeviceLocationAcquired(resource.data);
                removeGetLocationFragment();
                break;
            case ERROR:
                onDeviceLocationError();
                removeGetLocationFragment();
                break;
            case LOADING:
                onDeviceLocationLoading();
                break;
        }
    }
}
