/*
 * Plain holder for one pending change: a category, an action and optional parent and value
 * strings. ChangeLog creates these when reading the stored log and when adding an entry, and reads
 * them through the getters when writing.
 */
package co.galvanor.apps.kampnik.data.sync;

public class ChangeEntry {
    public ChangeLog.ChangeCategory category;
    public ChangeLog.ChangeAction action;
    public String parent;
    public String value;

    public ChangeLog.ChangeAction getAction() {
        return action;
    }

    public ChangeLog.ChangeCategory getCategory() {
        return category;
    }

    public String getParent() {
        return parent;
    }

    public String getValue() {
        return value;
    }

    public void setAction(ChangeLog.ChangeAction action) {
        this.action = action;
    }

    public void setCategory(ChangeLog.ChangeCategory category) {
        this.category = category;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
