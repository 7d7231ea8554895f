/*
 * Binds the image and text child views of an InitialImageView by looking each up by id under a
 * source view, failing if either is missing or of the wrong type, and later clears both
 * references. Construction must run before unbind, and unbind may run only once.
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

public class InitialImageView_ViewBinding implements Unbinder {
  public InitialImageView target;

  @UiThread
  public InitialImageView_ViewBinding(InitialImageView target) {
    this(target, target);
  }

  @UiThread
  public InitialImageView_ViewBinding(InitialImageView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialImageView target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
