/*
 * Returns the constant string that TreatmentVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.treatment;

public final class TreatmentVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.treatment.TreatmentVM";
  }
}
