/*
 * Holds AddressVerificationVM's qualified name as plain text, so moving the class means editing
 * it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.addressverification;

public final class AddressVerificationVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM";
  }
}
