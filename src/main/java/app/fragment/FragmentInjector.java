package app.fragment;

/**
 * Implemented by the fragment component beside the other fragment injectors; every fragment that
 * is injected asks for injection through its own injector type, none through this one.
 */
public interface FragmentInjector {
}
