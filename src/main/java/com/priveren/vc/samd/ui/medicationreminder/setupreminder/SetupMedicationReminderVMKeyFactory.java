package com.priveren.vc.samd.ui.medicationreminder.setupreminder;

/**
 * Supplies the key for SetupMedicationReminderVM by passing its class name through gg.b_2.c.
 */
public final class SetupMedicationReminderVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(SetupMedicationReminderVMClassName.getClassName());
  }
}
