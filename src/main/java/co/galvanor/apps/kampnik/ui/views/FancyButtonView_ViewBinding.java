/*
 * Binder that ButterKnife.bind uses to set a FancyButtonView's text, image and background fields
 * from its layout, and to clear them on unbind.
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

public class FancyButtonView_ViewBinding implements Unbinder {
  public FancyButtonView target;

  @UiThread
  public FancyButtonView_ViewBinding(FancyButtonView target) {
    this(target, target);
  }

  @UiThread
  public FancyButtonView_ViewBinding(FancyButtonView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must contain all three children.
    target.imageBackgroundView = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackgroundView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FancyButtonView target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.imageBackgroundView = null;
  }
}
