/*
 * Component contract that UserInformationFragmentBase.inject() casts to and calls.
 */
package com.priveren.vc.ui.onboarding.userinformation;

public interface UserInformationInjector {
    void injectUserInformationFragment(UserInformationFragment fragment);
}
