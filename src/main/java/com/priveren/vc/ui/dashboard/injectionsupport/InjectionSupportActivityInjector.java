/*
 * Interface that the activity component is cast to in order to inject an InjectionSupportActivity.
 */
package com.priveren.vc.ui.dashboard.injectionsupport;

public interface InjectionSupportActivityInjector {
    void inject(InjectionSupportActivity injectionSupportActivity);
}
