/*
 * Contract the component meets so UpdateReminderBaseFragment can inject
 * MedicationReminderUpdateFragment.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder;

public interface UpdateReminderInjector {
  void injectUpdateReminder(MedicationReminderUpdateFragment medicationReminderUpdateFragment);
}
