/*
 * Decorative overlay that only inflates the cross_hairs_view layout into itself; each constructor
 * calls the FrameLayout super constructor and inflates on its own instead of chaining, so every
 * creation path ends with the same children.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import co.galvanor.apps.kampnik.R;

public class CrossHairsView extends FrameLayout {

  public CrossHairsView(Context context) {
    super(context, null, 0);
    inflate(context, R.layout.cross_hairs_view, this);
  }

  public CrossHairsView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    inflate(context, R.layout.cross_hairs_view, this);
  }

  public CrossHairsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.cross_hairs_view, this);
  }

}
