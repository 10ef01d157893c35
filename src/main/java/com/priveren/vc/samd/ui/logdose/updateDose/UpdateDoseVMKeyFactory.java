package com.priveren.vc.samd.ui.logdose.updateDose;

/**
 * Supplies the key for UpdateDoseVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class UpdateDoseVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateDoseVMClassName.getClassName());
  }
}
