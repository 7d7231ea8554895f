/*
 * Mutable holder for a user's name, email, join string and list of groups, read and written
 * through plain getters and setters.
 */
package co.galvanor.apps.kampnik.data.model;

import java.util.ArrayList;
import java.util.List;

public class ProfileModel {
    public String name, email, joined;
    /**
     * Starts as an empty list so a new object returns non-null from getGroups(), but setGroups()
     * stores whatever it receives, null included, without copying.
     */
    public List<GroupModel> groups = new ArrayList<>();

    public String getEmail() {
        return email;
    }

    public List<GroupModel> getGroups() {
        return groups;
    }

    public String getJoined() {
        return joined;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroups(List<GroupModel> groups) {
        this.groups = groups;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public void setName(String name) {
        this.name = name;
    }
}
