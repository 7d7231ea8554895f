/*
 * Connects the group screen fragment to its inflated layout: the constructor looks up each view by
 * id in source, casts it to the type of the matching field on the target, and wraps the add, map
 * and save clicks in debouncing listeners that call the fragment's handlers. unbind reverses this
 * by nulling the fragment's view fields and detaching the three listeners, and may run only once
 * per binding.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  public GroupFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners; the save view
   * has no field on the fragment at all.
   */
  public View addButtonView;

  public View mapViewClickView;

  public View saveButtonView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing from source or
    // the view has another type, so a layout mismatch surfaces as soon as the binding is created.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.emptyStateView, "field 'emptyStateView'", EmptyStateView.class);
    target.objectHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'objectHeaderView'", ObjectHeaderView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", EditText.class);
    // Fetched once and used both for the field and the listener; the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.add, "field 'floatingActionButton' and method 'onAddClick'");
    target.floatingActionButton = Utils.castView(view, R.id.add, "field 'floatingActionButton'", FloatingActionButton.class);
    addButtonView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double tap
    // does not call onAddClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
    target.saveBar = Utils.findRequiredView(source, R.id.saveBar, "field 'saveBar'");
    view = Utils.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'onMapViewClick'");
    target.mapView = Utils.castView(view, R.id.mapView, "field 'mapView'", AppCompatImageView.class);
    mapViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapViewClick();
      }
    });
    // Only the click handler is bound; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveEditMode'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws here with a clear message instead of failing on the already cleared
    // fields.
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

    // Listeners are removed before the references are dropped so these views no longer hold
    // callbacks into the fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    mapViewClickView.setOnClickListener(null);
    mapViewClickView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
