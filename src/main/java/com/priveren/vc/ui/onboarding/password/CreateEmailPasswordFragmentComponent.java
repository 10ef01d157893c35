/*
 * Injection entry point that fills in a CreateEmailPasswordFragment's injected members.
 */
package com.priveren.vc.ui.onboarding.password;

public interface CreateEmailPasswordFragmentComponent {
    void injectCreateEmailPasswordFragment(CreateEmailPasswordFragment createEmailPasswordFragment);
}
