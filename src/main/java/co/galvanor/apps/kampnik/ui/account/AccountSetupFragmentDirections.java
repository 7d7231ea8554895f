/*
 * Provides the setup screen's two argument-free navigation requests, one to login and one to
 * registration, each identified only by its action id.
 */
package co.galvanor.apps.kampnik.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

public class AccountSetupFragmentDirections {
  @NonNull
  public static NavDirections actionAccountSetupFragmentToAccountLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSetupFragment_to_accountLoginFragment);
  }

  @NonNull
  public static NavDirections actionAccountSetupFragmentToAccountRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountSetupFragment_to_accountRegisterFragment);
  }
}
