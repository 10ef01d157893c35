package com.priveren.vc.nonsamd.ui.onboarding.address;

import gg.b_2;

import vg.a_2;

/**
 * Key for [BaseAddressVM], derived from its class name.
 */
public final class BaseAddressVMKey implements a_2 {
  /**
   * Derived from the class-name string, so renaming the view model changes this key.
   */
  public static String getKey() {
    return b_2.c(BaseAddressVMClassName.getClassName());
  }
}
