package com.priveren.vc.samd.ui.logdose.updateDose;

/**
 * Supplies the key for UpdateLoggedDoseVM by passing its class name through gg.b_2.c.
 */
public final class UpdateLoggedDoseVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateLoggedDoseVMClassName.getClassName());
  }
}
