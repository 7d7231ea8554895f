/*
 * Connects SnippetView's public view fields to the children of its inflated layout, and clears
 * them again on unbind. The two-argument constructor looks up each child by id under source and
 * fails if one is missing or has the wrong type. The one-argument form uses the view itself as the
 * source, matching the ButterKnife.bind(this, this) call in SnippetView.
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

public class SnippetView_ViewBinding implements Unbinder {
  public SnippetView target;

  @UiThread
  public SnippetView_ViewBinding(SnippetView target) {
    this(target, target);
  }

  @UiThread
  public SnippetView_ViewBinding(SnippetView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyView'", TextView.class);
    // moreButton is used only as a plain View, so no type check is made here.
    target.moreButton = Utils.findRequiredView(source, R.id.more, "field 'moreButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SnippetView target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.bodyView = null;
    target.moreButton = null;
  }
}
