/*
 * Row with an icon and a label. The starting text and image come from XML attributes and can later
 * be replaced with setText and setImage. Both fields are filled by ButterKnife.bind during
 * construction, so the setters work only after it has run.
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

public class DetailListActionView extends FrameLayout {

  public ImageView imageView;
  public TextView textView;

  public DetailListActionView(Context context) {
    this(context, null, 0);
  }

  public void setImage(int imageResId) {
    imageView.setImageResource(imageResId);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public DetailListActionView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DetailListActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.detail_list_action_view, this);
    ButterKnife.bind(this, this);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DetailListActionView);
    textView.setText(ta.getString(1));
    // If the image attribute is not set, ic_empty is shown; a missing text attribute gives null,
    // which leaves the label empty.
    imageView.setImageResource(ta.getResourceId(0, R.drawable.ic_empty));
    ta.recycle();
  }

}
