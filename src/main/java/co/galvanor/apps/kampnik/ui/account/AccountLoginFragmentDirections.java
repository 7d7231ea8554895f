/*
 * Builds the navigation requests that leave the login screen. The request to the register screen
 * carries no arguments, while the request to the verify screen can carry an "email" string. The
 * verify request keeps its argument in a map, copies it into a Bundle when the navigation
 * controller asks for arguments, and compares and hashes by email and action id.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

public class AccountLoginFragmentDirections {
  @NonNull
  public static NavDirections actionAccountLoginFragmentToAccountRegisterFragment() {
    // The register screen needs no input, so the action id alone is enough.
    return new ActionOnlyNavDirections(R.id.action_accountLoginFragment_to_accountRegisterFragment);
  }

  @NonNull
  public static AccountLoginFragmentDirections.ActionAccountLoginFragmentToAccountVerifyFragment actionAccountLoginFragmentToAccountVerifyFragment() {
    return new AccountLoginFragmentDirections.ActionAccountLoginFragmentToAccountVerifyFragment();
  }

  public static class ActionAccountLoginFragmentToAccountVerifyFragment implements NavDirections {
    /**
     * Holds the "email" key only after setEmail has been called, so a missing key means the
     * argument was never supplied.
     */
    public final HashMap arguments = new HashMap();

    private ActionAccountLoginFragmentToAccountVerifyFragment() {
    }

    @NonNull
    public AccountLoginFragmentDirections.ActionAccountLoginFragmentToAccountVerifyFragment setEmail(@NonNull String email) {
      // The annotation does not stop a null at runtime, so this check rejects it before it reaches
      // the map.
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
      // The key is copied only when it is set, so the destination sees a missing argument rather
      // than a null string.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountLoginFragment_to_accountVerifyFragment;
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
      if (object == null || ActionAccountLoginFragmentToAccountVerifyFragment.class != object.getClass()) {
        return false;
      }
      ActionAccountLoginFragmentToAccountVerifyFragment that = (ActionAccountLoginFragmentToAccountVerifyFragment) object;
      // A request whose email has been set never equals one whose email has not.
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
      // With email unset the hash is 31*31 + actionId, which is 961 + actionId. With email set, 31
      // + email.hashCode() is multiplied by 31 before the action id is added.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountLoginFragmentToAccountVerifyFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + "}";
    }
  }
}
