/*
 * Base for preference screens that gives access to the application object, which is null while
 * detached; onCreatePreferences is empty, so subclasses load their own preferences.
 */
package co.galvanor.apps.kampnik.ui;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import co.galvanor.apps.kampnik.AppContext;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    public AppContext getAppContext() {
        if( getActivity() == null ) {
            return null;
        }
        return (AppContext) getActivity().getApplication();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
