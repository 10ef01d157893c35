package com.priveren.vc.nonsamd.ui.faq;

import gg.b_2;

import vg.a_2;

/**
 * Key for [FaqVM], derived from its class name.
 */
public final class FaqVMKey implements a_2 {
  /**
   * The key is computed from the class-name string, so it changes whenever that string changes.
   */
  public static String getKey() {
    return b_2.c(FaqVMClassName.getClassName());
  }
}
