/*
 * Lets the component inject a ResetEmailSuccessFragment; ResetEmailSuccessFragmentBase calls it.
 */
package com.priveren.vc.ui.resetemailsuccess;

public interface ResetEmailSuccessInjector {
  void injectResetEmailSuccessFragment(ResetEmailSuccessFragment resetEmailSuccessFragment);
}
