/*
 * Holds ProfileAddressVM's qualified name as a literal, so moving the class means editing it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.account;

public final class ProfileAddressVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM";
  }
}
