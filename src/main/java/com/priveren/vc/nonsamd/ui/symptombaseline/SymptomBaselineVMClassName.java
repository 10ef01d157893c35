/*
 * Returns the constant string that SymptomBaselineVMKey.getKey passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.symptombaseline;

public final class SymptomBaselineVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM";
  }
}
