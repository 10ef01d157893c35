package com.priveren.vc.samd.ui.loginfusion;

/**
 * Supplies the key for LogInfusionVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class LogInfusionVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LogInfusionVMClassName.getClassName());
  }
}
