/*
 * Connects ObjectHeaderView's public view fields to the children of its inflated layout by id, for
 * ButterKnife. The constructor finds and casts each view in source, and unbind sets the same
 * fields back to null; each instance can unbind once.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

public class ObjectHeaderView_ViewBinding implements Unbinder {
  public ObjectHeaderView target;

  @UiThread
  public ObjectHeaderView_ViewBinding(ObjectHeaderView target) {
    // The view is both the target and the source of the lookup, as when a custom view binds to its
    // own inflated children.
    this(target, target);
  }

  @UiThread
  public ObjectHeaderView_ViewBinding(ObjectHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", AppCompatImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitle1View = Utils.findRequiredViewAsType(source, R.id.subtitle1, "field 'subtitle1View'", TextView.class);
    target.subtitle2View = Utils.findRequiredViewAsType(source, R.id.subtitle2, "field 'subtitle2View'", TextView.class);
    target.metaView = Utils.findRequiredViewAsType(source, R.id.meta, "field 'metaView'", ViewGroup.class);
    target.savedIconView = Utils.findRequiredViewAsType(source, R.id.saved, "field 'savedIconView'", SavedIconView.class);
    target.initialImageView = Utils.findRequiredViewAsType(source, R.id.initials, "field 'initialImageView'", InitialImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectHeaderView target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.subtitle1View = null;
    target.subtitle2View = null;
    target.metaView = null;
    target.savedIconView = null;
    target.initialImageView = null;
  }
}
