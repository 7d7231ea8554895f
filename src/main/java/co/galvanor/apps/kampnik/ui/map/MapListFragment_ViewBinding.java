/*
 * Looks up the fragment's list and progress views in its inflated layout, stores them in the
 * fragment's fields, and clears them again on unbind. The binding holds the fragment until unbind,
 * which may only run once.
 */
package co.galvanor.apps.kampnik.ui.map;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

/**
 * Binds the list and its progress indicator.
 */
public class MapListFragment_ViewBinding implements Unbinder {
    public MapListFragment target;

    @UiThread
    public MapListFragment_ViewBinding(MapListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MapListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail with the exception above instead of
        // running again.
        this.target = null;

        // Nulling the fields drops the fragment's references to the views once they are unbound.
        target.recyclerView = null;
        target.progressBar = null;
    }
}
