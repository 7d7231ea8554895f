/*
 * Base NewInstanceFactory that only holds the ServiceLocator, which subclasses pass into the view
 * models they build.
 */
package co.galvanor.apps.kampnik.ui;

import androidx.lifecycle.ViewModelProvider;

import co.galvanor.apps.kampnik.common.ServiceLocator;

public abstract class BaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ServiceLocator serviceLocator;

    public BaseViewModelFactory(ServiceLocator serviceLocator) {

        this.serviceLocator = serviceLocator;
    }
}
