/*
 * Builds the navigation requests that leave the registration screen. The request to the login
 * screen carries no arguments, while the request to the verify screen can carry an "email" string.
 * The verify request stores the email in a map, copies it into a Bundle for the navigation
 * controller, and defines equality and hashing from the email and the action id.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

public class AccountRegisterFragmentDirections {
  @NonNull
  public static NavDirections actionAccountRegisterFragmentToAccountLoginFragment() {
    // The login screen needs no input, so the action id alone is enough.
    return new ActionOnlyNavDirections(R.id.action_accountRegisterFragment_to_accountLoginFragment);
  }

  @NonNull
  public static AccountRegisterFragmentDirections.ActionAccountRegisterFragmentToAccountVerifyFragment actionAccountRegisterFragmentToAccountVerifyFragment() {
    return new AccountRegisterFragmentDirections.ActionAccountRegisterFragmentToAccountVerifyFragment();
  }

  public static class ActionAccountRegisterFragmentToAccountVerifyFragment implements NavDirections {
    /**
     * Contains "email" only after setEmail has been called, so a missing key means the argument
     * was never given.
     */
    public final HashMap arguments = new HashMap();

    private ActionAccountRegisterFragmentToAccountVerifyFragment() {
    }

    @NonNull
    public AccountRegisterFragmentDirections.ActionAccountRegisterFragmentToAccountVerifyFragment setEmail(
        @NonNull String email) {
      // Rejects null at runtime, because the annotation alone does not enforce it.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the key only when it is present, so the destination sees a missing argument rather
      // than a null.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountRegisterFragment_to_accountVerifyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      // Returns null when setEmail has not been called.
      return (String) arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares runtime classes, so only another instance of this exact class can be equal.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      AccountRegisterFragmentDirections.ActionAccountRegisterFragmentToAccountVerifyFragment that = (AccountRegisterFragmentDirections.ActionAccountRegisterFragmentToAccountVerifyFragment) object;
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With email "a" the hash is 31*(31 + "a".hashCode()) + actionId. With no email it is 961 +
      // actionId.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountRegisterFragmentToAccountVerifyFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + "}";
    }
  }
}
