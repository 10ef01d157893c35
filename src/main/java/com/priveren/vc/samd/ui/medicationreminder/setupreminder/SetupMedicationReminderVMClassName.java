package com.priveren.vc.samd.ui.medicationreminder.setupreminder;

/**
 * Holds the name string that the matching key factory turns into a key.
 */
public final class SetupMedicationReminderVMClassName {
  // Fully qualified name used as the view model's map key.
  public static String getClassName() {
    // Must match the view model's real package and class name exactly, or its key will not match.
    return "com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM";
  }
}
