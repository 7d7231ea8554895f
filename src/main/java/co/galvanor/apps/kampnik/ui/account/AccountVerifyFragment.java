/*
 * Shows a six-box code entry screen for the email passed in the navigation arguments, sends the
 * entered code or a request for a new code through AccountViewModel, and reacts to the
 * registration resource that the view model exposes. onCreate reads the arguments, onCreateView
 * inflates and binds the layout and wires the digit boxes, and onViewCreated gets the view model
 * and starts observing it. Every digit change re-checks whether all boxes are filled and moves
 * focus onward, while the shared currentIndex follows whichever box has focus. Resource states
 * switch the controls and progress indicator, and a finished success or error result is cleared
 * through reset() after it is read.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.Resource;
import co.galvanor.apps.kampnik.data.model.RegistrationModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class AccountVerifyFragment extends BaseFragment {

    public static final String TAG = "AccountVerifyFragment";

    public View verify;

    public View requestCode;

    public TextView prompt;

    public TextView error;

    public View progress;

    public AccountViewModel viewModel;
    /**
     * Box order is defined here: digitViews[i] is the box with digitIds[i], and both focus
     * tracking and getDigits depend on this order.
     */
    public int[] digitIds = new int[] {
        R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5, R.id.digit6
    };
    /**
     * Filled in onCreateView, so it holds only nulls until the view is created.
     */
    public TextInputEditText[] digitViews = new TextInputEditText[digitIds.length];
    /**
     * Index of the box that should have focus; the focus listener and the text watcher both update
     * it.
     */
    public int currentIndex = 0;
    public AccountVerifyFragmentArgs accountVerifyFragmentArgs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when "email" is present but null, so a bad
        // argument fails here, before any view exists.
        accountVerifyFragmentArgs = AccountVerifyFragmentArgs.fromBundle(getArguments());
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_verify_fragment, container, false);

        // Must run before the bound fields are used; it sets verify, requestCode, prompt, error
        // and progress and attaches the two click handlers.
        ButterKnife.bind(this, view);

        TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares total characters, not boxes: five filled boxes give length 5 against 6
                // boxes, so verify stays disabled.
                verify.setEnabled(getDigits().length() == digitViews.length);
                // Only non-empty text moves focus, so clearing a box leaves focus where it is.
                if ((s != null && s.length() != 0)) {
                    // Advance focus to the next digit, wrapping around to the first
                    currentIndex = (currentIndex + 1 == digitViews.length)
                            ? 0 : currentIndex + 1;
                    // From the last box (index 5) the index wraps to 0, so focus returns to the
                    // first box.
                    digitViews[currentIndex].requestFocus();
                }
            }
            @Override public void afterTextChanged(Editable s) { }
        };

        // Keeps currentIndex matched to a box the user taps, so the next typed digit advances from
        // that box rather than from a stale position.
        View.OnFocusChangeListener focusChangeListener = (focusedView, hasFocus) -> {
            if(hasFocus) {
                for (int i = 0; i < digitIds.length; i++) {
                    if (digitIds[i] == focusedView.getId()) {
                        currentIndex = i;
                        break;
                    }
                }
            }
        };

        // All boxes share one watcher and one focus listener; the watcher cannot tell which box
        // changed and relies on currentIndex instead.
        for (int i = 0; i < digitIds.length; i++) {
            digitViews[i] = view.findViewById(digitIds[i]);
            digitViews[i].addTextChangedListener(textWatcher);
            digitViews[i].setOnFocusChangeListener(focusChangeListener);
        }

        // The focus listener is already attached here, so this also sets currentIndex to 0.
        digitViews[0].requestFocus();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AccountViewModel.Factory viewModelFactory = new AccountViewModel.Factory(getAppContext().getServiceLocator());
        // Scoped to this fragment, so the view model and its pending request survive a
        // configuration change of this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(AccountViewModel.class);

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with a
        // new view.
        viewModel.getRegistration().observe(getViewLifecycleOwner(), this::onRegistrationChanged);

        prompt.setText(String.format(Locale.US, getString(R.string.verify_prompt_formatted),
                accountVerifyFragmentArgs.getEmail()));
    }

    public void onRequestCodeClick() {
        viewModel.requestRegistrationCode(accountVerifyFragmentArgs.getEmail());
    }

    public void onVerifyClick() {
        // Clears an earlier message before the new attempt; a new invalid-code result writes it
        // back.
        error.setText(null);
        viewModel.verifyRegistrationCode(getDigits());
    }

    /**
     * Empty boxes add nothing, so a partly filled entry gives a string shorter than six
     * characters.
     */
    private String getDigits() {
        StringBuilder sb = new StringBuilder();
        for (TextInputEditText digitView : digitViews) {
            sb.append(digitView.getText().toString());
        }
        return sb.toString();
    }

    private void onRegistrationChanged(Resource<RegistrationModel> registrationModelResource) {
        // reset() pushes null after each handled result; ignoring it keeps the controls as they
        // were.
        if(registrationModelResource == null) {
            return;
        }

        switch (registrationModelResource.resourceStatus) {
            case SUCCESS:
                verify.setEnabled(true);
                requestCode.setEnabled(true);
                setDigitsEnabled(true);
                progress.setVisibility(View.INVISIBLE);

                // Cleared before branching; the data is still read from the local parameter.
                viewModel.reset();
                // Registered means a code was sent; Verified syncs the profile and moves on to the
                // finished screen; any other state only re-enables the controls.
                if(registrationModelResource.data.getRegistrationState() == RegistrationModel.RegistrationState.Registered) {
                    Snackbar snackbar = Snackbar.make(getView(), getString(R.string.code_sent), Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if(registrationModelResource.data.getRegistrationState() == RegistrationModel.RegistrationState.Verified) {
                    viewModel.synchronizeProfile();
                    getNavController().navigate(R.id.action_accountVerifyFragment_to_accountFinishedFragment);
                }
                break;
            // Blocks all input while a request is running, which also keeps a second request from
            // starting.
            case LOADING:
                verify.setEnabled(false);
                requestCode.setEnabled(false);
                setDigitsEnabled(false);
                progress.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                verify.setEnabled(true);
                requestCode.setEnabled(true);
                setDigitsEnabled(true);
                progress.setVisibility(View.INVISIBLE);
                // An error without data re-enables the controls but shows no message and is not
                // cleared.
                if(registrationModelResource.data == null) {
                    break;
                }

                viewModel.reset();
                // An invalid code is shown inline; the three service errors show snackbars that
                // stay until dismissed; any other error shows a toast.
                switch (registrationModelResource.data.getRegistrationError()) {
                    case InvalidCode:
                        error.setText(getString(R.string.verification_code_is_invalid));
                        break;
                    case TooManyRequests: {
                        Snackbar snackbar = Snackbar.make(getView(), R.string.too_many_requests, Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(R.string.got_it, (v) -> {
                            snackbar.dismiss();
                        });
                        snackbar.show();
                        break;
                    }
                    case ServiceUnavailable: {
                        Snackbar snackbar = Snackbar.make(getView(), R.string.service_unavailable, Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(R.string.got_it, (v) -> {
                            snackbar.dismiss();
                        });
                        snackbar.show();
                        break;
                    }
                    case AppVersionNotSupported: {
                        Snackbar snackbar = Snackbar.make(getView(), R.string.app_version_not_supported, Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(R.string.got_it, (v) -> {
                            snackbar.dismiss();
                        });
                        snackbar.show();
                        break;
                    }
                    default:
                        Toast.makeText(getContext(), getString(R.string.oops_error), Toast.LENGTH_LONG).show();
                        break;
                }
                break;
        }
    }

    /**
     * Used to lock the boxes while loading and unlock them when a result arrives.
     */
    private void setDigitsEnabled(boolean enabled) {
        for (TextInputEditText digitView : digitViews) {
            digitView.setEnabled(enabled);
        }
    }
}
