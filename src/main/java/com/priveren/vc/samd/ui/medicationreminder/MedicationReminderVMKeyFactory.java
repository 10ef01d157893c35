package com.priveren.vc.samd.ui.medicationreminder;

/**
 * Supplies the key for MedicationReminderVM by passing its class name through gg.b_2.c.
 */
public final class MedicationReminderVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(MedicationReminderVMClassName.getClassName());
  }
}
