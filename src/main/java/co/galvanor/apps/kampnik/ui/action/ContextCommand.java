/*
 * Base map-screen command holding the app context and the map screen. By default, execute hides
 * any shown campground, clear does nothing, and reload executes again.
 */
package co.galvanor.apps.kampnik.ui.action;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.ui.screen.MapScreen;

public class ContextCommand implements Command {

    protected MapScreen screen;
    protected AppContext context;

    public ContextCommand(AppContext context, MapScreen screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void execute() {
        screen.hideCampground();
    }

    @Override
    public void clear() {
    }

    @Override
    public void reload() {
        execute();
    }
}
