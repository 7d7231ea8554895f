/*
 * Base for presenters: it holds the view and the AppContext. onBindView registers the presenter on
 * the app's event bus, so @Subscribe methods in subclasses get events until onUnbindView
 * unregisters it.
 */
package co.galvanor.apps.kampnik.ui;

import android.util.Log;

import co.galvanor.apps.kampnik.AppContext;

public class BasePresenter<V extends LoadingView> {
    private static final String TAG = BasePresenter.class.getSimpleName();

    private V view;
    private AppContext appContext;

    BasePresenter(AppContext appContext, V view) {
        this.appContext = appContext; this.view = view;
    }

    public V getView() {
        return view;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public void onBindView() {
        appContext.getBus().register(this);
    }

    public void onUnbindView() {
        // A failed unregister is logged rather than thrown, so view teardown always finishes.
        try {
            appContext.getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "onUnbindView", e);
        }
    }
}
