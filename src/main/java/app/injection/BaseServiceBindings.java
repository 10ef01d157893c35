/*
 * Joins Hilt's ViewComponent with ViewInjector into one type for view-level injection.
 */
package app.injection;

import app.view.ViewInjector;

public abstract class BaseServiceBindings implements
    dagger.hilt.android.components.ViewComponent,
    ViewInjector,
    dagger.hilt.internal.GeneratedComponent {

}
