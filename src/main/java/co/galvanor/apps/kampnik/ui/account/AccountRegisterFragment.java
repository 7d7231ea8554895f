/*
 * Registration screen that collects a name and an email, checks the email locally, and asks
 * AccountViewModel to register. onCreateView inflates and binds the views and keeps the register
 * button enabled only while both fields are non-empty. onViewCreated creates the view model and
 * subscribes to its registration state. onRegistrationChanged then locks the form while loading,
 * opens the verify screen with the email on success, and maps each error kind to a field error or
 * a message. onCreateView runs before onViewCreated, so the bound fields exist when results
 * arrive.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.model.RegistrationModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AccountRegisterFragment extends BaseFragment {

  public static final String TAG = "AccountRegisterFragment";

  @BindView(R.id.register)
  public View register;
  @BindView(R.id.login)
  public View login;
  @BindView(R.id.email)
  public TextInputEditText email;
  @BindView(R.id.emailLayout)
  public TextInputLayout emailLayout;
  @BindView(R.id.name)
  public TextInputEditText name;
  @BindView(R.id.nameLayout)
  public TextInputLayout nameLayout;
  @BindView(R.id.progressBar)
  public View progress;
  /**
   * Assigned in onViewCreated; onRegisterClick and onRegistrationChanged both rely on it already
   * being set.
   */
  public AccountViewModel viewModel;

  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    // The last two arguments ensure LayoutParams are inflated
    // properly.
    View rootView = inflater.inflate(
        R.layout.account_register_fragment, container, false);
    // Binding must come before the listeners below, because name, email and register are null
    // until then.
    ButterKnife.bind(this, rootView);

    name.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields rather than s, so an edit to either one updates the button. For
        // example, name "A" with an empty email leaves the button disabled.
        register.setEnabled(name.getText().toString().length() > 0 &&
            email.getText().toString().length() > 0);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    email.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the same rule as the name watcher, so the button state does not depend on which
        // field changed last.
        register.setEnabled(name.getText().toString().length() > 0 &&
            email.getText().toString().length() > 0);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    return rootView;
  }

  @OnClick(R.id.login)
  public void onLoginClick() {
    // Navigates by the raw action id, so no arguments are passed to the login screen.
    getNavController().navigate(R.id.action_accountRegisterFragment_to_accountLoginFragment);
  }

  @OnClick(R.id.register)
  public void onRegisterClick() {
    // The email is checked exactly as typed. An invalid address shows the error and returns before
    // any request is made.
    String trimmedEmail = email.getText().toString();
    if (!KampnikUtils.isEmailValid(trimmedEmail)) {
      emailLayout.setError(getString(R.string.invalid_email_address));
      return;
    } else {
      // Clears an error left from an earlier local check or an earlier server reply.
      emailLayout.setError(null);

    }

    // Clears a NameFlagged error from a previous attempt so that only fresh server results show.
    nameLayout.setError(null);

    // The result arrives later through the getRegistration observer, not as a return value.
    this.viewModel.register(name.getText().toString(), trimmedEmail);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The factory supplies the app's service locator to the view model. Scoping the view model to
    // this fragment keeps the same instance while the fragment lives.
    this.viewModel = ViewModelProviders.of(
        this,
        new AccountViewModel.Factory(getAppContext().getServiceLocator())).get(
        AccountViewModel.class);

    // The view lifecycle owner stops delivery once the view is destroyed, so the handler never
    // touches views that have been unbound.
    this.viewModel.getRegistration().observe(getViewLifecycleOwner(),
        this::onRegistrationChanged);
  }

  private void onRegistrationChanged(Resource<RegistrationModel> resource) {
    // A null value carries no status and is ignored.
    if (resource == null) {
      return;
    }

    switch (resource.resourceStatus) {
      case SUCCESS:
        name.setEnabled(true);
        email.setEnabled(true);
        register.setEnabled(true);
        login.setEnabled(true);
        progress.setVisibility(View.INVISIBLE);
        // reset is called before leaving the screen. The email is read again from the field, which
        // was disabled during loading and so still holds the submitted text.
        viewModel.reset();
        AccountVerifyFragmentArgs args = new AccountVerifyFragmentArgs.Builder()
            .setEmail(email.getText().toString()).build();

        // Passes the email as a Bundle built from AccountVerifyFragmentArgs, using the same action
        // id as the matching Directions class.
        getNavController().navigate(
            R.id.action_accountRegisterFragment_to_accountVerifyFragment,
            args.toBundle());
        break;
      case ERROR:
        // Every error re-enables the form first, whether or not a specific message follows.
        name.setEnabled(true);
        email.setEnabled(true);
        register.setEnabled(true);
        login.setEnabled(true);
        progress.setVisibility(View.INVISIBLE);

        // An error without data leaves the form enabled, shows no message and does not call reset.
        if (resource.data == null) {
          return;
        }

        viewModel.reset();

        // Field-level problems go to the matching input layout, and service-level problems go to a
        // snackbar.
        switch (resource.data.getRegistrationError()) {
          case AlreadyRegistered:
            emailLayout.setError(getString(R.string.email_already_exists));
            break;
          case NameFlagged:
            nameLayout.setError(getString(R.string.name_is_inappropriate));
            break;
          case EmailInvalid:
            emailLayout.setError(getString(R.string.invalid_email_address));
            break;
          case AppVersionNotSupported: {
            Snackbar snackbar = Snackbar
                .make(getView(), R.string.app_version_not_supported, Snackbar.LENGTH_INDEFINITE);
            // Indefinite snackbars stay until the user taps the action, which dismisses them.
            snackbar.setAction(R.string.got_it, view -> snackbar.dismiss());
            snackbar.show();
          }
          break;
          case TooManyRequests: {
            Snackbar snackbar = Snackbar
                .make(getView(), R.string.too_many_requests, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.got_it, view -> snackbar.dismiss());
            snackbar.show();
          }
          break;
          case ServiceUnavailable: {
            Snackbar snackbar = Snackbar
                .make(getView(), R.string.service_unavailable, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.got_it, view -> snackbar.dismiss());
            snackbar.show();
          }
          break;
          default:
            // Any other error kind gets a generic long toast.
            Toast.makeText(getContext(), getString(R.string.oops_error), Toast.LENGTH_LONG).show();
        }
        break;
      case LOADING:
        // Every input and both buttons are disabled during loading, so a second request cannot
        // start while one is pending.
        name.setEnabled(false);
        email.setEnabled(false);
        register.setEnabled(false);
        login.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        break;
    }
  }
}
