/*
 * Shows a confirmation screen after feedback is sent. It inflates the layout, fills the progress,
 * title and done fields through ButterKnife, and wires the toolbar to the navigation controller
 * with a back icon. Each time the fragment resumes, it logs the screen view, schedules an
 * immediate sync, and after a posted delay swaps the progress view for the title and animated done
 * view. A second delay then pops the fragment off the back stack.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.services.SyncWorker;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Feedback Submit Page
 */
public class FeedbackSubmitFragment extends BaseFragment {

    public View progress;

    public View title;

    public LottieAnimationView done;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.feedback_submit_fragment, container, false);
        // Fills progress, title and done through FeedbackSubmitFragment_ViewBinding; they stay
        // null until this runs, and onResume depends on them.
        ButterKnife.bind(this, root);

        final Toolbar toolbar = ViewUtils.setupChildToolbar(this, root, new int[]{-1});
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        getAppContext().logScreenView(FeedbackSubmitFragment.class);

        SyncWorker.scheduleImmediateSync(getAppContext());

        postRunnable(() -> {
            title.setVisibility(View.VISIBLE);
            done.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            done.playAnimation();

            // Posted from inside the first runnable, so its 2000 delay is counted from when the
            // done animation starts, not from onResume.
            postRunnable(() -> {
                getNavController().popBackStack();
            }, 2000);

        }, 1000);

    }
}
