/*
 * On bind, shows loading and hands the view the query fixed at construction. onLoadComplete hides
 * loading when the caller reports the search finished.
 */
package co.galvanor.apps.kampnik.ui;

import co.galvanor.apps.kampnik.AppContext;

class SearchPresenter extends BasePresenter<SearchView> {

    private String query;

    SearchPresenter(AppContext appContext, SearchView view, String query) {
        super(appContext, view);
        this.query = query;
    }

    @Override
    public void onBindView() {
        super.onBindView();
        getView().showLoading();
        getView().setQuery(query);
    }

    void onLoadComplete() {
        getView().hideLoading();
    }
}
