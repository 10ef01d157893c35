package com.priveren.vc.samd.ui.medicationreminder;

/**
 * Supplies the key for MedicationReminderVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class MedicationReminderVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MedicationReminderVMClassName.getClassName());
  }
}
