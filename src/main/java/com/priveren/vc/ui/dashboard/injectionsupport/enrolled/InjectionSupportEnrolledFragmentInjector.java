/*
 * Interface that the fragment component is cast to in order to inject an
 * InjectionSupportEnrolledFragment.
 */
package com.priveren.vc.ui.dashboard.injectionsupport.enrolled;

public interface InjectionSupportEnrolledFragmentInjector {
    void inject(InjectionSupportEnrolledFragment injectionSupportEnrolledFragment);
}
