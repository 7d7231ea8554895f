/*
 * Routes clicks on the setup screen's login and register views to AccountSetupFragment through
 * debounced listeners. No fragment fields are assigned, so unbind only removes the listeners and
 * releases the views.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountSetupFragment_ViewBinding implements Unbinder {
  public AccountSetupFragment target;

  public View loginView;

  public View registerView;

  @UiThread
  public AccountSetupFragment_ViewBinding(final AccountSetupFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    loginView = view;
    // Debouncing drops rapid repeat taps, so a double tap cannot launch the account flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSetupFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the views' references to the fragment, which the listeners
    // capture.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
