/*
 * Contract the base fragment casts its component to before injecting.
 */
package com.priveren.vc.ui.dashboard.support;

public interface SupportFragmentInjector {

    void injectSupportFragment(SupportFragment fragment);
}
