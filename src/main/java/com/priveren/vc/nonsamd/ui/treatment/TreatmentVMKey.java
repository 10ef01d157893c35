package com.priveren.vc.nonsamd.ui.treatment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for TreatmentVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class TreatmentVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.treatment.TreatmentVMClassName.getClassName());
  }
}
