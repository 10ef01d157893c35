package com.priveren.vc.samd.ui.loginfusion;

/**
 * Supplies the key for LogInfusionVM by passing its class name through gg.b_2.c.
 */
public final class LogInfusionVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LogInfusionVMClassName.getClassName());
  }
}
