package com.priveren.vc.samd.ui.logdose.updateDose;

/**
 * Supplies the key for UpdateLoggedDoseVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class UpdateLoggedDoseVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateLoggedDoseVMClassName.getClassName());
  }
}
