/*
 * Holds the navigation arguments of the verification screen, a single String under the key
 * "email", in a raw HashMap. fromBundle and toBundle convert between that map and a Bundle, and
 * the Builder copies or fills the same map before build() wraps it in a new instance. Equality and
 * hashing depend only on the email value and whether the key is present.
 */
package co.galvanor.apps.kampnik.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountVerifyFragmentArgs implements NavArgs {
  /**
   * A key absent from the map means the argument was never set; values put through fromBundle or
   * setEmail are never null.
   */
  public final HashMap arguments = new HashMap();

  public AccountVerifyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountVerifyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AccountVerifyFragmentArgs __result = new AccountVerifyFragmentArgs();
    // Set before reading so values in the bundle load with this class's loader.
    bundle.setClassLoader(AccountVerifyFragmentArgs.class.getClassLoader());
    // A missing key is not rejected; getEmail then returns null.
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || AccountVerifyFragmentArgs.class != object.getClass()) {
      return false;
    }
    final AccountVerifyFragmentArgs that = (AccountVerifyFragmentArgs) object;
    // Presence is compared first, then the values, with two nulls counting as equal.
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return ""
      + "AccountVerifyFragmentArgs{"
      + "email=" + getEmail()
      + "}";
  }

  /**
   * Entries are copied, so later changes to the passed map do not alter this instance.
   */
  public AccountVerifyFragmentArgs(HashMap arguments) {
    this.arguments.putAll(arguments);
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AccountVerifyFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public AccountVerifyFragmentArgs build() {
      AccountVerifyFragmentArgs result = new AccountVerifyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEmail(@NonNull String email) {
      // Null is rejected when set, with the same message fromBundle uses.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }
  }
}
