/*
 * Connects a ProfileFragment to its inflated layout. The constructor finds five display views by
 * id and stores them in the fragment's public fields. It also finds five clickable views, keeps
 * each in its own field and gives it a debouncing listener that calls the matching fragment
 * method. unbind reverses all of this, clearing the fragment fields and detaching the listeners,
 * and it can succeed only once.
 */
package co.galvanor.apps.kampnik.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public ProfileFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  public View view7f0a0213;

  public View view7f0a013d;

  public View view7f0a0214;

  public View view7f0a01d6;

  public View view7f0a021d;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is not found in the
    // layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatTextView.class);
    target.joined = Utils.findRequiredViewAsType(source, R.id.joined, "field 'joined'", AppCompatTextView.class);
    target.accountContainer = Utils.findRequiredView(source, R.id.accountContainer, "field 'accountContainer'");
    target.profileContainer = Utils.findRequiredView(source, R.id.profileContainer, "field 'profileContainer'");
    view = Utils.findRequiredView(source, R.id.send_feedback, "method 'onSendFeedback'");
    view7f0a0213 = view;
    // A debouncing listener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onHelp'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onSettings'");
    view7f0a0214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onRate'");
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRate();
      }
    });
    // The sign-out button calls onSignOut, which posts delayed logoff work.
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onSignOut'");
    view7f0a021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it no longer holds the released layout.
    target.name = null;
    target.email = null;
    target.joined = null;
    target.accountContainer = null;
    target.profileContainer = null;

    // Each listener is removed because the anonymous listeners hold a reference to the fragment.
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a0214.setOnClickListener(null);
    view7f0a0214 = null;
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a021d.setOnClickListener(null);
    view7f0a021d = null;
  }
}
