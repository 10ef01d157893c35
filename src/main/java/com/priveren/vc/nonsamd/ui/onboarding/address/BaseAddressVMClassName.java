package com.priveren.vc.nonsamd.ui.onboarding.address;

/**
 * Holds the fully qualified class name of [BaseAddressVM].
 */
public final class BaseAddressVMClassName {
  /**
   * Must be kept in step with BaseAddressVM's real package and name by hand.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM";
  }
}
