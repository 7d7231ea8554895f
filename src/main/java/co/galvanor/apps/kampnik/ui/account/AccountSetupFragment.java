/*
 * Entry screen that offers login or registration. When it is hosted by AccountActivity, each
 * button moves within the current navigation graph. Otherwise the button starts AccountActivity
 * for a result, passing the sign-in or sign-up graph for that activity to show.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseFragment;

public class AccountSetupFragment extends BaseFragment {

  public static final String TAG = "AccountSetupFragment";

  @Override
  @NonNull
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    // The last two arguments ensure LayoutParams are inflated
    // properly.
    View rootView = inflater.inflate(
        R.layout.account_setup_fragment, container, false);
    // Binding wires the login and register click handlers, because this fragment has no bound
    // fields.
    ButterKnife.bind(this, rootView);

    return rootView;
  }

  @OnClick(R.id.login)
  public void onLoginClick() {
    // Inside AccountActivity the flow stays in the same activity, and the early return stops a
    // second activity from being launched.
    if (getActivity() instanceof AccountActivity) {
      getNavController().navigate(R.id.action_accountSetupFragment_to_accountLoginFragment);
      return;
    }

    // From any other host, AccountActivity is launched with two fixed integer codes and the
    // sign-in navigation graph.
    AccountActivity.startActivityForResult(
        getActivity(),
        1000,
        2000,
        R.navigation.account_signin);
  }

  @OnClick(R.id.register)
  public void onRegisterClick() {
    if (getActivity() instanceof AccountActivity) {
      // Within AccountActivity the navigation goes straight to the register screen.
      getNavController().navigate(R.id.action_accountSetupFragment_to_accountRegisterFragment);
      return;
    }

    // Launches with the same two codes as the login path but with the sign-up graph.
    AccountActivity.startActivityForResult(
        getActivity(),
        1000,
        2000,
        R.navigation.account_signup);
  }
}
