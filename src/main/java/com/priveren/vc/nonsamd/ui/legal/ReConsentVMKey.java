package com.priveren.vc.nonsamd.ui.legal;

import gg.b_2;

import vg.a_2;

/**
 * Key for [ReConsentVM], derived from its class name.
 */
public final class ReConsentVMKey implements a_2 {
  /**
   * Changes whenever the ReConsentVM class-name string changes.
   */
  public static String getKey() {
    return b_2.c(ReConsentVMClassName.getClassName());
  }
}
