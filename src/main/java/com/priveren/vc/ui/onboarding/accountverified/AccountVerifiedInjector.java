/*
 * Declares one call that injects dependencies into an AccountVerifiedFragment.
 */
package com.priveren.vc.ui.onboarding.accountverified;

public interface AccountVerifiedInjector {
    void injectAccountVerifiedFragment(AccountVerifiedFragment accountVerifiedFragment);
}
