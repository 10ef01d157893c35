package app.view;

/**
 * Injects the app's views that take their dependencies from the view component. No view of the app
 * asks the component for members, so it declares no inject method.
 */
public interface ViewInjector {
}
