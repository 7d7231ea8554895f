/*
 * Gives bottom sheet dialogs the application object and the navigation controller found at
 * R.id.navHostFragment, the same as other screens; both return null when the sheet is not attached
 * to an activity.
 */
package co.galvanor.apps.kampnik.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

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
}
