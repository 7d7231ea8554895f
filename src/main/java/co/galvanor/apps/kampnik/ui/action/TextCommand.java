/*
 * Base amenities-screen command whose output is the screen title. Execute and clear both set the
 * title to null, reload executes again, and subclasses send their text through showMessage.
 */
package co.galvanor.apps.kampnik.ui.action;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.ui.screen.AmenitiesScreen;

public class TextCommand implements Command {

    protected AmenitiesScreen screen;
    protected AppContext context;

    public TextCommand(AppContext context, AmenitiesScreen screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void execute() {
        showMessage(null);
    }

    @Override
    public void clear() {
        showMessage(null);
    }

    @Override
    public void reload() {
        execute();
    }

    protected void showMessage(String message) {
        screen.setTitle(message);
    }
}
