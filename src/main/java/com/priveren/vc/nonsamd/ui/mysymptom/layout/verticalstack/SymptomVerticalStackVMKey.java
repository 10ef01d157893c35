package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack;

import gg.b_2;

import vg.a_2;

/**
 * Key for [SymptomVerticalStackVM], derived from its class name.
 */
public final class SymptomVerticalStackVMKey implements a_2 {
  /**
   * Derived from the class-name string, so editing that name also changes this key.
   */
  public static String getKey() {
    return b_2.c(SymptomVerticalStackVMClassName.getClassName());
  }
}
