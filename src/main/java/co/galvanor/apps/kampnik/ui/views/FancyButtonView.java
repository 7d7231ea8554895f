/*
 * Round button with a label: an icon and a text laid over a circular background image. Fields are
 * bound with ButterKnife during construction. The constructor then applies the text, the icon and
 * an optional muted background from XML attributes. Later calls can change the text or icon, or
 * switch between the normal and the alternate circle background.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class FancyButtonView extends FrameLayout {

  public TextView textView;
  public ImageView imageView;
  public ImageView imageBackgroundView;

  public FancyButtonView(Context context) {
    this(context, null, 0);
  }

  public void setImageResource(int imageResId) {
    // -1 means no icon was given and leaves the current image in place; setText(int) uses the same
    // marker.
    if (imageResId == -1) return;
    imageView.setImageResource(imageResId);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setText(int labelResId) {
    if (labelResId == -1) return;
    textView.setText(labelResId);
  }

  public void showAlternateBackground(boolean show) {
    // Replaces whatever background is set, including the muted one chosen in the constructor.
    imageBackgroundView.setImageResource(
        show ? R.drawable.shape_button_circle_alt : R.drawable.shape_button_circle);
  }

  public FancyButtonView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FancyButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.fancy_button_view, this);
    ButterKnife.bind(this, this);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FancyButtonView);
    textView.setText(ta.getString(2));
    imageView.setImageResource(ta.getResourceId(0, R.drawable.ic_empty));

    boolean muted = ta.getBoolean(1, false);
    if (muted) {
      // Looks up the same R.id.imageBackground child that imageBackgroundView already holds.
      ImageView backgroundView = findViewById(R.id.imageBackground);
      backgroundView.setImageResource(R.drawable.shape_button_circle_muted);
    }
    ta.recycle();
  }

}
