package com.priveren.vc.samd.ui.medicationreminder.updateReminder;

/**
 * Supplies the key for MedicationReminderUpdateVM by passing its class name through Preconditions.checkNotNullFromProvides.
 */
public final class MedicationReminderUpdateVMKeyFactory {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MedicationReminderUpdateVMClassName.getClassName());
  }
}
