/*
 * Holds the single groupId argument of the group map screen in a raw HashMap and converts it to
 * and from a Bundle. fromBundle copies groupId only when the key is present and rejects a present
 * null, and toBundle writes it back the same way, so a Bundle holding groupId "abc" comes back
 * unchanged. Builder starts empty or from an existing instance and produces new instances, each
 * with its own copy of the map.
 */
package co.galvanor.apps.kampnik.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupMapFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public GroupMapFragmentArgs() {
  }


  public GroupMapFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to argumentsMap, such as further Builder
    // setters, do not reach this instance; the strings themselves are shared.
    this.arguments.putAll(argumentsMap);
  }


  @SuppressWarnings("unchecked")
  @NonNull
  public static GroupMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GroupMapFragmentArgs __result = new GroupMapFragmentArgs();
    // Sets the class loader the Bundle uses when unparceling, before containsKey first reads its
    // contents.
    bundle.setClassLoader(GroupMapFragmentArgs.class.getClassLoader());
    // An absent key leaves the map empty, so getGroupId returns null; a key present with a null
    // value throws instead.
    if (bundle.containsKey("groupId")) {
      String groupId;
      groupId = bundle.getString("groupId");
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groupId", groupId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGroupId() {
    return (String) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("groupId")) {
      String groupId = (String) arguments.get("groupId");
      __result.putString("groupId", groupId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || GroupMapFragmentArgs.class != object.getClass()) {
      return false;
    }
    GroupMapFragmentArgs that = (GroupMapFragmentArgs) object;
    // Presence is compared first, so an instance from an empty Bundle never equals one holding a
    // groupId.
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
      return false;
    }
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With no groupId the result is 31; otherwise 31 plus the string's hash.
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("GroupMapFragmentArgs{")
        .append("groupId=")
        .append(getGroupId())
        .append("}")
        .toString();
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Copies the entries so edits through the builder leave original unchanged.
     */
    public Builder(GroupMapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public GroupMapFragmentArgs build() {
      // The constructor copies the map again, so setters called after build do not alter the
      // returned instance.
      GroupMapFragmentArgs result = new GroupMapFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGroupId(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }
  }
}
