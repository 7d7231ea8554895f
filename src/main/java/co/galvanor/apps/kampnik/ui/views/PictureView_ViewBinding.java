/*
 * Fills PictureView's imageView from the child with id image, and clears it again on unbind, for
 * ButterKnife. The lookup throws if that view is missing or is not an AppCompatImageView, and a
 * second unbind throws IllegalStateException.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

public class PictureView_ViewBinding implements Unbinder {
  public PictureView target;

  @UiThread
  public PictureView_ViewBinding(PictureView target) {
    this(target, target);
  }

  @UiThread
  public PictureView_ViewBinding(PictureView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
