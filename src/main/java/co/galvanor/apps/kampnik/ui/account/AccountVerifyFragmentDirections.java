/*
 * Supplies the navigation action from the verification screen to the finished screen as
 * NavDirections that carry no arguments.
 */
package co.galvanor.apps.kampnik.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

public class AccountVerifyFragmentDirections {
  @NonNull
  public static NavDirections actionAccountVerifyFragmentToAccountFinishedFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountVerifyFragment_to_accountFinishedFragment);
  }
}
