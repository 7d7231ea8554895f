/*
 * Adds a ListMode to the base presenter. On bind it shows loading, tells the view the mode, sets
 * up sections in non-Nearby modes, and then runs the subclass's reload. While registered it also
 * reloads on every posted DeployIdleEvent.
 */
package co.galvanor.apps.kampnik.ui;

import co.galvanor.apps.kampnik.AppContext;

abstract class CampgroundListPresenter extends BasePresenter<ListView> {

    enum ListMode {
        Nearby,
        Favorites,
        GroupList
    }

    /**
     * Always overwritten by the constructor; the Nearby initializer only holds until then.
     */
    private ListMode mode = ListMode.Nearby;

    CampgroundListPresenter(AppContext appContext, ListView view, ListMode mode) {
        super(appContext, view); this.mode = mode;
    }

    ListMode getMode() {
        return mode;
    }

    //region BasePresenter
    @Override
    public void onBindView() {
        super.onBindView();
        getView().showLoading();
        getView().onModeChanged(mode);
        // Runs after onModeChanged, so in sectioned modes the adapter set here is the one the
        // RecyclerView keeps.
        if(mode != ListMode.Nearby) getView().setupSectionAdapter();
        reload();
    }
    //endregion

    public abstract void reload();

    @com.squareup.otto.Subscribe
    public void onReferenceLocationChanged(AppContext.DeployIdleEvent event) { reload(); }
}
