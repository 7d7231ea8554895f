/*
 * ButterKnife binding for CardView. The constructor looks up the four child views by id and
 * assigns them to the card's fields. unbind clears those fields again and can succeed only once.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

public class CardView_ViewBinding implements Unbinder {
  public CardView target;

  @UiThread
  public CardView_ViewBinding(CardView target) {
    this(target, target);
  }

  @UiThread
  public CardView_ViewBinding(CardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.overlineView = Utils.findRequiredViewAsType(source, R.id.card_overline, "field 'overlineView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'titleView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.card_body, "field 'bodyView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.card_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardView target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overlineView = null;
    target.titleView = null;
    target.bodyView = null;
    target.button = null;
  }
}
