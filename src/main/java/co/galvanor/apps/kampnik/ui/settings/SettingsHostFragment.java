/*
 * Inflates the settings host layout and sets up its child toolbar. It then links the toolbar to
 * the navigation controller, so the title and up button follow the current destination. Finally it
 * gives the toolbar a back-arrow navigation icon, set after that linking.
 */
package co.galvanor.apps.kampnik.ui.settings;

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

public class SettingsHostFragment extends BaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_host_fragment, container, false);

        Toolbar toolbar = ViewUtils.setupChildToolbar(this, view, new int[] { -1 });
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        return view;
    }
}
