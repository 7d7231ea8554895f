/*
 * Connects GroupPickerFragment's view fields and its add-button click to the inflated layout. The
 * constructor finds the recycler view, the empty-state view and the add button by id. It keeps the
 * button so its listener can be removed later, and routes its clicks to onAddClick. unbind clears
 * the fragment's fields and the listener, and it may run only once.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupPickerFragment_ViewBinding implements Unbinder {
    public GroupPickerFragment target;

    public View addButtonView;

    @UiThread
    public GroupPickerFragment_ViewBinding(GroupPickerFragment target,
                                           View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptyStateView'", EmptyStateView.class);
        // Found as a plain View first, so the same reference both fills floatingActionButton and
        // carries the click listener.
        View add = Utils.findRequiredView(source, R.id.add, "field 'floatingActionButton' and method 'onAddClick'");
        target.floatingActionButton = Utils.castView(add, R.id.add, "field 'floatingActionButton'", FloatingActionButton.class);
        addButtonView = add;
        // ButterKnife's debouncing listener filters out repeated clicks that arrive in quick
        // succession before calling onAddClick.
        add.setOnClickListener(new DebouncingOnClickListener() {
            @SuppressWarnings("CheckResult")
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    @SuppressWarnings("CheckResult")
    @CallSuper
    public void unbind() {
        GroupPickerFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of writing to the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyStateView = null;
        target.floatingActionButton = null;

        // Removing the listener drops the button's reference back to the fragment.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
