/*
 * Lets a caller open or close the filter panel, reload the results and set the title.
 */
package co.galvanor.apps.kampnik.ui.screen;

/**
 * Screen with a filter panel over its results and a title for messages.
 */
public interface AmenitiesScreen {
    void showFilterPanel();
    void hideFilterPanel();
    void refreshResults();
    void setTitle(String title);
}
