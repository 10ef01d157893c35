package com.priveren.vc.samd.ui.medicationreminder.setupreminder;

/**
 * Supplies the key for SetupMedicationReminderVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class SetupMedicationReminderVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SetupMedicationReminderVMClassName.getClassName());
  }
}
