/*
 * Contract for a screen action: run it, undo its display, or run it again.
 */
package co.galvanor.apps.kampnik.ui.action;

public interface Command {
    void execute();
    void clear();
    void reload();
}
