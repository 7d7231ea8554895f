/*
 * View side of SearchPresenter: it receives the query plus the loading toggles.
 */
package co.galvanor.apps.kampnik.ui;

interface SearchView extends LoadingView {
    void setQuery(String query);
}
