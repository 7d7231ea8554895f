/*
 * Indexes a set of groups two ways, built once in the constructor: a HashMap keyed by name for
 * lookups and a name-sorted list for ordered iteration. The favorites are the group named "-1",
 * and the favorite and membership checks delegate to GroupModel.hasMember().
 */
package co.galvanor.apps.kampnik.data.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupsModel {
    public final Map<String, GroupModel> map;
    public final List<GroupModel> list;

    public GroupsModel(List<GroupModel> groups) {
        Map<String, GroupModel> map = new HashMap<>();
        List<GroupModel> list = new ArrayList<>();

        // If two groups share a name, the map keeps the later one but the list keeps both, so
        // getGroups() can return a group that getGroup() never does.
        for (GroupModel group : groups) {
            map.put(group.getName(), group);
            list.add(group);
        }

        // Sorting affects only the list; String.compareTo orders by UTF-16 code unit, so "Zion"
        // sorts before "arches" and "-1" before letters, and a group with a null name throws
        // NullPointerException here.
        Collections.sort(list, GroupsModel::compareByName);

        this.map = map;
        this.list = list;
    }

    public static int compareByName(GroupModel grp1, GroupModel grp2) {
        return grp1.getName().compareTo(grp2.getName());
    }

    public boolean exists(String name) {
        return this.map.containsKey(name);
    }

    public GroupModel getFavorites() {
        return this.getGroup("-1");
    }

    public GroupModel getGroup(String name) {
        return map.get(name);
    }

    public List<GroupModel> getGroups() {
        return list;
    }

    /**
     * getFavorites() returns null when no group is named "-1", so this call then throws
     * NullPointerException; it needs that group to exist.
     */
    public boolean isFavorite(int id) {
        return this.getFavorites().hasMember(id);
    }

    /**
     * Scans groups in sorted order, favorites included, stopping at the first match.
     */
    public boolean isMemberOfGroup(int id) {
        for (GroupModel group : this.list) {
            if (group.hasMember(id)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("[Groups: %s]", this.list.size());
    }
}
