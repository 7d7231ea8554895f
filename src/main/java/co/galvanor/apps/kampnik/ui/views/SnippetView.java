/*
 * Shows a card with an optional image, title, subtitle, body and 'more' button, filled from XML
 * attributes when the view is built. The constructor inflates the layout, lets ButterKnife fill
 * the public view fields, and then reads the SnippetView styleable. Text views that end up with no
 * text are hidden. A click listener goes either to the 'more' button or to the whole card,
 * depending on that button's visibility at the moment the listener is set.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;

public class SnippetView extends FrameLayout {

  public ImageView imageView;
  public TextView titleView;
  public TextView subtitleView;
  public TextView bodyView;
  public View moreButton;

  public SnippetView(Context context) {
    this(context, null);
  }

  public SnippetView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SnippetView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FrameLayout.inflate(context, R.layout.snippet_view, this);
    // This must run after inflate and before the attribute reads below, because it assigns the
    // view fields those reads use.
    ButterKnife.bind(this, this);

    // Styleable indices: 0 body, 1 more content description, 2 image, 3 more visible,
    // 4 subtitle, 5 title
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SnippetView);
    // Without an image attribute the image is hidden. ic_empty is used only when the attribute is
    // present but holds no resource id.
    if (ta.hasValue(2)) {
      imageView.setImageResource(ta.getResourceId(2, R.drawable.ic_empty));
    } else {
      hideImage();
    }
    setText(titleView, ta.getString(5));
    setText(subtitleView, ta.getString(4));
    setText(bodyView, ta.getString(0));
    moreButton.setContentDescription(ta.getString(1));
    boolean isMoreVisible = ta.getBoolean(3, false);
    moreButton.setVisibility(isMoreVisible ? VISIBLE : GONE);
    // The TypedArray goes back to its pool, so it must not be read after this call.
    ta.recycle();
  }

  private void setText(TextView view, String text) {
    // TextUtils.isEmpty is true for both null and "", so a missing attribute hides the view.
    view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    view.setText(text);
  }

  public void hideImage() {
    imageView.setVisibility(GONE);
  }

  @Override
  public void setOnClickListener(@Nullable OnClickListener listener) {
    // If the 'more' button is visible it receives the click listener instead of the whole view.
    if (moreButton.getVisibility() == VISIBLE) {
      moreButton.setOnClickListener(listener);
    } else {
      super.setOnClickListener(listener);
    }
  }
}
