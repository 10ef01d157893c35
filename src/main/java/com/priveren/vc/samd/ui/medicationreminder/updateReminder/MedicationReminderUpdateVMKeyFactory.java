package com.priveren.vc.samd.ui.medicationreminder.updateReminder;

/**
 * Supplies the key for MedicationReminderUpdateVM by passing its class name through gg.b_2.c.
 */
public final class MedicationReminderUpdateVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(MedicationReminderUpdateVMClassName.getClassName());
  }
}
