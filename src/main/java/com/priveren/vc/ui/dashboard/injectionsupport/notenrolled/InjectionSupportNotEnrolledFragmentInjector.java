/*
 * Interface that the fragment component is cast to in order to inject an
 * InjectionSupportNotEnrolledFragment.
 */
package com.priveren.vc.ui.dashboard.injectionsupport.notenrolled;

public interface InjectionSupportNotEnrolledFragmentInjector {
    void inject(InjectionSupportNotEnrolledFragment injectionSupportNotEnrolledFragment);
}
