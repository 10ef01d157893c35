/*
 * Holds EmailVerificationVM's qualified name as a literal, so moving the class means editing it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.emailverification;

public final class EmailVerificationVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM";
  }
}
