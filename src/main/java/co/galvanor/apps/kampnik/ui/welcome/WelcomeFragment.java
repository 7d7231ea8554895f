/*
 * Shows database install progress and, once the install finishes, routes the user onward. It reads
 * the activity-scoped WelcomeViewModel, so it sees the state WelcomeActivity pushes in. Failed
 * reveals a Try again button that clears DatabaseInstaller.sForceFailure and asks the activity to
 * observe the install state again. Installed schedules onFinishClick, which opens
 * GetLocationActivity when location is not yet permitted and HomeActivity otherwise, then finishes
 * the host activity.
 */
package co.galvanor.apps.kampnik.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.DatabaseInstaller;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public class WelcomeFragment extends BaseFragment {

    public LottieAnimationView lottieAnimationView;
    public Button tryAgainButton;
    public TextView installStatusText;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_fragment, container, false);

        tryAgainButton = view.findViewById(R.id.tryAgain);
        tryAgainButton.setOnClickListener(v -> {
            DatabaseInstaller.sForceFailure = false;
            // getActivity is null once detached, and the cast assumes the host is always
            // WelcomeActivity.
            WelcomeActivity activity = (WelcomeActivity) getActivity();
            if (activity == null) {
                return;
            }
            activity.onStartInstall();
        });
        installStatusText = view.findViewById(R.id.installStatusTextView);
        lottieAnimationView = view.findViewById(R.id.animatedLoading);

        // Scoped to the activity, not the fragment, so this is the same instance WelcomeActivity
        // fills; requireNonNull throws if the fragment is not attached.
        WelcomeViewModel viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()))
                .get(WelcomeViewModel.class);
        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view does not observe twice.
        viewModel.getInstallState().observe(getViewLifecycleOwner(), this::onInstallStateChanged);

        return view;
    }

    private void onInstallStateChanged(AppContext.InstallState installState) {
        if (installState == AppContext.InstallState.Failed) {
            installStatusText.setText(getStatusText(AppContext.InstallState.Failed));
            tryAgainButton.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.INVISIBLE);
        } else {
            installStatusText.setText(getStatusText(installState));
            tryAgainButton.setVisibility(View.INVISIBLE);
            lottieAnimationView.setVisibility(View.VISIBLE);
        }
        // Checked apart from the branch above; passing 1000 to postRunnable lets the Installed
        // text show before the screen is left.
        if (installState == AppContext.InstallState.Installed) {
            postRunnable(this::onFinishClick, 1000);
        }
    }

    private void onFinishClick() {
        // The delayed call can run after the fragment has detached, and then there is no activity
        // to navigate from or finish.
        if (getActivity() == null) {
            return;
        }
        if (!isLocationPermitted()) {
            GetLocationActivity.startActivity(getActivity());
        } else {
            HomeActivity.startActivity(getActivity());
        }
        getActivity().finish();
    }

    private int getStatusText(AppContext.InstallState installState) {
        switch (installState) {
            case Installing:
                return R.string.installing;
            case Installed:
                return R.string.installed;
            case Failed:
                return R.string.install_try_again;
            // Any other enum constant falls back to the installing text.
            default:
                return R.string.installing;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loading animation on every resume, including after returning from another
        // screen.
        lottieAnimationView.playAnimation();
    }
}
