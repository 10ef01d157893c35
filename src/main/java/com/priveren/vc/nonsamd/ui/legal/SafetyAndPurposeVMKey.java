package com.priveren.vc.nonsamd.ui.legal;

import gg.b_2;

import vg.a_2;

/**
 * Key for [SafetyAndPurposeVM], derived from its class name.
 */
public final class SafetyAndPurposeVMKey implements a_2 {
  /**
   * Because it derives from the class-name string, this key changes if that name is edited.
   */
  public static String getKey() {
    return b_2.c(SafetyAndPurposeVMClassName.getClassName());
  }
}
