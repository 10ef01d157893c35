/*
 * Component contract cast to and called once by SupportServicesFragmentBase.inject().
 */
package com.priveren.vc.ui.onboarding.supportservices;

public interface SupportServicesInjector {
    void injectSupportServicesFragment(SupportServicesFragment fragment);
}
