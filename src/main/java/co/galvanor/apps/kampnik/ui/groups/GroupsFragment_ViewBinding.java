/*
 * Links GroupsFragment's view fields to views in its inflated layout and connects the add button's
 * click to onAddClick; unbind undoes all of this. The clicked view is kept in a field so unbind
 * can remove its listener, and unbind may run only once.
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

public class GroupsFragment_ViewBinding implements Unbinder {
  public GroupsFragment target;

  public View view7f0a0084;

  @UiThread
  public GroupsFragment_ViewBinding(final GroupsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field text goes into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptyStateView'", EmptyStateView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is fetched untyped first
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.add, "field 'floatingActionButton' and method 'onAddClick'");
    target.floatingActionButton = Utils.castView(view, R.id.add, "field 'floatingActionButton'", FloatingActionButton.class);
    view7f0a0084 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call onAddClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final GroupsFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyStateView = null;
    target.floatingActionButton = null;

    // Removing the listener means the view no longer holds a reference back to the fragment.
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
