/*
 * Connects the registration screen's views to AccountRegisterFragment. The constructor finds each
 * required view, assigns it to the fragment's fields, and routes debounced clicks on the register
 * and login views to onRegisterClick and onLoginClick. unbind clears those fields and listeners,
 * and it may run only once.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  public AccountRegisterFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  public View registerView;

  public View loginView;

  @UiThread
  public AccountRegisterFragment_ViewBinding(final AccountRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the message names the field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegisterClick'");
    target.register = view;
    registerView = view;
    // The debounced listener ignores rapid repeat clicks, so a double tap does not fire
    // onRegisterClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClick'");
    target.login = view;
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // Fails if the view is not a TextInputEditText, which is the type the fragment's watchers and
    // getText calls expect.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", TextInputLayout.class);
    // The progress bar is bound as a plain View, because the fragment only changes its visibility.
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRegisterFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.login = null;
    target.email = null;
    target.emailLayout = null;
    target.name = null;
    target.nameLayout = null;
    target.progress = null;

    // Removing the listeners drops the views' references to the fragment, which the listeners
    // capture.
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
