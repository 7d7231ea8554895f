/*
 * Email login step of account setup. A text watcher enables the login button when the email is not
 * empty and clears any error shown. onLoginClick checks the address locally, then asks the view
 * model for a registration code. The registration LiveData then drives the form through loading,
 * error and success; on success the app moves to the verify screen with the typed email.
 * onRegisterClick moves to the register screen instead.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.model.RegistrationModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

public class AccountLoginFragment extends BaseFragment {

    public static final String TAG = "AccountLoginFragment";

    /**
     * These views are set by ButterKnife.bind in onCreateView and are null before it.
     */
    public TextInputLayout emailLayout;
    public EditText email;
    public View login;
    public View register;
    public View progress;


    public AccountViewModel viewModel;

    @NonNull @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.account_login_fragment, container, false);
        ButterKnife.bind(this, view);

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only emptiness is checked here; the address format is checked in onLoginClick.
                login.setEnabled(email.getText().toString().length() > 0);
                if(emailLayout.getError() != null && emailLayout.getError().length() > 0) {
                    // The error is replaced with an empty one only when an error is showing, so
                    // setError is not called on every keystroke.
                    emailLayout.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The view model is scoped to this fragment and observed with the view's lifecycle, so the
        // observer goes away with the view and a new one is added when the view is recreated.
        viewModel = ViewModelProviders.of(this, new AccountViewModel.Factory(getAppContext().getServiceLocator())).get(AccountViewModel.class);
        viewModel.getRegistration().observe(getViewLifecycleOwner(), this::onRegistrationChanged);
    }

    /**
     * Null resources are ignored; each status first sets the enabled state of the three inputs and
     * the progress spinner, then acts on the result.
     */
    private void onRegistrationChanged(Resource<RegistrationModel> resource) {

        if(resource == null) return;

        switch (resource.resourceStatus) {

            case LOADING:

                email.setEnabled(false);
                login.setEnabled(false);
                register.setEnabled(false);
                // Disabling all three inputs blocks another login or register tap while the
                // request runs.
                progress.setVisibility(View.VISIBLE);

                break;

            case ERROR:

                email.setEnabled(true);
                login.setEnabled(true);
                register.setEnabled(true);
                progress.setVisibility(View.INVISIBLE);

                // An error with no data only re-enables the form; reset runs only when data is
                // present.
                if(resource.data == null) return;
                viewModel.reset();

                switch (resource.data.getRegistrationError()) {

                    case NotFound:
                        emailLayout.setError(getString(R.string.email_not_found));
                        break;

                    case EmailInvalid:
                        emailLayout.setError(getString(R.string.invalid_email_address));
                        break;

                    // These three errors use an indefinite snackbar that only its action
                    // dismisses, unlike the field errors above.
                    case TooManyRequests:

                        Snackbar snackbarTooManyRequests = Snackbar.make(getView(), R.string.too_many_requests, Snackbar.LENGTH_INDEFINITE);
                        snackbarTooManyRequests.setAction(R.string.got_it, v -> snackbarTooManyRequests.dismiss());
                        snackbarTooManyRequests.show();
                        break;

                    case ServiceUnavailable:

                        Snackbar snackbarServiceUnavailable = Snackbar.make(getView(), R.string.service_unavailable, Snackbar.LENGTH_INDEFINITE);
                        snackbarServiceUnavailable.setAction(R.string.got_it, v -> snackbarServiceUnavailable.dismiss());
                        snackbarServiceUnavailable.show();
                        break;

                    case AppVersionNotSupported:

                        Snackbar snackbarUnsupportedVersion = Snackbar.make(getView(), R.string.app_version_not_supported, Snackbar.LENGTH_INDEFINITE);
                        snackbarUnsupportedVersion.setAction(R.string.got_it, v -> snackbarUnsupportedVersion.dismiss());
                        snackbarUnsupportedVersion.show();
                        break;

                    // Any other registration error falls back to a long generic toast.
                    default:
                        Toast.makeText(getContext(), getString(R.string.oops_error), Toast.LENGTH_LONG).show();
                        break;
                }
                break;

            case SUCCESS:

                email.setEnabled(true);
                login.setEnabled(true);
                register.setEnabled(true);
                progress.setVisibility(View.INVISIBLE);

                viewModel.reset();

                // The email is read from the field again here; the field was disabled while
                // loading, so it still matches the address that was sent.
                AccountVerifyFragmentArgs args = new AccountVerifyFragmentArgs.Builder().setEmail(email.getText().toString()).build();
                getNavController().navigate(R.id.action_accountLoginFragment_to_accountVerifyFragment, args.toBundle());
                break;
        }
    }

    public void onLoginClick() {

        // An invalid address stops here with a field error and no request; a valid one clears any
        // error before the request.
        if(!KampnikUtils.isEmailValid(email.getText().toString())) {
            emailLayout.setError(getString(R.string.invalid_email_address));
            return;
        } else {
            emailLayout.setError(null);
        }

        viewModel.requestRegistrationCode(email.getText().toString());
    }

    public void onRegisterClick() {
        getNavController().navigate(R.id.action_accountLoginFragment_to_accountRegisterFragment);
    }
}
