package com.priveren.vc.nonsamd.ui.resetemailsuccess;

import vg.a_2;

import gg.b_2;

/**
 * Produces the lookup key for ResetEmailSuccessVM by passing its class name literal through b_2.c.
 */
public final class ResetEmailSuccessVMKey implements a_2 {
  public static String getKey() {
    return b_2.c(
        com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVMClassName.getClassName());
  }
}
