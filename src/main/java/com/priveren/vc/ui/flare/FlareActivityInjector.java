package com.priveren.vc.ui.flare;

/**
 * Implemented by the component that generatedComponent() returns, so injectOnce can cast to it.
 */
public interface FlareActivityInjector{

    void injectFlareActivity(
            FlareActivity flareActivity);
}
