/*
 * Named list of integer ids whose membership is checked by a linear search.
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GroupModel {
    public final List<Integer> members;
    public final String name;

    public GroupModel(String name, List<Integer> members) {
        this.name = name;
        // A null list becomes an empty ArrayList, so hasMember() and toString() never meet null; a
        // non-null list is stored as passed, so later changes made through the caller's reference
        // show up here.
        this.members = members == null ? new ArrayList<>() : members;
    }

    public List<Integer> getMembers() {
        return this.members;
    }

    public String getName() {
        return this.name;
    }

    /**
     * indexOf boxes memberId and compares by equals(), so the check is by value and its cost grows
     * with the list length.
     */
    public boolean hasMember(int memberId) {
        return this.members.indexOf(memberId) != -1;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("[Group: %s, %s]", this.name, this.members.size());
    }
}
