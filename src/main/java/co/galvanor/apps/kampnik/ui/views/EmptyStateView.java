/*
 * Placeholder shown when a screen has no content: a title, instructions and an optional
 * call-to-action button. Unlike the ButterKnife-bound views, it finds its children with
 * findViewById. The constructor fills them from XML attributes, and setters can later replace the
 * texts or attach the button's click handler.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;

public class EmptyStateView extends RelativeLayout {

  public TextView titleView;
  public TextView instructionsView;
  public Button callToActionButton;

  public EmptyStateView(Context context) {
    this(context, null, 0);
  }

  public void setCallToActionListener(View.OnClickListener listener) {
    callToActionButton.setOnClickListener(listener);
  }

  public void setInstructions(int descRes) {
    // -1 acts as a "no resource" marker, so callers can pass it to keep the current text; setTitle
    // uses the same rule.
    if (descRes == -1) return;
    instructionsView.setText(descRes);
  }

  public void setTitle(int nameRes) {
    if (nameRes == -1) return;
    titleView.setText(nameRes);
  }

  public EmptyStateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.empty_state_view, this);
    titleView = findViewById(R.id.empty_title);
    instructionsView = findViewById(R.id.empty_instructions);
    callToActionButton = findViewById(R.id.empty_cta);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyStateView);
    titleView.setText(ta.getString(2));
    instructionsView.setText(ta.getString(1));
    String cta = ta.getString(0);
    // The button is made visible only when the attribute holds non-empty text; otherwise it keeps
    // the visibility the layout gives it.
    if (!TextUtils.isEmpty(cta)) {
      callToActionButton.setVisibility(View.VISIBLE);
      callToActionButton.setText(cta);
    }
    ta.recycle();
  }

}
