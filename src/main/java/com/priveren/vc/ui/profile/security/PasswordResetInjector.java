/*
 * Lets the component inject a PasswordResetSuccessFragment; PasswordResetFragmentBase calls it.
 */
package com.priveren.vc.ui.profile.security;

public interface PasswordResetInjector {
  void injectPasswordResetSuccessFragment(
      PasswordResetSuccessFragment passwordResetSuccessFragment);
}
