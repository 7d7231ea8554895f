/*
 * Binds a MapContainerView. The mask view is stored in the target's maskView field, and both the
 * mask and the button view get a debounced click listener that calls onButtonClick. unbind clears
 * the field and both listeners and may run only once.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapContainerView_ViewBinding implements Unbinder {
  public MapContainerView target;

  public View maskViewRef;
  /**
   * The button view is held only here, not on the target, so that unbind can remove its listener.
   */
  public View buttonView;

  @UiThread
  public MapContainerView_ViewBinding(MapContainerView target) {
    this(target, target);
  }

  @UiThread
  public MapContainerView_ViewBinding(MapContainerView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.maskView, "field 'maskView' and method 'onButtonClick'");
    target.maskView = view;
    maskViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapContainerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;

    // Each listener captures the target, so both are detached; otherwise these views would keep
    // calling onButtonClick after unbind.
    maskViewRef.setOnClickListener(null);
    maskViewRef = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
