/*
 * Holds SharpsAddressVM's qualified name as a literal, so moving the class means editing it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.sharps;

public final class SharpsAddressVMName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM";
  }
}
