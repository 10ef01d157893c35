package com.priveren.vc.samd.ui.loginfusion.updateInfusion;

/**
 * Supplies the key for UpdateInfusionVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class UpdateInfusionVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateInfusionVMClassName.getClassName());
  }
}
