/*
 * Binder that ButterKnife.bind uses to attach a DetailListActionView's image and text fields to
 * the R.id.image and R.id.text children of its layout, and to set them to null again on unbind.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

public class DetailListActionView_ViewBinding implements Unbinder {
  public DetailListActionView target;

  @UiThread
  public DetailListActionView_ViewBinding(DetailListActionView target) {
    this(target, target);
  }

  @UiThread
  public DetailListActionView_ViewBinding(DetailListActionView target, View source) {
    this.target = target;

    // Throws if either child is missing or has an unexpected class, and names the field in the
    // message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListActionView target = this.target;
    // Each binder can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
