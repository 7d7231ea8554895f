/*
 * Connects the location fragment to its views. It looks up the update button, the find-location
 * button and the progress bar in the inflated layout, assigns them to the fragment's fields, and
 * attaches debounced click listeners that call the fragment's handlers. unbind clears the fields
 * and listeners, and a second call throws.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackLocationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public FeedbackLocationFragment target;

  public View updateButtonView;
  public View findLocationButtonView;

  @UiThread
  public FeedbackLocationFragment_ViewBinding(final FeedbackLocationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.update, "field 'updateButton' and method 'onUpdateButtonClick'");
    target.updateButton = Utils.castView(view, R.id.update, "field 'updateButton'", Button.class);
    // Kept so unbind can detach the listener after the fragment's field has been cleared.
    updateButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.findLocation, "field 'findLocationButton' and method 'onFindLocationButtonClick'");
    target.findLocationButton = Utils.castView(view, R.id.findLocation, "field 'findLocationButton'", FloatingActionButton.class);
    findLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindLocationButtonClick();
      }
    });
    // The progress bar takes no click handler, so only the two buttons need views kept for
    // unbinding.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackLocationFragment target = this.target;
    // Reading and then clearing the target makes a repeated unbind fail loudly instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateButton = null;
    target.findLocationButton = null;
    target.progressBar = null;

    // Detaches the listeners so the views no longer reach the fragment's handlers.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    findLocationButtonView.setOnClickListener(null);
    findLocationButtonView = null;
  }
}
