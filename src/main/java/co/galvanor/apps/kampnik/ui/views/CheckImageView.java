/*
 * Toggleable check indicator: a circle image and a check image that are both shown when checked
 * and both made INVISIBLE, which keeps their space, when not. The constructor inflates the layout,
 * fills the two image fields through ButterKnife.bind, sets the starting state from the first
 * styleable attribute (false if absent), and makes each click flip the state through setChecked.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class CheckImageView extends FrameLayout {

  public ImageView imageCheckView;
  public ImageView imageCircleView;

  /**
   * Holds the state the images display; only setChecked keeps the two in step, so assigning the
   * field directly leaves the images stale.
   */
  public boolean checked = false;

  public CheckImageView(Context context) {
    this(context, null, 0);
  }

  public boolean getChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    imageCircleView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    imageCheckView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
  }

  public CheckImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.check_image_view, this);
    ButterKnife.bind(this, this);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CheckImageView);
    setChecked(ta.getBoolean(0, false));
    ta.recycle();

    setOnClickListener(v -> {
      boolean newState = !getChecked();
      setChecked(newState);
    });
  }

}
