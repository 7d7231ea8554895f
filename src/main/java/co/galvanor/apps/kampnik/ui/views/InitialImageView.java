/*
 * Tinted image with text over it, bound by ButterKnife during construction; the tint colour and
 * the text come from XML attributes and can be changed later with setColorFilter and setText.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class InitialImageView extends FrameLayout {

  public ImageView imageView;
  public TextView textView;

  public InitialImageView(Context context) {
    this(context, null, 0);
  }

  public void setColorFilter(int color) {
    imageView.setColorFilter(color);
  }
  public void setText(String text) {
    textView.setText(text);
  }

  public InitialImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InitialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.initial_image_view, this);
    ButterKnife.bind(this, this);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InitialImageView);
    // With no colour attribute the tint falls back to the color_primary resource; a missing text
    // attribute gives null, which leaves the label empty.
    setColorFilter(ta.getColor(0, ContextCompat.getColor(context, R.color.color_primary)));
    setText(ta.getString(1));
    ta.recycle();
  }

}
