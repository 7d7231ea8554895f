/*
 * Binder that ButterKnife.bind uses to fill a CheckImageView's two image fields from its inflated
 * layout, and to clear them again on unbind.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

public class CheckImageView_ViewBinding implements Unbinder {
  public CheckImageView target;

  @UiThread
  public CheckImageView_ViewBinding(CheckImageView target) {
    this(target, target);
  }

  @UiThread
  public CheckImageView_ViewBinding(CheckImageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.imageCircleView = Utils.findRequiredViewAsType(source, R.id.imageCircle, "field 'imageCircleView'", ImageView.class);
    target.imageCheckView = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheckView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckImageView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCircleView = null;
    target.imageCheckView = null;
  }
}
