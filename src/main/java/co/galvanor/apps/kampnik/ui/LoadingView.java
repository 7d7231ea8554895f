/*
 * Loading-indicator toggle that ListView, MapView2 and SearchView all extend, called by presenters
 * around each load.
 */
package co.galvanor.apps.kampnik.ui;

interface LoadingView {
    void showLoading();
    void hideLoading();
}
