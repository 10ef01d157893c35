package com.priveren.vc.samd.ui.loginfusion.updateInfusion;

/**
 * Supplies the key for UpdateInfusionVM by passing its class name through gg.b_2.c.
 */
public final class UpdateInfusionVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateInfusionVMClassName.getClassName());
  }
}
