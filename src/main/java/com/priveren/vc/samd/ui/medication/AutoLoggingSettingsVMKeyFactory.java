package com.priveren.vc.samd.ui.medication;

/**
 * Supplies the key for AutoLoggingSettingsVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class AutoLoggingSettingsVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AutoLoggingSettingsVMClassName.getClassName());
  }
}
