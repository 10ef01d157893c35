package com.priveren.vc.nonsamd.ui.legal;

import gg.b_2;

import vg.a_2;

/**
 * Key for [LegalVM], derived from its class name.
 */
public final class LegalVMKey implements a_2 {
  /**
   * Changes whenever the LegalVM class-name string changes.
   */
  public static String getKey() {
    return b_2.c(LegalVMClassName.getClassName());
  }
}
