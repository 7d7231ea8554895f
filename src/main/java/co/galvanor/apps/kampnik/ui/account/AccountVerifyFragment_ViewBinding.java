/*
 * Connects the fragment's view fields and click handlers to a root view, and clears them in
 * unbind. The constructor finds each required view by id, assigns it to the fragment's public
 * fields, and routes clicks on the verify and request-code views to onVerifyClick and
 * onRequestCodeClick through debouncing listeners. Both clickable views are also kept here so
 * unbind can detach their listeners.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountVerifyFragment_ViewBinding implements Unbinder {
  public AccountVerifyFragment target;

  public View view7f0a027f;

  public View view7f0a01dd;

  @UiThread
  public AccountVerifyFragment_ViewBinding(final AccountVerifyFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with this description in the message when the layout lacks the id, so a missing
    // view is caught at bind time.
    view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'onVerifyClick'");
    target.verify = view;
    view7f0a027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.requestCode, "field 'requestCode' and method 'onRequestCodeClick'");
    target.requestCode = view;
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestCodeClick();
      }
    });
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountVerifyFragment target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify = null;
    target.requestCode = null;
    target.prompt = null;
    target.error = null;
    target.progress = null;

    // Removing the listeners stops these views from calling into a fragment whose fields were just
    // cleared.
    view7f0a027f.setOnClickListener(null);
    view7f0a027f = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
  }
}
