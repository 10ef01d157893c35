/*
 * Builds a fresh MedicationReminderUpdateVM on every call from its update configurator and a
 * coroutine dispatcher, passing both through unchanged.
 */
package com.priveren.vc.samd.ui.medicationreminder.updateReminder;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MedicationReminderUpdateVMFactory {
  public static MedicationReminderUpdateVM create(
      MedicationReminderUpdateConfigurator medicationReminderUpdateConfigurator,
      CoroutineDispatcher coroutineDispatcher) {
    return new MedicationReminderUpdateVM(medicationReminderUpdateConfigurator, coroutineDispatcher);
  }
}
