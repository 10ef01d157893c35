package com.priveren.vc.nonsamd.ui.symptombaseline;


import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SymptomBaselineVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class SymptomBaselineVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVMClassName.getClassName());
  }
}
