/*
 * Hosts the feedback screens. It inflates its layout, sets up a child toolbar tied to the
 * navigation controller so the toolbar's up button navigates back, and swaps in the on-surface
 * back arrow icon.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ui.NavigationUI;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

public class FeedbackHostFragment extends BaseFragment {
    public FeedbackHostFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_host_fragment, container, false);
        Toolbar toolbar = ViewUtils.setupChildToolbar(getActivity(), view, new int[]{-1});
        NavigationUI.setupWithNavController(toolbar, getNavController());
        // This is set after setupWithNavController, so the back arrow replaces any navigation icon
        // that call installed.
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);
        return view;
    }
}
