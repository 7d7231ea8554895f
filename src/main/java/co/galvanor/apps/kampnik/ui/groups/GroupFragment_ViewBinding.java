package co.galvanor.apps.kampnik.ui.groups;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.EmptyStateView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.DebouncedClickListener;
import unnamed.ViewBindings;

/**
 * Binds the group screen's views into GroupFragment and wires its click handlers; unbind reverses
 * this.
 */
public class GroupFragment_ViewBinding implements Unbinder {
  public GroupFragment target;

  public View addButtonView;

  public View mapViewClickView;

  public View saveButtonView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id, and the message names the field that
    // needed it.
    target.appBarLayout = ViewBindings.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = ViewBindings.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyStateView = ViewBindings.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptyStateView'", EmptyStateView.class);
    target.objectHeaderView = ViewBindings.findRequiredViewAsType(source, R.id.header, "field 'objectHeaderView'", ObjectHeaderView.class);
    target.nameEditText = ViewBindings.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", EditText.class);
    // The add button is bound once and used twice: cast into the field, then kept so its listener
    // can be removed on unbind.
    view = ViewBindings.findRequiredView(source, R.id.add, "field 'floatingActionButton' and method 'onAddClick'");
    target.floatingActionButton = ViewBindings.castView(view, R.id.add, "field 'floatingActionButton'", FloatingActionButton.class);
    addButtonView = view;
    // Clicks go through a debouncing listener, so a rapid double tap does not run onAddClick
    // twice.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
    target.saveBar = ViewBindings.findRequiredView(source, R.id.saveBar, "field 'saveBar'");
    view = ViewBindings.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'onMapViewClick'");
    target.mapView = ViewBindings.castView(view, R.id.mapView, "field 'mapView'", AppCompatImageView.class);
    mapViewClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapViewClick();
      }
    });
    // Save has a click handler only and no field; the view is kept solely to clear its listener.
    view = ViewBindings.findRequiredView(source, R.id.save, "method 'onSaveEditMode'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveEditMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    // A second unbind throws; target is cleared first so this check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.recyclerView = null;
    target.emptyStateView = null;
    target.objectHeaderView = null;
    target.nameEditText = null;
    target.floatingActionButton = null;
    target.saveBar = null;
    target.mapView = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, which capture the
    // fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    mapViewClickView.setOnClickListener(null);
    mapViewClickView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
