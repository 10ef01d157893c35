package com.priveren.vc.nonsamd.ui.treatment;

import vg.a_2;

import gg.b_2;

/**
 * Produces the lookup key for TreatmentVM by passing its class name literal through b_2.c.
 */
public final class TreatmentVMKey implements a_2 {
  public static String getKey() {
    return b_2.c(
        com.priveren.vc.nonsamd.ui.treatment.TreatmentVMClassName.getClassName());
  }
}
