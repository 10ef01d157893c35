/*
 * Holds RegistrationAddressVM's qualified name as plain text, so moving or renaming the class
 * means editing it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.registration;

public final class RegistrationAddressVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM";
  }
}
