package com.priveren.vc.nonsamd.ui.flare;

import gg.b_2;

import vg.a_2;

/**
 * Key for [FlareVM], derived from its class name.
 */
public final class FlareVMKey implements a_2 {
  /**
   * Depends on the class-name string, so a rename of FlareVM changes this key.
   */
  public static String getKey() {
    return b_2.c(FlareVMClassName.getClassName());
  }
}
