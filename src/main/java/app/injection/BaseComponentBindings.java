/*
 * Combines Hilt's ViewModelComponent with the entry point that supplies view-model factories, for
 * a concrete subclass to implement.
 */
package app.injection;

public abstract class BaseComponentBindings implements
    dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
