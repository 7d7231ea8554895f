/*
 * Binds FeedbackCommentFragment's comment field and send button to its layout and handlers, and
 * undoes that in unbind. The comment field gets a text watcher that forwards all four
 * onTextChanged values. The send button gets a debounced click listener. Both views are kept here
 * so unbind can detach exactly those listeners, and a second unbind throws.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackCommentFragment_ViewBinding implements Unbinder {
  public FeedbackCommentFragment target;

  public View view7f0a00c7;

  public TextWatcher view7f0a00c7TextWatcher;

  public View view7f0a0212;

  /**
   * Throws if R.id.comments or R.id.send is missing from source or is of the wrong type.
   */
  @UiThread
  public FeedbackCommentFragment_ViewBinding(final FeedbackCommentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comments, "field 'commentsEditText' and method 'onCommentsTextChanged'");
    target.commentsEditText = Utils.castView(view, R.id.comments, "field 'commentsEditText'", EditText.class);
    view7f0a00c7 = view;
    view7f0a00c7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards the values unchanged, so the fragment receives the whole current text as p0.
        target.onCommentsTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a00c7TextWatcher);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendButton' and method 'onSendClick'");
    target.sendButton = Utils.castView(view, R.id.send, "field 'sendButton'", Button.class);
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackCommentFragment target = this.target;
    // target doubles as the bound flag, null only after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsEditText = null;
    target.sendButton = null;

    ((TextView) view7f0a00c7).removeTextChangedListener(view7f0a00c7TextWatcher);
    // The watcher was removed just above using this same instance.
    view7f0a00c7TextWatcher = null;
    view7f0a00c7 = null;
    // Clears the click listener so the view no longer reaches the fragment.
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
