/*
 * Looks up the search fragment's RecyclerView and EmptyStateView by id in the inflated layout and
 * assigns them to its fields. unbind sets those fields back to null.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;

import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptyStateView'", EmptyStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyStateView = null;
    }
}
