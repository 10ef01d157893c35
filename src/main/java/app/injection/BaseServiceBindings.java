package app.injection;

import app.di.Component;
import app.view.ViewInjector;

/**
 * Joins the component interface and the view injector into one type for the generated component.
 */
public abstract class BaseServiceBindings implements
    Component,
    ViewInjector,
    dagger.hilt.internal.GeneratedComponent {

}
